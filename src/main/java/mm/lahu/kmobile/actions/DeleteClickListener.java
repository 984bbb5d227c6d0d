/*
 * Forwards clicks on the editor popup's del button to its deleteListener field, read at click
 * time; null skips the call.
 */
package mm.lahu.kmobile.actions;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener{
    final EditorPopupWindow editor;

    DeleteClickListener(EditorPopupWindow editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if (editor.deleteListener != null)
            editor.deleteListener.onDelete();
    }
}
