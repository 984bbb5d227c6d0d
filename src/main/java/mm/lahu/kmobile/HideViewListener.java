/*
 * Animation listener that hides a view when its animation ends. The caller sets view before
 * starting the animation; onAnimationEnd sets that view to GONE and clears the reference, so view
 * must be set again before each use.
 */
package mm.lahu.kmobile;

import android.view.View;
import android.view.animation.Animation;

final class HideViewListener implements Animation.AnimationListener {
    View view;

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
        view = null;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
