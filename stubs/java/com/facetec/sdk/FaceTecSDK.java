package com.facetec.sdk;

import android.content.Context;
import android.os.Build;

/**
 * Stand-in for the FaceTec SDK, which no registry serves: no camera and no face matching. It
 * keeps the customizations, and a session on an initialized SDK gives a face scan bound to its
 * session token, which the backend replacement checks.
 */
public final class FaceTecSDK {
    public enum Status { NEVER_INITIALIZED, INITIALIZED }

    public abstract static class InitializeCallback {
        public abstract void onCompletion(boolean successful);
    }

    public interface SessionCallback {
        void onFaceScan(String faceScan);
    }

    private static Status status = Status.NEVER_INITIALIZED;
    public static FaceTecCustomization customization, lowLightCustomization, dynamicDimmingCustomization;

    public static void initialize(final Context context, final InitializeCallback callback) {
        if (context != null) {
            status = Status.INITIALIZED;
        }
        callback.onCompletion(status == Status.INITIALIZED);
    }

    public static void setCustomization(final FaceTecCustomization value) {
        customization = value;
    }

    public static void setLowLightCustomization(final FaceTecCustomization value) {
        lowLightCustomization = value;
    }

    public static void setDynamicDimmingCustomization(final FaceTecCustomization value) {
        dynamicDimmingCustomization = value;
    }

    public static String createFaceTecAPIUserAgentString(final String sessionId) {
        return "facetec|sdk|android|" + Build.VERSION.SDK_INT + "|" + sessionId;
    }

    /** Runs the check of one session; a session needs an initialized SDK and a token. */
    public static void startSession(final Context context, final String sessionToken, final SessionCallback callback) {
        if (status == Status.INITIALIZED && !sessionToken.isEmpty()) {
            callback.onFaceScan(sessionToken + ":" + System.currentTimeMillis());
        }
    }
}
