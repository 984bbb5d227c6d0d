/*
 * Forwards clicks on the tool popup's lk button to its lockListener field, read at click time;
 * null skips the call.
 */
package mm.lahu.kmobile.actions;

import android.view.View;

final class LockClickListener implements View.OnClickListener {
    final ToolPopupWindow toolPopup;

    LockClickListener(ToolPopupWindow toolPopup) {
        this.toolPopup = toolPopup;
    }

    @Override
    public void onClick(View view) {
        if (toolPopup.lockListener != null)
            toolPopup.lockListener.onLock();
    }
}
