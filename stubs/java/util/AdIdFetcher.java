package util;

/**
 * Stand-in for the Offertoro SDK, which no registry serves: where an advertising id is delivered.
 */
public final class AdIdFetcher {
    public interface Callback {
        void onResult(String adId);
    }
}
