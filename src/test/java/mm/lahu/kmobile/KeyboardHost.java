package mm.lahu.kmobile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs KeyboardService as Android does when an editor asks for the keyboard: an EditText in an
 * activity, the service bound to its input connection, input started and the keyboard's window
 * shown. Robolectric can not give the window its token through attachToken, so the token and the
 * request to show the input view are handed to the framework's fields directly.
 */
final class KeyboardHost {
    final Activity activity;
    final EditText editor;
    final KeyboardService service;

    KeyboardHost() {
        this("mm.lahu.kmobile");
    }

    /**
     * packageName: the editor's app, as EditorInfo gives it.
     */
    KeyboardHost(String packageName) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        editor = new EditText(activity);
        activity.setContentView(editor);
        editor.requestFocus();
        service = Robolectric.buildService(KeyboardService.class).create().get();
        InputMethod inputMethod = (InputMethod) service.onCreateInputMethodInterface();
        EditorInfo info = new EditorInfo();
        InputConnection connection = editor.onCreateInputConnection(info);
        info.packageName = packageName;
        inputMethod.bindInput(new InputBinding(connection, null, 0, 0));
        inputMethod.startInput(connection, info);
        ReflectionHelpers.callInstanceMethod(service.getWindow(), "setToken",
                ReflectionHelpers.ClassParameter.from(IBinder.class, new Binder()));
        ReflectionHelpers.setField(service, "mShowInputRequested", true);
        service.showWindow(true);
        // The keyboard's window is not focusable: the editor's window keeps the focus.
        ((ShadowViewRootImpl) Shadow.extract(editor.getViewRootImpl())).callWindowFocusChanged(true);
        idle(0);
    }

    void type(String text) {
        for (char c : text.toCharArray()) {
            service.onKey(c, null);
        }
    }

    String text() {
        return editor.getText().toString();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Writes what the view shows to target/name.png; the test class needs native graphics.
     */
    static void screenshot(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
