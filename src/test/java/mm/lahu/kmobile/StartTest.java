/*
 * Starts each of the two programs with Robolectric's native graphics, so real pixels are drawn for
 * the screenshots. The settings activity must open on DesignFragment with six design rows and the
 * title Design. The keyboard, brought up by KeyboardHost, must show its input view with more than
 * 30 keys.
 */
package mm.lahu.kmobile;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import mm.lahu.kmobile.ui.settings.DesignFragment;
import mm.lahu.kmobile.ui.settings.MainSettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The two programs as they start: each leaves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void settingsApp() throws Exception {
        MainSettingsActivity activity = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
        KeyboardHost.idle(100);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof DesignFragment);
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // These are the six row positions, 0 to 5, that designRowsOpenTheirScreens walks through.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("Design", activity.getTitle().toString());
        KeyboardHost.screenshot(activity.getWindow().getDecorView(), "settings-app");
    }

    @Test
    public void keyboard() throws Exception {
        KeyboardHost host = new KeyboardHost();

        // The service must report its input view as shown and the view must actually be shown in
        // its window, so the screenshot captures a drawn keyboard. More than 30 keys rules out an
        // empty keyboard.
        assertTrue(host.service.isInputViewShown());
        assertTrue(host.service.inputView.isShown());
        assertTrue(host.service.inputView.getKeyboard().getKeys().size() > 30);
        // InputMethodService.getWindow returns a Dialog, so a second getWindow() is needed to
        // reach the decor view.
        KeyboardHost.screenshot(host.service.getWindow().getWindow().getDecorView(), "keyboard");
    }
}
