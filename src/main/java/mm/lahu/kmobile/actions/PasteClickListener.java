/*
 * Forwards clicks on the editor popup's past button to its pasteListener field, read at click
 * time; null skips the call.
 */
package mm.lahu.kmobile.actions;

import android.view.View;

final class PasteClickListener implements View.OnClickListener {
    final EditorPopupWindow editor;

    PasteClickListener(EditorPopupWindow editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if (editor.pasteListener != null)
            editor.pasteListener.onPaste();
    }
}
