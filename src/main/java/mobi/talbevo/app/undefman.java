package mobi.talbevo.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Backend URLs, request signing and the stored session. The backend base URL is the setting
 * talbevo.api and the demo account's password the setting talbevo.demoPassword.
 */
public final class undefman {
    /**
     * Prefix for log lines; keep it short enough to be a valid log tag.
     */
    public static final String logTag = "talbevo";

    public static String apiUrl(final String path) {
        return System.getProperty("talbevo.api", "http://localhost:8917/api/") + path;
    }

    /** HMAC-SHA256 of msg under key, as lower-case hex. */
    public static String hash(final byte[] key, final String msg) {
        try {
            final Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            final StringBuilder hex = new StringBuilder();
            for (final byte b : mac.doFinal(msg.getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps leading zeros, so a SHA-256 result is always 64 hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception ex) {
            // Any failure to get or set up the MAC comes out unchecked, so callers catch nothing.
            throw new IllegalStateException(ex);
        }
    }

    public static String hash(final String key, final String msg) {
        return hash(key.getBytes(StandardCharsets.UTF_8), msg);
    }

    /** The asha header: the nonce signed with the app's package id. */
    public static String sign(final Context context, final String nonce) {
        return hash(getPackageId(context), nonce);
    }

    public static String token(final SharedPreferences prefs) {
        // Empty string, never null, when no token is stored.
        return prefs.getString("access_token", "");
    }

    public static String getPackageId(final Context context) {
        return context.getPackageName();
    }

    public static String getPassword() {
        // Empty when the setting is absent.
        return System.getProperty("talbevo.demoPassword", "");
    }

    public static RetryPolicy retryPolicy() {
        // 15 s timeout and zero retries, so a failed request is reported once and never resent;
        // the backoff factor has no effect.
        return new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }
}
