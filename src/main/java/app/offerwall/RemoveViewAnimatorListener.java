/*
 * Removes a MissingItemView from the activity's h layout once its animation ends, then resets
 * e_3's enabled state from MissingActivity.g, mirroring the add step in MissingImageListener.
 */
package app.offerwall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.LinearLayout;

import com.offertoro.sdk.ui.activity.MissingActivity;

import views.MissingItemView;

public class RemoveViewAnimatorListener extends AnimatorListenerAdapter
{
    public final MissingActivity activity;
    public final MissingItemView view;

    public RemoveViewAnimatorListener(final MissingActivity activity, final MissingItemView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        super.onAnimationEnd(animator);
        final LinearLayout layout = this.activity.h;
        // When h is null, both the removal and the enabled-state update are skipped.
        if (layout != null) {
            layout.removeView(this.view);
            this.activity.e_3.setEnabled(MissingActivity.g(this.activity));
        }
    }
}
