package app.tango;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import headers.HeaderHelper;

import java.util.HashMap;
import java.util.Map;

import mobi.talbevo.app.ui.splash.Auth;
import mobi.talbevo.app.undefman;

import org.json.JSONObject;

/**
 * JSON request with the common authorization and hash headers.
 */
public class SignedJsonRequest extends JsonObjectRequest {
    
    public SignedJsonRequest(TangoFragment fragment, int method, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
    
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder builder = new StringBuilder("Bearer ");
        HeaderHelper.putAuth(Auth.prefs, builder, headers, "Authorization", "pkgName", "mobi.example.app");
        // The putVersionCode return value is the key passed to the hash; the hashed message is
        // "mobi.example.app:117".
        String hash = undefman.hash(HeaderHelper.putVersionCode(117, headers, "versionCode", "HASH_KEY_PLACEHOLDER"), "mobi.example.app".concat(":").concat(String.valueOf(117)));
        headers.put("hash", hash);
        return headers;
    }
}
