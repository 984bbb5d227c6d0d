/*
 * Forwards clicks on the editor popup's up button to its upListener, looked up at each click; null
 * skips.
 */
package mm.lahu.kmobile.actions;

import android.view.View;

final class UpClickListener implements View.OnClickListener{
    final EditorPopupWindow editor;

    UpClickListener(EditorPopupWindow editor) {
        this.editor = editor;
    }
    @Override
    public void onClick(View v) {
        if (editor.upListener != null)
            editor.upListener.onUp();
    }
}
