/*
 * Forwards clicks on the editor popup's all button to its selectAllListener field, read at click
 * time; null skips the call.
 */
package mm.lahu.kmobile.actions;

import android.view.View;

final class SelectAllClickListener implements View.OnClickListener {
    final EditorPopupWindow editor;

    SelectAllClickListener(EditorPopupWindow editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if (editor.selectAllListener != null)
            editor.selectAllListener.onSelectAll();
    }
}
