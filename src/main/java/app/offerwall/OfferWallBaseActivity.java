package app.offerwall;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.offertoro.sdk.ui.view.ErrorView;

import errors.OfferError;
import mobi.talbevo.app.R;

/**
 * Base for offerwall screens, with shared progress, debounce and error handling.
 */
public class OfferWallBaseActivity extends Activity {

    public long lastActionTime = 0;
    public ProgressDialog progressDialog;

    public static void tintProgressBar(final Context context, final ProgressBar progressBar) {
        try {
            final int color = context.getColor(R.color.progress_tint);
            progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void dismissProgress() {
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true when more than 450 ms have passed since the last recorded action; the time is
     * updated only when record is true, e.g. a check with false does not reset the window.
     */
    public boolean debounce(final boolean record) {
        final boolean elapsed = System.currentTimeMillis() - this.lastActionTime > 450L;
        if (record) {
            this.recordActionTime();
        }
        return elapsed;
    }

    /**
     * Error code 1 closes the screen; any other error is shown in the error view, or as a toast
     * where there is no error view.
     */
    public void handleError(final OfferError error, final ErrorView errorView) {
        if (error.code == 1) {
            this.finish();
        }
        else if (errorView == null) {
            Toast.makeText(this, "Critical Error received. Please notify the Offertoro team immediately. ", Toast.LENGTH_SHORT).show();
        }
        else {
            errorView.a(error.getMessage());
        }
    }

    public void recordActionTime() {
        this.lastActionTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
