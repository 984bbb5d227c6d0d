package mm.lahu.kmobile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.text.Spannable;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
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
    private final InputMethod inputMethod;
    private int reportedStart;
    private int reportedEnd;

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
        inputMethod = (InputMethod) service.onCreateInputMethodInterface();
        inputMethod.bindInput(new InputBinding(editor.onCreateInputConnection(new EditorInfo()), null, 0, 0));
        startInput(packageName);
        ReflectionHelpers.callInstanceMethod(service.getWindow(), "setToken",
                ReflectionHelpers.ClassParameter.from(IBinder.class, new Binder()));
        ReflectionHelpers.setField(service, "mShowInputRequested", true);
        service.showWindow(true);
        // The keyboard's window is not focusable: the editor's window keeps the focus.
        ((ShadowViewRootImpl) Shadow.extract(editor.getViewRootImpl())).callWindowFocusChanged(true);
        idle(0);
    }

    /**
     * Starts input in the editor as an editor of the given app, as Android does when one takes the
     * focus.
     */
    void startInput(String packageName) {
        EditorInfo info = new EditorInfo();
        InputConnection connection = editor.onCreateInputConnection(info);
        info.packageName = packageName;
        inputMethod.startInput(connection, info);
    }

    /**
     * Tells the keyboard where the cursor and the composing text now stand, as Android does after
     * each change.
     */
    void reportCursor() {
        Spannable text = editor.getText();
        service.onUpdateSelection(reportedStart, reportedEnd, editor.getSelectionStart(), editor.getSelectionEnd(),
                BaseInputConnection.getComposingSpanStart(text), BaseInputConnection.getComposingSpanEnd(text));
        reportedStart = editor.getSelectionStart();
        reportedEnd = editor.getSelectionEnd();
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
