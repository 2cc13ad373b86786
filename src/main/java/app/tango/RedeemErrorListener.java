/*
 * Handles a failed redeem-screen request by picking a toast from the HTTP status and restoring the
 * screen's status and buttons.
 */
package app.tango;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import mobi.talbevo.app.R;

import toasts.ToastMaker;

/**
 * Error of a redeem-screen request (source 23: categories, 24: exchange rate): tells the user
 * and gives the buttons back.
 */
public final class RedeemErrorListener implements Response.ErrorListener {
    public final CategorySelectListener listener;
    public final int source;

    public RedeemErrorListener(final CategorySelectListener listener, final int source) {
        this.listener = listener;
        this.source = source;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        final TangoFragment fragment = listener.fragment;
        // Volley leaves networkResponse null when no HTTP answer came back, such as on a timeout
        // or lost connection.
        final NetworkResponse response = error.networkResponse;
        // Only status 429 gets its own message; every other failure, including no response at all,
        // shows the network error.
        ToastMaker.makeFromResource(fragment.context, response != null && response.statusCode == 429 ? R.string.too_many_requests : R.string.network_error).show();
        fragment.statusText.setText("");
        // Submit is not re-enabled here; it stays as it was.
        fragment.nextButton.setEnabled(true);
        fragment.secondaryButton.setEnabled(true);
    }
}
