/*
 * Checks under Robolectric the row of three buttons that CPXWebViewActivity builds: in order, they
 * reload the web view, go back in it, and close the screen.
 */
package app.cpx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.makeopinion.cpxresearchlib.views.CPXWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CpxClickListenerTest {
    @Test
    public void theThreeButtonsReloadGoBackAndClose() {
        final CPXWebViewActivity screen = Robolectric.buildActivity(CPXWebViewActivity.class).setup().get();
        final ViewGroup bar = (ViewGroup) screen.webView.getRootView().findViewById(android.R.id.content);
        // The buttons are reached by position, as the children of the first child of the first
        // child of the content view.
        final ViewGroup buttons = (ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(0);
        buttons.getChildAt(0).performClick();
        assertEquals(1, shadowOf(screen.webView).getReloadInvocations());
        // The shadow is told there is history before back is tapped; the screen is then checked
        // not to be finishing, so the close tap alone is what finishes it.
        shadowOf(screen.webView).setCanGoBack(true);
        buttons.getChildAt(1).performClick();
        assertEquals(1, shadowOf(screen.webView).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        buttons.getChildAt(2).performClick();
        assertTrue(screen.isFinishing());
    }
}
