package com.ironsource.mediationsdk.events;

/**
 * Stand-in for the ironSource SDK, which no registry serves: the event sink of rewarded video and
 * offerwall. It keeps and logs what it gets.
 */
public class i extends e {
    private static final i INSTANCE = new i();

    public static i d() {
        return INSTANCE;
    }
}
