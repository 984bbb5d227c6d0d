/*
 * Forwards clicks on the editor popup's down button to its downListener field, read at click time;
 * null skips the call.
 */
package mm.lahu.kmobile.actions;

import android.view.View;

final class DownClickListener implements View.OnClickListener{
    final EditorPopupWindow editor;

    DownClickListener(EditorPopupWindow editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if (editor.downListener != null)
            editor.downListener.onDown();

    }
}
