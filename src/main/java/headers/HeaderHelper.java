package headers;

import android.content.SharedPreferences;

import java.util.Map;

import mobi.talbevo.app.undefman;

public final class HeaderHelper {
    /** Puts the bearer token (the builder's text plus the stored token) and the package name. */
    public static void putAuth(final SharedPreferences prefs, final StringBuilder builder, final Map<String, String> headers, final String authKey, final String pkgKey, final String pkg) {
        // This appends to the caller's builder, so the builder must hold only the prefix. It keeps
        // the token afterwards.
        headers.put(authKey, builder.append(undefman.token(prefs)).toString());
        headers.put(pkgKey, pkg);
    }

    /** Puts the version code header and returns the key that the hash header is made with. */
    public static String putVersionCode(final int versionCode, final Map<String, String> headers, final String key, final String hashKey) {
        headers.put(key, String.valueOf(versionCode));
        // Returns hashKey unchanged so the caller can chain it straight into the hash header.
        return hashKey;
    }
}
