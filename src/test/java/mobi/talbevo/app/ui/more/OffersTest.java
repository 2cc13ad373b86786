/*
 * Robolectric tests that open five offer-list screens against the backend replacement that
 * BackendTestBase starts for each test. Most tests share one path: sign in, build the screen, wait
 * for its list adapter, then compare the rows with the array the backend serves under the same
 * path key. Further tests check that a survey row opens its link, that a refused token shows the
 * error toast and leaves the list empty, and that Volley's dispatcher threads end once each screen
 * is destroyed.
 */
package mobi.talbevo.app.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import mobi.talbevo.app.BackendTestBase;
import mobi.talbevo.app.R;
import mobi.talbevo.app.ui.splash.Auth;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OffersTest extends BackendTestBase {
    /** Opens the screen signed in and checks that its list shows the offers the backend serves. */
    private RecyclerView showsServedOffers(final Class<? extends Activity> screen, final int listId, final String path) throws Exception {
        // Sign in first so the screen's requests carry a session; without one the backend answers
        // "Invalid token", as the refused-token test shows.
        signIn(Auth.DEMO_EMAIL, DEMO_PASSWORD);
        final Activity activity = Robolectric.buildActivity(screen).setup().get();
        final RecyclerView list = activity.findViewById(listId);
        // The adapter is only set once the answer arrives, so this polls for up to 200 rounds of
        // idling the main looper and sleeping.
        waitFor(path, () -> list.getAdapter() != null);
        // Lets pending main-thread work, such as the list's layout, run, so rows exist as children
        // before getChildAt is used.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The path names both the request and the key under "offers" in the backend data, whose
        // answer is exactly that array.
        final JSONArray served = backend.data.getJSONObject("offers").getJSONArray(path);
        assertEquals(served.length(), list.getAdapter().getItemCount());
        // Index 1 is the second row, so each served list needs at least two offers; with fewer,
        // getJSONObject(1) throws or the row is null.
        final View row = list.getChildAt(1);
        assertEquals(served.getJSONObject(1).getString("title"), ((TextView) row.findViewById(R.id.offerTitle)).getText().toString());
        assertEquals(served.getJSONObject(1).getString("description"), ((TextView) row.findViewById(R.id.offerDescription)).getText().toString());
        assertEquals(served.getJSONObject(1).getString("reward"), ((TextView) row.findViewById(R.id.offerReward)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        return list;
    }

    @Test
    public void androidScreenShowsItsOffers() throws Exception {
        showsServedOffers(AndroidActivity.class, R.id.recyclerViewAds, "dingads_android");
    }

    @Test
    public void computerScreenShowsItsOffers() throws Exception {
        showsServedOffers(ComputerActivity.class, R.id.recyclerViewComputer, "dingads_computer");
    }

    @Test
    public void hangScreenShowsItsOffers() throws Exception {
        showsServedOffers(HangActivity.class, R.id.recyclerViewAds, "getoffers_hangmyads");
    }

    @Test
    public void iosScreenShowsItsOffers() throws Exception {
        showsServedOffers(IOSActivity.class, R.id.recyclerViewIos, "dingads_ios");
    }

    @Test
    public void surveyScreenShowsItsOffersAndARowOpensItsLink() throws Exception {
        // Row 0 must hold the first survey, whose link in the backend data has to equal the URL
        // expected below.
        final RecyclerView list = showsServedOffers(SurveyActivity.class, R.id.recyclerViewAds, "dingads_survey");
        list.getChildAt(0).performClick();
        // Robolectric records started intents instead of launching them, so the view intent can be
        // read back here.
        final Intent opened = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://offers.example/survey/shopping", opened.getDataString());
    }

    @Test
    public void refusedTokenHidesTheBarAndTellsTheUser() {
        // No sign-in here: the backend only knows tokens it issued at login, so this token gets a
        // 401.
        Auth.accessToken = "expired";
        final Activity activity = Robolectric.buildActivity(HangActivity.class).setup().get();
        // The progress bar is hidden when the screen has handled the answer, error included.
        waitFor("error", () -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerViewAds)).getAdapter());
    }

    @Test
    public void leavingEachScreenStopsItsRequestThreads() throws Exception {
        signIn(Auth.DEMO_EMAIL, DEMO_PASSWORD);
        for (final Class<? extends Activity> screen : List.of(AndroidActivity.class, ComputerActivity.class, HangActivity.class, IOSActivity.class, SurveyActivity.class)) {
            // Snapshot of live threads, so only dispatchers started by this screen are checked.
            final Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
            final ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // Waiting for the answer ensures the screen's request queue has run before the screen
            // is torn down.
            waitFor("answer", () -> controller.get().findViewById(R.id.progressBar).getVisibility() == View.GONE);
            controller.pause().stop().destroy();
            for (final Thread thread : Thread.getAllStackTraces().keySet()) {
                if (!before.contains(thread) && (thread instanceof NetworkDispatcher || thread instanceof CacheDispatcher)) {
                    // The two-second join gives a dispatcher that is stopping time to end before
                    // it counts as left running.
                    thread.join(2000);
                    assertFalse(screen.getSimpleName() + " left " + thread, thread.isAlive());
                }
            }
        }
    }
}
