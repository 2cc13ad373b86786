/*
 * Handles offer-list answers for AndroidActivity: each entry of the offers array becomes an
 * AdItem, and the screen's items, adapter and recycler view are replaced with the new list.
 */
package offers;

import mobi.talbevo.app.ui.more.AndroidActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidListener extends OfferListener {
    public final AndroidActivity activity;

    public AndroidListener(final AndroidActivity activity) {
        super(activity, activity.progressBar);
        this.activity = activity;
    }

    @Override
    protected void show(final JSONObject answer) throws JSONException {
        activity.items = AdItem.list(answer, AdItem::new);
        activity.adapter = new AndroidAdapter(activity.items);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
