/*
 * When FaceTec SDK initialization succeeds, applies the three FaceThemes customizations and then
 * GETs a face session token. The token reply goes to FaceSessionTokenListener with code 8, and
 * errors go to ContextErrorListener with code 2. If initialization fails, only an "Initialize
 * failed" toast is shown and nothing is sent. The request uses the fragment's queue, while both
 * listeners receive the separate context field.
 */
package app.tango;

import android.content.Context;
import android.widget.Toast;

import callbacks.ContextErrorListener;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facetec.sdk.FaceTecSDK;

import facetheme.FaceThemes;

import headers.HeaderHelper;

import java.util.HashMap;
import java.util.Map;

import mobi.talbevo.app.ui.splash.Auth;
import mobi.talbevo.app.undefman;

import toasts.ToastMaker;

/**
 * Handles FaceTec SDK initialization callback.
 */
public class FaceTecInitCallback extends FaceTecSDK.InitializeCallback {
    public final TangoFragment fragment;
    public final Context context;
    
    public FaceTecInitCallback(TangoFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }
    
    @Override
    public void onCompletion(boolean successful) {
        if (successful) {
            // These are set before the request is queued, so they are already in place when the
            // token reply arrives.
            FaceTecSDK.setCustomization(FaceThemes.standard);
            FaceTecSDK.setLowLightCustomization(FaceThemes.lowLight);
            FaceTecSDK.setDynamicDimmingCustomization(FaceThemes.dynamicDimming);
            // A GET with a null body. The listener receives this callback and the context, not the
            // fragment.
            JsonObjectRequest sessionRequest = new JsonObjectRequest(
                    Request.Method.GET,
                    undefman.apiUrl("face-session-token"),
                    null,
                    new FaceSessionTokenListener(this, context, 8),
                    new ContextErrorListener(context, 2)
            ) {
                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> headers = new HashMap<>();
                    // The User-Agent comes from the SDK helper called with an empty argument. The
                    // remaining headers match the authorization, package, version code and hash
                    // set used by the other requests.
                    headers.put("User-Agent", FaceTecSDK.createFaceTecAPIUserAgentString(""));
                    StringBuilder builder = new StringBuilder().append("Bearer ");
                    HeaderHelper.putAuth(Auth.prefs, builder, headers, "Authorization", "pkgName", "mobi.example.app");
                    headers.put("hash", undefman.hash(HeaderHelper.putVersionCode(117, headers, "versionCode", "HASH_KEY_PLACEHOLDER"), "mobi.example.app".concat(":").concat(String.valueOf(117))));
                    return headers;
                }
            };
            sessionRequest.setRetryPolicy(undefman.retryPolicy());
            fragment.requestQueue.add(sessionRequest);
        } else {
            ToastMaker.makeText(context, "Initialize failed", Toast.LENGTH_LONG).show();
        }
    }
}
