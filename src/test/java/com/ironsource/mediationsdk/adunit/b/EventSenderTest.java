/*
 * Builds d_2 objects from an ad unit, a d_2.b source and an optional params function, calls a with
 * an event, params and a value, and checks the events lists of e.d() and i.d(). Both lists are
 * cleared before each test, and the expected ids and targets record the mapping the tests rely on.
 * The last test checks ClickArea's text form.
 */
package com.ironsource.mediationsdk.adunit.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.click.ClickArea;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.events.e;
import com.ironsource.mediationsdk.events.i;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class EventSenderTest {
    @Before
    public void clearSinks() {
        e.d().events.clear();
        i.d().events.clear();
    }

    private static String ids(final e sink) {
        final List<Integer> ids = new ArrayList<>();
        sink.events.forEach(event -> ids.add(event.id));
        return ids.toString();
    }

    @Test
    public void theAdUnitPicksTableAndSinkAndTheSourcePicksTheId() {
        // Expected: interstitial LOAD_AD gives 2001 from MEDIATION and 2002 from PROVIDER, and
        // banner RELOAD_AD from PROVIDER gives 3012, all in e.d() in call order; rewarded video
        // LOAD_AD from MEDIATION gives 1000 in i.d(); an offerwall object's j is i.d() itself.
        new d_2(IronSource.AD_UNIT.INTERSTITIAL, d_2.b.MEDIATION, null).a(b.LOAD_AD, null, 0);
        new d_2(IronSource.AD_UNIT.INTERSTITIAL, d_2.b.PROVIDER, null).a(b.LOAD_AD, null, 0);
        new d_2(IronSource.AD_UNIT.BANNER, d_2.b.PROVIDER, null).a(b.RELOAD_AD, null, 0);
        new d_2(IronSource.AD_UNIT.REWARDED_VIDEO, d_2.b.MEDIATION, null).a(b.LOAD_AD, null, 0);
        assertEquals("[2001, 2002, 3012]", ids(e.d()));
        assertEquals("[1000]", ids(i.d()));
        assertSame(i.d(), new d_2(IronSource.AD_UNIT.OFFERWALL, d_2.b.MEDIATION, null).j);
    }

    @Test
    public void eventsWithoutAnIdSendNothingAndAskNoParams() {
        final List<b> asked = new ArrayList<>();
        // The function records each event it is asked about, so an empty list proves no params
        // were requested for events that send nothing.
        final c provider = event -> {
            asked.add(event);
            return Map.of();
        };
        new d_2(IronSource.AD_UNIT.INTERSTITIAL, d_2.b.PROVIDER, provider).a(b.INIT_STARTED, null, 0);
        new d_2(IronSource.AD_UNIT.BANNER, d_2.b.MEDIATION, provider).a(b.INIT_SUCCESS, null, 0);
        new d_2(IronSource.AD_UNIT.INTERSTITIAL, d_2.b.MEDIATION, provider).a(b.AD_REWARDED, null, 0);
        new d_2(IronSource.AD_UNIT.OFFERWALL, d_2.b.MEDIATION, provider).a(b.LOAD_AD, null, 0);
        assertTrue(e.d().events.isEmpty() && i.d().events.isEmpty() && asked.isEmpty());
    }

    @Test
    public void callerParamsWinOverProviderParams() throws Exception {
        // The caller's placement replaces the provider's, the provider-only key survives, and the
        // value 10 passes through with the id 1010.
        new d_2(IronSource.AD_UNIT.REWARDED_VIDEO, d_2.b.PROVIDER, event -> Map.of("placement", "home", "provider", "demo"))
                .a(b.AD_REWARDED, Map.of("placement", "level_end"), 10);
        final com.ironsource.mediationsdk.events.d_2 sent = i.d().events.get(0);
        assertEquals(1010, sent.id);
        assertEquals(10, sent.value);
        assertEquals("level_end", sent.params.getString("placement"));
        assertEquals("demo", sent.params.getString("provider"));
    }

    @Test
    public void clickAreaTextEndsWithTheVideoSwitch() {
        final ClickArea area = new ClickArea();
        // Only clickVideoArea is changed; the expected text shows the other five flags as true and
        // the video flag last.
        area.clickVideoArea = false;
        assertEquals("ClickArea{clickUpperContentArea=true, clickUpperNonContentArea=true, clickLowerContentArea=true, "
                + "clickLowerNonContentArea=true, clickButtonArea=true, clickVideoArea=false}", area.toString());
    }
}
