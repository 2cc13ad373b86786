package com.ironsource.mediationsdk;

/**
 * Stand-in for the ironSource SDK, which no registry serves: its ad units.
 */
public final class IronSource {
    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO, BANNER, OFFERWALL }
}
