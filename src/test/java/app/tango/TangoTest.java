/*
 * Robolectric tests of the card redeem screen, opened in the hub with the screen extra set to
 * tango after a sign-in against the test backend. choose() walks the country, next, card and
 * amount steps, waiting after each one, and leaves the price shown. The tests cover a paid redeem,
 * a refusal for a low balance, a limit on repeated redeems, placeholder rows that undo a choice,
 * and the support dialog's email and FAQ actions.
 */
package app.tango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.PicassoProvider;

import mobi.talbevo.app.BackendTestBase;
import mobi.talbevo.app.R;
import mobi.talbevo.app.ui.MainActivity;
import mobi.talbevo.app.ui.splash.Auth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TangoTest extends BackendTestBase {
    /**
     * Kept so tests can read the hub's balance view and the activities it starts.
     */
    private MainActivity hub;

    private TangoFragment open(final String email, final String password) {
        // Robolectric does not start the manifest's providers; Picasso takes its context from this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        signIn(email, password);
        // The hub is started directly with screen=tango, and the wait ends once any fragment fills
        // the container.
        hub = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("screen", "tango")).setup().get();
        waitFor("redeem screen", () -> hub.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return (TangoFragment) hub.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static Spinner spinner(final TangoFragment fragment, final int id) {
        return fragment.requireView().findViewById(id);
    }

    /** Picks a country (then next), a card and an amount, and waits for the price. */
    private static void choose(final TangoFragment fragment, final int country, final int card, final int amount) {
        // Spinner positions count a placeholder in row 0, so 1 is the first real entry; next must
        // stay disabled until a country is picked.
        assertFalse("next waits for a country", fragment.nextButton.isEnabled());
        spinner(fragment, R.id.countrySpinner).setSelection(country);
        waitFor("country", fragment.nextButton::isEnabled);
        fragment.nextButton.performClick();
        // More than one row means the categories for the chosen country have arrived beyond the
        // placeholder.
        waitFor("categories", () -> spinner(fragment, R.id.categorySpinner).getCount() > 1);
        spinner(fragment, R.id.categorySpinner).setSelection(card);
        waitFor("amounts", () -> spinner(fragment, R.id.denominationSpinner).getVisibility() == View.VISIBLE);
        spinner(fragment, R.id.denominationSpinner).setSelection(amount);
        // The price counts as ready only when submit is enabled and the status text ends in "
        // points".
        waitFor("price", () -> fragment.submitButton.isEnabled() && fragment.statusText.getText().toString().endsWith(" points"));
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void redeemPaysTheCardFromTheBalance() throws Exception {
        final TangoFragment fragment = open(Auth.DEMO_EMAIL, DEMO_PASSWORD);
        // The expected 4000 is 5000, the demo balance the hub shows in AuthTest, minus this card's
        // 1000 points, checked in both the backend and the hub's balance view.
        choose(fragment, 1, 1, 2);
        assertEquals("10 USD = 1000 points", fragment.statusText.getText().toString());
        fragment.submitButton.performClick();
        waitFor("answer", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Your Amazon.com card is on its way to demoaccount@example.email", dialogText());
        assertEquals(4000, backend.user(Auth.DEMO_EMAIL).getLong("balance"));
        waitFor("balance", () -> "4000 points".contentEquals(hub.balanceView.getText()));
        // After a redeem the next button reads back, and tapping it starts MainActivity again.
        assertEquals(hub.getString(R.string.back), fragment.nextButton.getText().toString());
        fragment.nextButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tooSmallABalanceShowsTheCode() throws Exception {
        final TangoFragment fragment = open("nopoints@example.email", "nopoints-1357");
        // Country 2, card 1, amount 1 costs 625 points; with 100 the dialog shows code 402 and the
        // balance stays 100.
        choose(fragment, 2, 1, 1);
        fragment.submitButton.performClick();
        waitFor("answer", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Not enough points code: 402\n\nYou need 625 points; you have 100.", dialogText());
        assertEquals(100, backend.user("nopoints@example.email").getLong("balance"));
    }

    @Test
    public void aFourthRedeemWithinAMinuteIsRefused() throws Exception {
        final TangoFragment fragment = open(Auth.DEMO_EMAIL, DEMO_PASSWORD);
        choose(fragment, 1, 1, 1);
        // Submit is re-enabled after each answer so it can be tapped again. 5000 minus 3500 is
        // 1500, or 500 for each of three redeems, so the fourth is refused with the network-error
        // toast and charges nothing.
        for (int i = 0; i < 4; i++) {
            fragment.submitButton.performClick();
            waitFor("answer " + i, fragment.nextButton::isEnabled);
            fragment.submitButton.setEnabled(true);
        }
        assertEquals(hub.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(3500, backend.user(Auth.DEMO_EMAIL).getLong("balance"));
    }

    @Test
    public void placeholderRowsTakeTheChoiceBack() {
        final TangoFragment fragment = open(Auth.DEMO_EMAIL, DEMO_PASSWORD);
        choose(fragment, 1, 1, 1);
        // Row 0 of amounts disables submit and clears the status; row 0 of categories hides the
        // amount spinner again.
        spinner(fragment, R.id.denominationSpinner).setSelection(0);
        waitFor("no amount", () -> !fragment.submitButton.isEnabled() && fragment.statusText.getText().length() == 0);
        spinner(fragment, R.id.categorySpinner).setSelection(0);
        waitFor("no card", () -> spinner(fragment, R.id.denominationSpinner).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void supportOffersEmailAndFaq() {
        final TangoFragment fragment = open(Auth.DEMO_EMAIL, DEMO_PASSWORD);
        // The field is focused first so the test can check that closing the dialog clears that
        // focus.
        fragment.inputField.requestFocus();
        fragment.secondaryButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("email", () -> shadowOf(hub).peekNextStartedActivity() != null);
        // The started intent carries the email intent in EXTRA_INTENT, the way a chooser intent
        // wraps its target.
        final Intent email = shadowOf(hub).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@talbevo.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertFalse("closing the dialog clears the field's focus", fragment.inputField.hasFocus());
        fragment.secondaryButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor("faq", () -> shadowOf(hub).peekNextStartedActivity() != null);
        final Intent faq = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertTrue(faq.getDataString().endsWith("/faqs"));
    }
}
