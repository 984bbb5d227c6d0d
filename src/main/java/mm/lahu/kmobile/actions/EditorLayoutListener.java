/*
 * Global-layout callback that keeps an EditorPopupWindow's height and keyboardVisible flag in step
 * with the soft keyboard. It shows the popup once when pendingShow is set, and otherwise notifies
 * keyboardHideListener.
 */
package mm.lahu.kmobile.actions;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class EditorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EditorPopupWindow editor;
    public EditorLayoutListener(EditorPopupWindow editor){
        this.editor = editor;
    }
    // Estimates the soft keyboard height from the visible frame and sizes the popup to it
    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        editor.anchorView.getWindowVisibleDisplayFrame(r);
        // Root height minus visible frame height: a root of 2000 and a frame of 1200 give 800, and
        // a 60 status bar then leaves 740.
        int heightDiff =editor.anchorView.getRootView().getHeight() - (r.bottom - r.top);
        // getIdentifier returns 0 when status_bar_height is not defined, so nothing is subtracted
        // in that case.
        int resourceId = editor.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            heightDiff -= editor.context.getResources().getDimensionPixelSize(resourceId);
        }

        // A difference of 100 or less takes the else branch, leaving the popup's size unchanged
        // and firing the hide callback on every such pass.
        if (heightDiff > 100) {
            editor.keyboardHeight = heightDiff;
            editor.setSize(ViewGroup.LayoutParams.MATCH_PARENT, editor.keyboardHeight);
            editor.keyboardVisible = true;
            // The popup is shown only after its size is set, and clearing pendingShow stops later
            // passes from showing it again.
            if (editor.pendingShow) {
                editor.showAtLocation(editor.anchorView, Gravity.BOTTOM, 0, 0);
                editor.pendingShow = false;
            }
        }else{

            editor.keyboardVisible = false;
            if (editor.keyboardHideListener != null)
                editor.keyboardHideListener.onKeyboardHide();
        }
    }


}
