/*
 * Forwards clicks on the editor popup's l button to its leftListener field, read at click time;
 * null skips the call.
 */
package mm.lahu.kmobile.actions;

import android.view.View;

final class LeftClickListener implements View.OnClickListener{
    final EditorPopupWindow editor;

    LeftClickListener(EditorPopupWindow editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if (editor.leftListener != null) {
            editor.leftListener.onLeft();
        }
    }
}
