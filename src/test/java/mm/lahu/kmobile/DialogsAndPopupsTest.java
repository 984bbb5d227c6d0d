/*
 * Robolectric tests, with native graphics, that drive the keyboard service through a KeyboardHost
 * and check what its special keys open. Dialog keys are pressed with pressForDialog, which also
 * checks that the service's dialog field holds the shown dialog, and rows are picked with
 * clickRow, which checks that both the dialog and that field are cleared. Popup keys go through
 * pressForPopup and click; the tests cover the settings menu, the layout chooser and per-app
 * keyboard override, the art dialog, the tools popup and its settings shortcuts, the editing
 * popup's cursor and clipboard buttons, and popups closing when the keyboard hides.
 */
package mm.lahu.kmobile;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import mm.lahu.kmobile.artwork.BrokenHeartArt;
import mm.lahu.kmobile.artwork.LoveMessages;
import mm.lahu.kmobile.artwork.MessageArt;
import mm.lahu.kmobile.artwork.MissYouArt;
import mm.lahu.kmobile.keyboards.KstKeyboard;
import mm.lahu.kmobile.ui.settings.DesignFragment;
import mm.lahu.kmobile.ui.settings.FontsColorFragment;
import mm.lahu.kmobile.ui.settings.MainSettingsActivity;
import mm.lahu.kmobile.ui.settings.OverlaySettingsFragment;
import mm.lahu.kmobile.ui.settings.SuggestionBackgroundColorFragment;
import mm.lahu.kmobile.ui.settings.TextSettingsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogsAndPopupsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static AlertDialog pressForDialog(KeyboardHost host, int code) {
        // Sends the key code straight to the service's onKey with a null second argument, then
        // takes the newest dialog Robolectric has seen.
        host.service.onKey(code, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(dialog, host.service.dialog);
        return dialog;
    }

    private static void clickRow(KeyboardHost host, AlertDialog dialog, int row) {
        shadowOf(dialog).clickOnItem(row);
        // Idles so the click's dismissal has run before the dialog and the service's field are
        // checked.
        KeyboardHost.idle(0);
        assertFalse(dialog.isShowing());
        assertNull(host.service.dialog);
    }

    private PopupWindow pressForPopup(KeyboardHost host, int code) {
        host.service.onKey(code, null);
        // The newest popup window the application shadow has recorded.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    private static void click(PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
        // Idles after each click so the button's work has reached the editor before assertions.
        KeyboardHost.idle(0);
    }

    @Test
    public void settingsMenuRows() {
        KeyboardHost host = new KeyboardHost();
        AlertDialog menu = pressForDialog(host, KstKeyboard.KEYCODE_SETTINGS);
        // The settings menu has three rows: row 0 opens the system input method settings, row 1
        // this app's settings, row 2 starts no activity.
        assertEquals(3, shadowOf(menu).getItems().length);
        clickRow(host, menu, 0);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        clickRow(host, pressForDialog(host, KstKeyboard.KEYCODE_SETTINGS), 1);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, MainSettingsActivity.class), settings.getComponent());
        // Started with FLAG_ACTIVITY_NEW_TASK, as Android requires when an input method service
        // rather than an activity starts an activity.
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        clickRow(host, pressForDialog(host, KstKeyboard.KEYCODE_SETTINGS), 2);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void layoutChooserSwitchesKeyboard() {
        KeyboardHost host = new KeyboardHost();
        assertEquals("keyboard_myanmar", host.service.keyboard.addOn.getId());
        AlertDialog chooser = pressForDialog(host, KstKeyboard.KEYCODE_LAYOUT);
        // Row 1 of the layout chooser is English, with Myanmar active at start.
        assertEquals("English", shadowOf(chooser).getItems()[1].toString());

        clickRow(host, chooser, 1);

        assertEquals("keyboard_english", host.service.keyboard.addOn.getId());
        // The input view now shows the English layout, whose first key types q.
        assertEquals('q', host.service.inputView.getKeyboard().getKeys().get(0).codes[0]);
    }

    @Test
    public void holdingLayoutKeySetsTheAppsOwnKeyboard() {
        KeyboardHost host = new KeyboardHost("com.example.chat");
        Keyboard.Key layoutKey = null;
        for (Keyboard.Key key : host.service.inputView.getKeyboard().getKeys()) {
            // Takes the last key whose first code is the layout key; the test needs the keyboard
            // to have one.
            if (key.codes[0] == KstKeyboard.KEYCODE_LAYOUT) {
                layoutKey = key;
            }
        }
        long now = SystemClock.uptimeMillis();
        host.service.inputView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                layoutKey.x + layoutKey.width / 2f, layoutKey.y + layoutKey.height / 2f, 0));
        // A down event on the layout key's centre with no up event, held for 1000 ms, counts as a
        // hold and opens the per-app override dialog.
        KeyboardHost.idle(1000);
        AlertDialog override = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(override, host.service.dialog);
        // Override rows start with No override; row 2 is English.
        assertEquals("No override", shadowOf(override).getItems()[0].toString());
        assertEquals("English", shadowOf(override).getItems()[2].toString());

        clickRow(host, override, 2);
        assertEquals("This app now uses English", ShadowToast.getTextOfLatestToast());
        // The override is stored under keyboard_override_ plus the editor's package name.
        assertEquals("keyboard_english", PreferenceManager.getDefaultSharedPreferences(app)
                .getString("keyboard_override_com.example.chat", null));

        // the app's editor gets its keyboard whenever it starts
        clickRow(host, pressForDialog(host, KstKeyboard.KEYCODE_LAYOUT), 0);
        // Choosing row 0 of the chooser switches to Myanmar for now only.
        assertEquals("keyboard_myanmar", host.service.keyboard.addOn.getId());
        host.service.onStartInputView(host.service.getCurrentInputEditorInfo(), false);
        // A new input view for the same app brings the override back.
        assertEquals("keyboard_english", host.service.keyboard.addOn.getId());

        clickRow(host, pressForDialog(host, KstKeyboard.KEYCODE_LAYOUT_OVERRIDE), 0);
        assertEquals(app.getString(R.string.override_disabled), ShadowToast.getTextOfLatestToast());
        // Row 0 of the override dialog removes the key entirely rather than storing an empty
        // value.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("keyboard_override_com.example.chat"));
    }

    @Test
    public void appsOwnKeyboardStaysInThatApp() {
        KeyboardHost host = new KeyboardHost("com.example.chat");
        // The override key opens the override dialog directly; row 2 sets English for
        // com.example.chat.
        clickRow(host, pressForDialog(host, KstKeyboard.KEYCODE_LAYOUT_OVERRIDE), 2);
        host.startInput("com.example.chat");
        assertEquals("keyboard_english", host.service.keyboard.addOn.getId());

        host.startInput("com.example.mail");
        // Another app without an override gets the Myanmar keyboard.
        assertEquals("keyboard_myanmar", host.service.keyboard.addOn.getId());
    }

    @Test
    public void artPutsPictureInEditor() {
        KeyboardHost host = new KeyboardHost();
        AlertDialog art = pressForDialog(host, KstKeyboard.KEYCODE_ART);
        // The art dialog lists love messages, then message, miss-you and broken-heart pictures,
        // one row each.
        assertEquals(LoveMessages.messages.length + MessageArt.pictures.length + MissYouArt.pictures.length
                + BrokenHeartArt.pictures.length, shadowOf(art).getItems().length);

        // Index LoveMessages.messages.length is the first row after the messages, the first
        // MessageArt picture; with 5 messages it is row 5.
        clickRow(host, art, LoveMessages.messages.length);

        assertEquals(MessageArt.pictures[0].text, host.text());
    }

    @Test
    public void toolButtonsOpenTheirScreens() {
        KeyboardHost host = new KeyboardHost();
        PopupWindow tools = pressForPopup(host, KstKeyboard.KEYCODE_TOOLS);
        // Each tools button id paired with the settings screen that should be the root of the
        // activity it starts.
        Object[][] buttons = {{R.id.twp, DesignFragment.class}, {R.id.tbg, BackgroundColorFragment.class},
                {R.id.tst, TextSettingsFragment.class}, {R.id.tfc, FontsColorFragment.class},
                {R.id.tsugbg, SuggestionBackgroundColorFragment.class}, {R.id.toh, OverlaySettingsFragment.class}};
        for (Object[] button : buttons) {
            ImageButton view = (ImageButton) tools.getContentView().findViewById((Integer) button[0]);
            assertNotNull(view.getDrawable());
            view.performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            // Building the activity from the started intent shows that the intent selects the root
            // screen in place of DesignFragment.
            MainSettingsActivity settings = Robolectric.buildActivity(MainSettingsActivity.class, started).setup().get();
            Fragment root = SettingsAppTest.screen(settings);
            assertEquals(button[1], root.getClass());
        }
    }

    @Test
    public void toolLockAndEdit() {
        KeyboardHost host = new KeyboardHost();
        host.service.onKey(KstKeyboard.KEYCODE_LAYOUT, null);
        // Row 1 of the layout chooser switches to English so the typed letters are Latin.
        clickRow(host, ShadowAlertDialog.getLatestAlertDialog(), 1);
        PopupWindow tools = pressForPopup(host, KstKeyboard.KEYCODE_TOOLS);

        click(tools, R.id.lk);
        host.type("ab ");
        // With lock on, letters are typed in upper case and spaces are unchanged.
        assertEquals("AB ", host.text());
        click(tools, R.id.lk);
        host.type("c");
        // A second click on lk turns it off again.
        assertEquals("AB c", host.text());

        click(tools, R.id.ed);
        assertFalse(tools.isShowing());
        // The edit button closes the tools popup and shows the service's shared static popup
        // window.
        assertTrue(KeyboardService.popupWindow.isShowing());
    }

    @Test
    public void editingButtonsActOnTheEditor() {
        KeyboardHost host = new KeyboardHost();
        PopupWindow editor = pressForPopup(host, KstKeyboard.KEYCODE_EDITOR);
        // The editing popup is that same static popupWindow.
        assertEquals(KeyboardService.popupWindow, editor);
        host.editor.setText("one two");
        host.editor.setSelection(3);

        click(editor, R.id.l);
        // Starting at 3 in one two: left gives 2, right twice gives 4, home 0 and end 7, the
        // text's length.
        assertEquals(2, host.editor.getSelectionStart());
        click(editor, R.id.r);
        click(editor, R.id.r);
        assertEquals(4, host.editor.getSelectionStart());
        click(editor, R.id.home);
        assertEquals(0, host.editor.getSelectionStart());
        click(editor, R.id.end);
        assertEquals(7, host.editor.getSelectionStart());

        click(editor, R.id.del);
        // del removes the character before the cursor at 7, leaving one tw.
        assertEquals("one tw", host.text());

        click(editor, R.id.all);
        assertEquals(0, host.editor.getSelectionStart());
        // all selects the whole text, 0 to 6.
        assertEquals(6, host.editor.getSelectionEnd());
        click(editor, R.id.copy);
        assertEquals("one tw", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        click(editor, R.id.cut);
        assertEquals("", host.text());
        click(editor, R.id.past);
        click(editor, R.id.past);
        // After cut empties the editor, each paste inserts the clipboard text at the cursor, so
        // two pastes give it twice.
        assertEquals("one twone tw", host.text());
    }

    @Test
    public void selectAllTakesInTheSelection() {
        KeyboardHost host = new KeyboardHost();
        PopupWindow editor = pressForPopup(host, KstKeyboard.KEYCODE_EDITOR);
        host.editor.setText("one two");
        host.editor.setSelection(4, 7);

        click(editor, R.id.all);
        assertEquals(0, host.editor.getSelectionStart());
        // Select all replaces a partial selection, 4 to 7, with the whole text, 0 to 7.
        assertEquals(7, host.editor.getSelectionEnd());
    }

    @Test
    public void upAndDownMoveBetweenLines() {
        KeyboardHost host = new KeyboardHost();
        PopupWindow editor = pressForPopup(host, KstKeyboard.KEYCODE_EDITOR);
        host.editor.setText("abc\ndef");
        host.editor.setSelection(1);
        KeyboardHost.idle(100);

        click(editor, R.id.down);
        // From column 1 of abc, down lands on column 1 of def: the 4 characters of abc and its
        // newline plus 1 give 5; up returns to 1.
        assertEquals(5, host.editor.getSelectionStart());
        click(editor, R.id.up);
        assertEquals(1, host.editor.getSelectionStart());
    }

    @Test
    public void popupsCloseWhenKeyboardHides() {
        KeyboardHost host = new KeyboardHost();
        PopupWindow tools = pressForPopup(host, KstKeyboard.KEYCODE_TOOLS);
        // a layout while the keyboard shows keeps the popup
        host.service.inputView.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(tools.isShowing());
        // A second popup opens while the tools popup still shows.
        PopupWindow editor = pressForPopup(host, KstKeyboard.KEYCODE_EDITOR);

        // Hiding the keyboard window closes both popups.
        host.service.hideWindow();

        assertFalse(tools.isShowing());
        assertFalse(editor.isShowing());
    }
}
