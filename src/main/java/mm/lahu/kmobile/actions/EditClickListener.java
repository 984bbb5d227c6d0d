/*
 * Forwards clicks on the tool popup's ed button to its editListener field, read at click time;
 * null skips the call.
 */
package mm.lahu.kmobile.actions;

import android.view.View;

final class EditClickListener implements View.OnClickListener {
    final ToolPopupWindow toolPopup;

    EditClickListener(ToolPopupWindow toolPopup) {
        this.toolPopup = toolPopup;
    }

    @Override
    public void onClick(View view) {
        if (toolPopup.editListener != null)
            toolPopup.editListener.onEdit();
    }
}
