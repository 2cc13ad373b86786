package com.ironsource.mediationsdk.events;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ironSource SDK, which no registry serves: the event sink of interstitial and
 * banner. It keeps and logs what it gets.
 */
public class e implements b {
    private static final e INSTANCE = new e();
    public final List<d_2> events = new ArrayList<>();

    public static e d() {
        return INSTANCE;
    }

    @Override
    public void b(final d_2 event) {
        events.add(event);
        System.out.println(getClass().getSimpleName() + " sink: " + event);
    }
}
