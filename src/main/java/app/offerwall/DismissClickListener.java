/*
 * On any click, calls dismiss on the p member of the stored OfferToroWallActivity; the clicked
 * view is not used.
 */
package app.offerwall;

import android.view.View;

import com.offertoro.sdk.ui.activity.OfferToroWallActivity;

public class DismissClickListener implements View.OnClickListener
{
    public final OfferToroWallActivity wallActivity;
    public DismissClickListener(final OfferToroWallActivity wallActivity) {
        this.wallActivity = wallActivity;
    }

    @Override
    public void onClick(final View view) {
        this.wallActivity.p.dismiss();
    }
}
