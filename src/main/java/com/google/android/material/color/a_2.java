package com.google.android.material.color;

import java.util.Map;

public final class a_2 {
    /** Puts the version code header and returns the key that the hash header is made with. */
    public static String v(final int versionCode, final Map<String, String> headers, final String key, final String hashKey) {
        headers.put(key, String.valueOf(versionCode));
        return hashKey;
    }
}
