/*
 * Forwards clicks on the editor popup's cut button to its cutListener, looked up at each click;
 * null skips.
 */
package mm.lahu.kmobile.actions;

import android.view.View;

final class CutClickListener implements View.OnClickListener {
    final EditorPopupWindow editor;

    CutClickListener(EditorPopupWindow editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if (editor.cutListener != null)
            editor.cutListener.onCut();
    }
}
