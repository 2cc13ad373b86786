package offers;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import mobi.talbevo.app.R;

import org.json.JSONException;
import org.json.JSONObject;

import toasts.ToastMaker;

/**
 * The answer or the error of an offer list: the answer fills the screen's list, and either way
 * the progress bar goes; an error is told to the user.
 */
public abstract class OfferListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final Context context;
    public final ProgressBar progressBar;

    protected OfferListener(final Context context, final ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }

    /** Puts the answer's offers into the screen's items and adapter. */
    protected abstract void show(JSONObject answer) throws JSONException;

    @Override
    public void onResponse(final JSONObject answer) {
        try {
            show(answer);
            // Hidden only after show succeeded; on a parse failure onErrorResponse hides it
            // instead.
            progressBar.setVisibility(View.GONE);
        } catch (JSONException ex) {
            // The wrapped error has no networkResponse, so malformed JSON shows the network error
            // text.
            onErrorResponse(new VolleyError(ex));
        }
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        progressBar.setVisibility(View.GONE);
        // A null networkResponse means no HTTP answer came back; any HTTP answer that failed gets
        // the generic text.
        ToastMaker.makeFromResource(context, error.networkResponse == null ? R.string.network_error : R.string.something_went_wrong).show();
    }
}
