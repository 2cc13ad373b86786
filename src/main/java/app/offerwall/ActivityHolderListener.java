/*
 * Holds a MissingActivity for use as an OfferAdapter listener; it declares no callback bodies of
 * its own.
 */
package app.offerwall;

import com.offertoro.sdk.ui.activity.MissingActivity;

import adapters.OfferAdapter;

public class ActivityHolderListener implements OfferAdapter.Listener
{
    public final MissingActivity activity;
    public ActivityHolderListener(final MissingActivity activity) {
        this.activity = activity;
    }
}
