package callbacks;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import mobi.talbevo.app.R;
import toasts.ToastMaker;

/**
 * Tells the user that a request failed; source names the request for the log.
 */
public final class ContextErrorListener implements Response.ErrorListener {
    public final Context context;
    public final int source;

    public ContextErrorListener(final Context context, final int source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // Every failure gets the same message whatever its status code, and source does not change
        // it.
        ToastMaker.makeFromResource(this.context, R.string.network_error).show();
    }
}
