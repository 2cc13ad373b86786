/*
 * Handles offer-list answers for HangActivity: the offers array becomes HangItem objects, which
 * replace the screen's items and are shown through a new HangAdapter on its recycler view.
 */
package offers;

import mobi.talbevo.app.ui.more.HangActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class HangListener extends OfferListener {
    public final HangActivity activity;

    public HangListener(final HangActivity activity) {
        super(activity, activity.progressBar);
        this.activity = activity;
    }

    @Override
    protected void show(final JSONObject answer) throws JSONException {
        activity.items = AdItem.list(answer, HangItem::new);
        activity.adapter = new HangAdapter(activity.items);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
