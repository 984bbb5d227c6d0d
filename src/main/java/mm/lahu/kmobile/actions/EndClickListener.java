/*
 * Forwards clicks on the editor popup's end button to its endListener, looked up at each click;
 * null skips.
 */
package mm.lahu.kmobile.actions;

import android.view.View;

final class EndClickListener implements View.OnClickListener{

    final EditorPopupWindow editor;

    EndClickListener(EditorPopupWindow editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if (editor.endListener != null)
            editor.endListener.onEnd();
    }
}
