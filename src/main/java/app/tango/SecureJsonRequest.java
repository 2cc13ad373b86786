/*
 * Builds a Volley JSON request with the common HeaderHelper authorization, package and version
 * entries and a hash. It adds "rnd", holding Auth.nonce as text, and "asha", from undefman.sign
 * over that same text with the fragment's context. The headers are rebuilt on each getHeaders
 * call.
 */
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
 * JSON request with the common headers plus the rnd and asha headers.
 */
public class SecureJsonRequest extends JsonObjectRequest {
    /**
     * Supplies the context used to sign the asha header.
     */
    public final TangoFragment fragment;
    
    public SecureJsonRequest(TangoFragment fragment, int method, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.fragment = fragment;
    }
    
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder builder = new StringBuilder("Bearer ");
        HeaderHelper.putAuth(Auth.prefs, builder, headers, "Authorization", "pkgName", "mobi.example.app");
        headers.put("hash", undefman.hash(HeaderHelper.putVersionCode(117, headers, "versionCode", "ASHA_HASH_KEY_PLACEHOLDER"), "mobi.example.app".concat(":").concat(String.valueOf(117))));
        // rnd and asha each read Auth.nonce separately, so they carry the same value only if it is
        // unchanged between the two reads.
        headers.put("rnd", String.valueOf(Auth.nonce));
        headers.put("asha", undefman.sign(fragment.context, String.valueOf(Auth.nonce)));
        return headers;
    }
}
