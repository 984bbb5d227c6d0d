/*
 * Click handler that the editor popup attaches to its space button; it keeps a reference to that
 * popup.
 */
package mm.lahu.kmobile.actions;

import android.view.View;

final class SpaceClickListener implements View.OnClickListener {
    final EditorPopupWindow editor;

    SpaceClickListener(EditorPopupWindow editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {

    }
}
