/*
 * Global-layout callback that keeps a ToolPopupWindow's height and keyboardVisible flag matched to
 * the soft keyboard. It shows the popup once when pendingShow is set, and otherwise reports to
 * toolKeyboardHideListener.
 */
package mm.lahu.kmobile.actions;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class ToolLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ToolPopupWindow toolPopup;

    public ToolLayoutListener(ToolPopupWindow toolPopup) {
        this.toolPopup = toolPopup;
    }

    // Estimates the soft keyboard height from the visible frame and sizes the popup to it
    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        toolPopup.anchorView.getWindowVisibleDisplayFrame(r);
        // Root view height minus visible frame height, then minus the status bar if the platform
        // defines one: 1920 - 1100 - 72 = 748.
        int heightDiff = toolPopup.anchorView.getRootView().getHeight() - (r.bottom - r.top);
        // getIdentifier yields 0 when status_bar_height is not found, and the guard below then
        // subtracts nothing.
        int resourceId = toolPopup.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            heightDiff -= toolPopup.context.getResources().getDimensionPixelSize(resourceId);
        }

        // At 100 or below, the popup keeps its current size and the hide callback fires; at 748,
        // the popup becomes MATCH_PARENT wide and 748 high.
        if (heightDiff > 100) {
            toolPopup.keyboardHeight = heightDiff;
            toolPopup.setSize(ViewGroup.LayoutParams.MATCH_PARENT, toolPopup.keyboardHeight);
            toolPopup.keyboardVisible = true;
            // pendingShow is cleared after showing, so later layout passes only resize the popup.
            if (toolPopup.pendingShow) {
                toolPopup.showAtLocation(toolPopup.anchorView, Gravity.BOTTOM, 0, 0);
                toolPopup.pendingShow = false;
            }
        } else {

            toolPopup.keyboardVisible = false;
            if (toolPopup.toolKeyboardHideListener != null)
                toolPopup.toolKeyboardHideListener.onKeyboardHidden();
        }
    }


}
