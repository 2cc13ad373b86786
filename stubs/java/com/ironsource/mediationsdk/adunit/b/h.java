package com.ironsource.mediationsdk.adunit.b;

/**
 * Stand-in for the ironSource SDK, which no registry serves: a helper of an event sender.
 */
public class h {
    public h(final d_2 sender) {
    }
}
