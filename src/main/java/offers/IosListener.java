/*
 * Handles offer-list answers for IOSActivity: the offers array becomes IosItem objects, which
 * replace the screen's items and are shown through a new IosAdapter on its recycler view.
 */
package offers;

import mobi.talbevo.app.ui.more.IOSActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class IosListener extends OfferListener {
    public final IOSActivity activity;

    public IosListener(final IOSActivity activity) {
        super(activity, activity.progressBar);
        this.activity = activity;
    }

    @Override
    protected void show(final JSONObject answer) throws JSONException {
        activity.items = AdItem.list(answer, IosItem::new);
        activity.adapter = new IosAdapter(activity.items);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
