/*
 * Volley JSON request whose headers are rebuilt on every getHeaders call from the preferences it
 * was given, plus a version code and an HMAC hash. The constructor allows a single attempt with a
 * 15-second timeout, so a slow answer goes straight to the error listener.
 */
package network;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import headers.HeaderHelper;

import java.util.HashMap;
import java.util.Map;

import mobi.talbevo.app.undefman;

import org.json.JSONObject;

/**
 * JSON request signed with the access token kept in the given preferences.
 */
public class PrefsJsonRequest extends JsonObjectRequest {
    public final SharedPreferences prefs;

    public PrefsJsonRequest(final int method, final String url, final JSONObject body, final Response.Listener listener, final Response.ErrorListener errorListener, final SharedPreferences prefs) {
        super(method, url, body, listener, errorListener);
        this.prefs = prefs;
        setRetryPolicy(undefman.retryPolicy());
    }

    @Override
    public Map<String, String> getHeaders() {
        final HashMap<String, String> headers = new HashMap<>();
        HeaderHelper.putAuth(this.prefs, new StringBuilder("Bearer "), headers, "Authorization", "pkgName", "mobi.talbevo.app");
        // The hash header is undefman.hash of the fixed text "mobi.talbevo.app:117", keyed by
        // whatever putVersionCode returns after it adds the versionCode header.
        headers.put("hash", undefman.hash(HeaderHelper.putVersionCode(117, headers, "versionCode", "HASH_KEY_PLACEHOLDER"), "mobi.talbevo.app:117"));
        return headers;
    }
}
