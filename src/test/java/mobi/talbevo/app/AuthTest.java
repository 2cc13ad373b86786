/*
 * Robolectric tests of sign-in against the test backend. They cover the Auth screen showing demo
 * login once its config arrives, and demo login storing the token and user id and opening the hub.
 * They also cover refused and rate-limited logins, the config switch for demo login, Google
 * sign-in without Play services, a new Google user completing MoreDetails, and the hub's balance
 * and menu. Most tests start from started(), which waits for the demo login view to become
 * visible.
 */
package mobi.talbevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.signin.AuthCallback;
import app.signin.AuthRunnable;

import java.time.Duration;
import java.util.Base64;
import java.util.Map;

import mobi.talbevo.app.ui.MainActivity;
import mobi.talbevo.app.ui.more.AndroidActivity;
import mobi.talbevo.app.ui.splash.Auth;
import mobi.talbevo.app.ui.splash.MoreDetails;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthTest extends BackendTestBase {
    private static Auth started() {
        final Auth auth = Robolectric.buildActivity(Auth.class).setup().get();
        // The demo login view becoming visible is the only sign the test uses that the config
        // answer has been handled.
        waitFor("config", () -> auth.demoLoginView.getVisibility() == View.VISIBLE);
        return auth;
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void startShowsDemoLoginAfterTheConfig() {
        assertEquals(View.VISIBLE, started().demoLoginView.getVisibility());
    }

    @Test
    public void demoLoginStoresTheSessionSendsTheUpdateAndOpensTheHub() {
        final Auth auth = started();
        auth.demoLoginView.performClick();
        waitFor("hub", () -> shadowOf(auth).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        // The stored token must match Auth.accessToken, and user_id is 1001 for the demo account;
        // update_target 9 reaches the backend later, so the test waits for it.
        assertEquals(Auth.accessToken, Auth.prefs.getString("access_token", ""));
        assertEquals("1001", Auth.prefs.getString("user_id", ""));
        waitFor("update", () -> backend.user(Auth.DEMO_EMAIL).optInt("update_target") == 9);
    }

    @Test
    public void refusedLoginShowsTheServerMessageAndCode() throws Exception {
        final Auth auth = started();
        // A wrong password is refused, and the dialog shows the server's message and code 401.
        auth.login(Map.of("email", Auth.DEMO_EMAIL, "password", "wrong"));
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Wrong email or password Code: 401", dialogText());
        // success 1 counts only with status 200 or 201
        new AuthCallback(auth, 1).onResponse(new JSONObject("{\"success\":1,\"status\":204,\"message\":\"No content\"}"));
        assertEquals("No content Code: 204", dialogText());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's positive button finishes Auth.
        waitFor("finish", auth::isFinishing);
    }

    @Test
    public void tooManyTriesShowTheToast() {
        final Auth auth = started();
        // Six wrong logins in a row are enough for the too-many-requests toast.
        for (int i = 0; i < 6; i++) {
            auth.login(Map.of("email", Auth.DEMO_EMAIL, "password", "wrong"));
        }
        waitFor("toast", () -> auth.getString(R.string.too_many_requests).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void demoLoginOnlyWhenTheConfigEnablesItAndForTheDemoOrNoEmail() throws Exception {
        // Turns demo off in the config entry keyed 117, the same number PrefsJsonRequest sends as
        // the version code.
        backend.data.getJSONObject("offerwall_config").getJSONObject("117").put("demo", 0);
        final Auth auth = Robolectric.buildActivity(Auth.class).setup().get();
        // Nothing becomes visible to wait for, so the test sleeps 50 ms and advances the main
        // looper 200 ms twenty times: about one real second and four looper seconds for the config
        // request.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(View.GONE, auth.demoLoginView.getVisibility());
        // AuthRunnable(auth, 1) is then run by hand: with another user's email, demo login stays
        // gone; with an empty email, it shows.
        Auth.email = "someone@example.email";
        new AuthRunnable(auth, 1).run();
        assertEquals(View.GONE, auth.demoLoginView.getVisibility());
        Auth.email = "";
        new AuthRunnable(auth, 1).run();
        assertEquals(View.VISIBLE, auth.demoLoginView.getVisibility());
    }

    @Test
    public void googleSignInWithoutPlayServicesShowsTheFailure() {
        final Auth auth = started();
        auth.googleSignInView.performClick();
        // The wait also needs the button enabled again, so the failure path has finished before
        // the dialog text is read.
        waitFor("failure dialog", () -> ShadowDialog.getLatestDialog() != null && auth.googleSignInView.isEnabled());
        assertTrue(dialogText(), dialogText().contains("is not available on this device"));
    }

    @Test
    public void newGoogleUserGivesMissingDetailsThenOpensTheHub() {
        final Auth auth = started();
        // Only the middle part of the h.<claims>.s token carries content: base64url JSON naming
        // the audience and a new email.
        final String claims = Base64.getUrlEncoder().encodeToString("{\"aud\":\"talbevo-web-client\",\"email\":\"new@example.email\"}".getBytes());
        auth.login(Map.of("id_token", "h." + claims + ".s"));
        waitFor("details screen", () -> shadowOf(auth).peekNextStartedActivity() != null);
        final Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(MoreDetails.class.getName(), next.getComponent().getClassName());
        final MoreDetails details = Robolectric.buildActivity(MoreDetails.class, next).setup().get();
        // For this new user, MoreDetails asks for name and country in that order, and the
        // submitted country reaches the backend record.
        assertEquals("[name, country]", details.fields.keySet().toString());
        details.fields.get("name").setText("Ana");
        details.fields.get("country").setText("DE");
        details.submit();
        waitFor("hub", () -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertEquals("DE", backend.user("new@example.email").optString("country"));
    }

    @Test
    public void hubShowsTheBalanceAndOpensTheNamedScreen() {
        signIn(Auth.DEMO_EMAIL, DEMO_PASSWORD);
        final MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The demo balance of 5000 shows as "5000 points"; the menu view tagged android opens
        // AndroidActivity.
        waitFor("balance", () -> "5000 points".contentEquals(hub.balanceView.getText()));
        hub.findViewById(R.id.menu).findViewWithTag("android").performClick();
        assertEquals(AndroidActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
