package callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import mobi.talbevo.app.undefman;

/**
 * Logs the answer or the error of a request whose result the screen does not show; target names
 * the request (9: the update post).
 */
public final class RequestCallback implements Response.Listener, Response.ErrorListener {
    public final int target;

    public RequestCallback(final int target) {
        this.target = target;
    }

    @Override
    public void onResponse(final Object response) {
        Log.d(undefman.logTag, "target " + this.target + ": " + response);
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // The error goes to the log with its stack trace, and the user sees nothing.
        Log.w(undefman.logTag, "target " + this.target + " failed", error);
    }
}
