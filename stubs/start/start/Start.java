/*
 * Runs Auth under Robolectric against the local Backend, idles the main looper in 40 steps of 100
 * ms, and then prints each visible view that has an id or text, indented by its depth.
 */
package start;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import java.util.concurrent.TimeUnit;

import mobi.talbevo.app.ui.splash.Auth;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app outside the test suite: runs the backend replacement, launches the launcher
 * activity (Auth) under Robolectric, its host here, lets the screen settle and prints what it
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(final String[] args) {
        System.exit(new JUnitCore().run(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        final Backend backend = Backend.start();
        try {
            final Auth auth = Robolectric.buildActivity(Auth.class).setup().get();
            for (int i = 0; i < 40; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            System.out.println("Screen of " + auth.getClass().getSimpleName() + " (" + auth.getTitle() + "):");
            print(auth.getWindow().getDecorView(), 0);
        } finally {
            backend.stop();
        }
    }

    private static void print(final View view, final int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        final String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        final String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }
}
