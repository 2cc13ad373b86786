/*
 * Builds a Volley JSON request that fills its four headers itself rather than through
 * HeaderHelper. It sends a bearer token from undefman.token(Auth.prefs), a hash, the package name
 * and version code 117 as text.
 */
package app.tango;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import mobi.talbevo.app.ui.splash.Auth;
import mobi.talbevo.app.undefman;

import org.json.JSONObject;

/**
 * JSON request with authorization, hash, package and version headers.
 */
public class AuthenticatedRequest extends JsonObjectRequest {
    
    public AuthenticatedRequest(TangoFragment fragment, int method, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
    
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + undefman.token(Auth.prefs));
        // Keyed with the bytes of a fixed string rather than a putVersionCode result, over the
        // message "mobi.example.app:117".
        headers.put("hash", undefman.hash("FIXED_HASH_KEY_PLACEHOLDER".getBytes(), "mobi.example.app".concat(":").concat(String.valueOf(117))));
        headers.put("pkgName", "mobi.example.app");
        headers.put("versionCode", String.valueOf(117));
        return headers;
    }
}
