package com.ironsource.mediationsdk.events;

/**
 * Stand-in for the ironSource SDK, which no registry serves: where events go.
 */
public interface b {
    void b(d_2 event);
}
