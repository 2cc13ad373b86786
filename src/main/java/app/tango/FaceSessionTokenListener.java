/*
 * Takes the session token from the answer and starts the face check with it. When the check
 * returns a face scan, it builds the redeem body and queues a POST through the fragment's request
 * queue, with a PaymentResponseHandler for both outcomes.
 */
package app.tango;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.facetec.sdk.FaceTecSDK;

import mobi.talbevo.app.R;
import mobi.talbevo.app.undefman;

import org.json.JSONException;
import org.json.JSONObject;

import toasts.ToastMaker;

/**
 * The face-session-token answer: runs the face check with the token, then posts the redeem of
 * the chosen card with the check's face scan.
 */
public final class FaceSessionTokenListener implements Response.Listener<JSONObject> {
    public final FaceTecInitCallback callback;
    public final Context context;
    public final int source;

    public FaceSessionTokenListener(final FaceTecInitCallback callback, final Context context, final int source) {
        this.callback = callback;
        this.context = context;
        this.source = source;
    }

    @Override
    public void onResponse(final JSONObject answer) {
        final TangoFragment fragment = callback.fragment;
        try {
            // getString throws when the answer has no "sessionToken", which leads to the toast
            // below instead of a session.
            FaceTecSDK.startSession(context, answer.getString("sessionToken"), faceScan -> {
                final JSONObject body = new JSONObject();
                try {
                    // Reads the selected code and the email field when the scan arrives, not when
                    // submit was pressed; a failed put leaves the body only partly filled and it
                    // is still sent.
                    body.put("code", fragment.selectedCode).put("email", fragment.inputField.getText().toString()).put("face_scan", faceScan);
                } catch (JSONException ignored) {
                }
                // One handler serves as both the success and the error listener of the request.
                final PaymentResponseHandler handler = new PaymentResponseHandler(new ResponseTarget(fragment));
                final SecureJsonRequest request = new SecureJsonRequest(fragment, Request.Method.POST, undefman.apiUrl("tango_redeem"), body, handler, handler);
                request.setRetryPolicy(undefman.retryPolicy());
                fragment.requestQueue.add(request);
            });
        } catch (JSONException ex) {
            ToastMaker.makeFromResource(context, R.string.something_went_wrong).show();
        }
    }
}
