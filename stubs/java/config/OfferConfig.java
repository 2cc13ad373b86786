package config;

/**
 * Stand-in for the Offertoro SDK, which no registry serves: the wall's user and sub ids.
 */
public final class OfferConfig {
    private static final OfferConfig INSTANCE = new OfferConfig();
    public String userId, subId1, subId2, subId3;

    public static OfferConfig getInstance() {
        return INSTANCE;
    }
}
