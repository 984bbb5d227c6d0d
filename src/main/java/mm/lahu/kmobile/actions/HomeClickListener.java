/*
 * Forwards clicks on the editor popup's home button to its homeListener field, read at click time;
 * null skips the call.
 */
package mm.lahu.kmobile.actions;

import android.view.View;

final class HomeClickListener implements View.OnClickListener {
    final EditorPopupWindow editor;

    HomeClickListener(EditorPopupWindow editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if (editor.homeListener != null) {
            editor.homeListener.onHome();
        }
    }
}
