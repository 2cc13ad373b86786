package com.ironsource.mediationsdk.events;

import org.json.JSONObject;

/**
 * Stand-in for the ironSource SDK, which no registry serves: one event.
 */
public class d_2 {
    public final int id;
    public final long value;
    public final JSONObject params;

    public d_2(final int id, final long value, final JSONObject params) {
        this.id = id;
        this.value = value;
        this.params = params;
    }

    @Override
    public String toString() {
        return "event " + id + " value " + value + " " + params;
    }
}
