package com.ironsource.mediationsdk.adunit.b;

import java.util.Map;

/**
 * Stand-in for the ironSource SDK, which no registry serves: gives the extra params of an event.
 */
public interface c {
    Map<String, Object> a(b event);
}
