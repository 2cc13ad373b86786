package start;

import com.bytedance.sdk.openadsdk.core.click.ClickArea;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.b.b;
import com.ironsource.mediationsdk.adunit.b.d_2;
import com.ironsource.mediationsdk.events.e;
import com.ironsource.mediationsdk.events.i;

import java.util.Map;

/**
 * Sends a few ad events through d_2 for rewarded video (provider) and interstitial (mediation),
 * prints what each sink got, and prints a ClickArea with the video area switched off.
 */
public class EventsExample {
    public static void main(final String[] args) {
        final d_2 rewarded = new d_2(IronSource.AD_UNIT.REWARDED_VIDEO, d_2.b.PROVIDER, event -> Map.of("provider", "demo", "placement", "home"));
        rewarded.a(b.AD_REWARDED, Map.of("placement", "level_end"), 10);
        rewarded.a(b.INIT_STARTED, null, 0);
        final d_2 interstitial = new d_2(IronSource.AD_UNIT.INTERSTITIAL, d_2.b.MEDIATION, null);
        interstitial.a(b.LOAD_AD, null, 250);
        interstitial.a(b.SHOW_AD, Map.of("placement", "pause"), 0);
        System.out.println("rewarded video sink (i) got " + i.d().events.size() + ": " + i.d().events);
        System.out.println("interstitial sink (e) got " + e.d().events.size() + ": " + e.d().events);
        final ClickArea area = new ClickArea();
        area.clickVideoArea = false;
        System.out.println(area);
    }
}
