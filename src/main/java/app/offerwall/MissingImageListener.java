/*
 * Reacts to the image load for one MissingItemView. A failure shows a short toast; a success adds
 * the item view to the activity's h container and resets e_3's enabled state from
 * MissingActivity.g. Start and cancel events do nothing.
 */
package app.offerwall;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.offertoro.sdk.ui.activity.MissingActivity;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import mobi.talbevo.app.R;
import views.MissingItemView;

public class MissingImageListener implements ImageLoadingListener
{
    public final MissingItemView contentView;
    public final MissingActivity activity;

    public MissingImageListener(final MissingActivity activity, final MissingItemView contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public void onLoadingStarted(final String imageUri, final View view) {
    }

    @Override
    public void onLoadingFailed(final String imageUri, final View view, final FailReason reason) {
        Toast.makeText(this.activity, this.activity.getString(R.string.image_load_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadingComplete(final String imageUri, final View view, final Bitmap bitmap) {
        // The item joins the layout only after its image arrives, so a failed load leaves it out.
        this.activity.h.addView(this.contentView);
        this.activity.e_3.setEnabled(MissingActivity.g(this.activity));
    }

    @Override
    public void onLoadingCancelled(final String imageUri, final View view) {
    }
}
