package mobi.talbevo.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import mobi.talbevo.app.ui.splash.Auth;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Runs the backend replacement for each test and waits for the app's answers, which Volley
 * delivers on the main looper.
 */
public abstract class BackendTestBase {
    public static final String DEMO_PASSWORD = "demo-2468";
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // A new server is started for every test and stopped afterwards, so the next test's
        // start() can bind the same port again.
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Polls up to 200 rounds. Each round first runs 25 ms of main-looper time, so answers Volley
     * has posted get delivered before the check. It then sleeps 25 ms of real time for the server
     * and network threads, so it fails after about 5 s of real waiting.
     */
    public static void waitFor(final String what, final BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException ex) {
                throw new IllegalStateException(ex);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Signs in as the given account through Auth and waits until the session is stored. */
    public static Auth signIn(final String email, final String password) {
        final Auth auth = Robolectric.buildActivity(Auth.class).setup().get();
        auth.login(Map.of("email", email, "password", password));
        // A key that is not there reads as "", so the wait only ends once a non-empty token has
        // been saved.
        waitFor("login", () -> !Auth.prefs.getString("access_token", "").isEmpty());
        return auth;
    }
}
