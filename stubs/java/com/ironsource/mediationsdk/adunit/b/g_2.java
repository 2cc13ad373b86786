package com.ironsource.mediationsdk.adunit.b;

/**
 * Stand-in for the ironSource SDK, which no registry serves: a helper of an event sender.
 */
public class g_2 {
    public g_2(final d_2 sender) {
    }
}
