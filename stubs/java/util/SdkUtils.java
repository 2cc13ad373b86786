package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Stand-in for the Offertoro SDK, which no registry serves: gets the advertising id from Play services
 * off the main thread and hands it to the callback on the main thread, empty where there is none.
 */
public final class SdkUtils {
    public static void fetchAdvertisingId(final Context context, final AdIdFetcher.Callback callback) {
        new Thread(() -> {
            String id;
            try {
                id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            } catch (Exception ex) {
                id = "";
            }
            final String adId = id;
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(adId));
        }).start();
    }
}
