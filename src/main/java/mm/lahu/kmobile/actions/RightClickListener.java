/*
 * Forwards clicks on the editor popup's r button to its rightListener field, read at click time;
 * null skips the call.
 */
package mm.lahu.kmobile.actions;

import android.view.View;

final class RightClickListener implements View.OnClickListener{
    final EditorPopupWindow editor;

    RightClickListener(EditorPopupWindow editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if (editor.rightListener != null) {
            editor.rightListener.onRight();
        }
    }
}
