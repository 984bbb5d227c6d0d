/*
 * Forwards clicks on the editor popup's copy button to its copyListener field, read at click time;
 * null skips the call.
 */
package mm.lahu.kmobile.actions;

import android.view.View;

final class CopyClickListener implements View.OnClickListener {
    final EditorPopupWindow editor;

    CopyClickListener(EditorPopupWindow editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if (editor.copyListener != null)
            editor.copyListener.onCopy();
    }
}
