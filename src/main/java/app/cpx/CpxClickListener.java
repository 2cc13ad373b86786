/*
 * Routes a click to one of three static CPXWebViewActivity methods chosen by mode, so one listener
 * class can serve several views; each call passes the stored activity and the clicked view.
 */
package app.cpx;

import android.view.View;

import com.makeopinion.cpxresearchlib.views.CPXWebViewActivity;

public final class CpxClickListener implements View.OnClickListener
{
    public final int mode;
    public final CPXWebViewActivity activity;
    public CpxClickListener(final CPXWebViewActivity cpxWebViewActivity, final int mode) {
        this.mode = mode;
        this.activity = cpxWebViewActivity;
    }

    @Override
    public final void onClick(final View view) {
        // Modes 0 and 1 have their own methods; any other value, negatives included, takes the
        // default branch.
        switch (this.mode) {
            default: {
                CPXWebViewActivity.a(this.activity, view);
                return;
            }
            case 1: {
                CPXWebViewActivity.c(this.activity, view);
                return;
            }
            case 0: {
                CPXWebViewActivity.e(this.activity, view);
                return;
            }
        }
    }
}
