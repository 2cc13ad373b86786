/*
 * Robolectric tests of the offer wall, opened from the hub after a sign-in against the test
 * backend. They cover the offer URL given to the web view, the missing advertising id, error
 * codes, the 450 ms debounce and the report screen's rows. Most tests go through wall(), which
 * waits until the list has four children.
 */
package app.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.offertoro.sdk.ui.activity.MissingActivity;
import com.offertoro.sdk.ui.activity.OfferToroWallActivity;
import com.offertoro.sdk.ui.activity.WebViewActivity;

import config.OfferConfig;
import errors.OfferError;

import mobi.talbevo.app.BackendTestBase;
import mobi.talbevo.app.R;
import mobi.talbevo.app.ui.MainActivity;
import mobi.talbevo.app.ui.splash.Auth;
import mobi.talbevo.app.undefman;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfferWallTest extends BackendTestBase {
    /** Play services as a device with an advertising id answers. */
    @Implements(AdvertisingIdClient.class)
    public static class ShadowAdvertisingIdClient {
        @Implementation
        public static AdvertisingIdClient.Info getAdvertisingIdInfo(final Context context) {
            return new AdvertisingIdClient.Info("gaid-7", false);
        }
    }

    /** Signs in and opens the wall from the hub, as the app does. */
    private OfferToroWallActivity wall() {
        final Auth auth = signIn(Auth.DEMO_EMAIL, DEMO_PASSWORD);
        MainActivity.navigate(auth, "offerwall");
        final OfferToroWallActivity wall = Robolectric.buildActivity(OfferToroWallActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
        waitFor("offers", () -> wall.list.getChildCount() == 4);
        return wall;
    }

    private static void tapFirstOffer(final OfferToroWallActivity wall) {
        // Child 2 is what these tests tap as the first offer; after c is clicked, they wait until
        // c is no longer shown.
        wall.list.getChildAt(2).performClick();
        wall.c.performClick();
        waitFor("advertising id", () -> !wall.c.isShown());
    }

    /**
     * instrumentedPackages is needed because Robolectric shadows only classes it instruments, and
     * this client is outside the Android framework.
     */
    @Test
    @Config(shadows = ShadowAdvertisingIdClient.class, instrumentedPackages = "com.google.android.gms.ads.identifier")
    public void offerOpensTheWebViewOnItsUrl() {
        // With subId1 set and subId2 null, the expected URL has subid1=s1 and no subid2; u=1001 is
        // the demo user id and gaid-7 comes from the shadow.
        OfferConfig.getInstance().subId1 = "s1";
        OfferConfig.getInstance().subId2 = null;
        final OfferToroWallActivity wall = wall();
        tapFirstOffer(wall);
        final Intent opened = shadowOf(wall).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://wall.example/offer?u=1001&o=31&gaid=gaid-7&subid1=s1", opened.getStringExtra("url"));
        assertFalse(wall.p.isShowing());
    }

    @Test
    public void withoutAnAdvertisingIdNothingOpens() {
        // No shadow is installed here, and the test expects a toast with p still on screen.
        final OfferToroWallActivity wall = wall();
        tapFirstOffer(wall);
        assertEquals("Can't get advertising ID!", ShadowToast.getTextOfLatestToast());
        assertTrue("no web view was opened", wall.p.isShowing());
    }

    @Test
    public void errorsCloseOrShowByCode() {
        final OfferToroWallActivity wall = wall();
        // Code 2 with a view writes the message into it; code 2 with a null view toasts "Critical
        // Error…" and keeps the wall open; code 1 finishes it.
        wall.handleError(new OfferError(2, "Offer expired"), wall.errorView);
        assertEquals("Offer expired", wall.errorView.getText().toString());
        wall.handleError(new OfferError(2, "Offer expired"), null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Critical Error"));
        assertFalse(wall.isFinishing());
        wall.handleError(new OfferError(1, "Closed"), wall.errorView);
        assertTrue(wall.isFinishing());
    }

    @Test
    public void debounceLetsOneActionThroughPer450Ms() {
        final OfferToroWallActivity wall = wall();
        // Trace: debounce(true) passes and records; debounce(false) right after is refused; moving
        // lastActionTime back 451 ms, just past 450, lets debounce(false) pass without recording;
        // so debounce(true) passes again, and the next one is refused.
        assertTrue(wall.debounce(true));
        assertFalse(wall.debounce(false));
        wall.lastActionTime -= 451;
        assertTrue(wall.debounce(false));
        assertTrue("a check without recording keeps the window open", wall.debounce(true));
        assertFalse(wall.debounce(true));
    }

    @Test
    public void missingReportAddsRowsWhoseImageLoadsAndRemovesThem() throws Exception {
        // Entry 1 of the offerwall data gets an image URL the test expects to fail; the report
        // should toast that failure and end with one row, Farm Friends.
        backend.data.getJSONArray("offerwall").getJSONObject(1).put("image", undefman.apiUrl("image?color=none"));
        signIn(Auth.DEMO_EMAIL, DEMO_PASSWORD);
        OfferConfig.getInstance().userId = Auth.userId;
        final MissingActivity report = Robolectric.buildActivity(MissingActivity.class).setup().get();
        waitFor("failed image", () -> report.getString(R.string.image_load_failed).equals(ShadowToast.getTextOfLatestToast()));
        waitFor("row", () -> report.h.getChildCount() == 1);
        assertEquals("Farm Friends", ((TextView) ((views.MissingItemView) report.h.getChildAt(0)).getChildAt(1)).getText().toString());
        // e_3 is expected to be enabled while a row exists and disabled once the last row is
        // removed.
        assertTrue(report.e_3.isEnabled());
        ((views.MissingItemView) report.h.getChildAt(0)).remove.performClick();
        waitFor("removed", () -> report.h.getChildCount() == 0);
        assertFalse(report.e_3.isEnabled());
    }
}
