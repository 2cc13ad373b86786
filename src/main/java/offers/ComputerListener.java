/*
 * Handles offer-list answers for ComputerActivity: the offers array becomes ComputerItem objects,
 * which replace the screen's items and are shown through a new ComputerAdapter set on its recycler
 * view.
 */
package offers;

import mobi.talbevo.app.ui.more.ComputerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ComputerListener extends OfferListener {
    public final ComputerActivity activity;

    public ComputerListener(final ComputerActivity activity) {
        super(activity, activity.progressBar);
        this.activity = activity;
    }

    @Override
    protected void show(final JSONObject answer) throws JSONException {
        activity.items = AdItem.list(answer, ComputerItem::new);
        activity.adapter = new ComputerAdapter(activity.items);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
