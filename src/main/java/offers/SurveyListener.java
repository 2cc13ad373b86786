/*
 * Handles offer-list answers for SurveyActivity: the offers array becomes plain AdItem objects,
 * which replace the screen's items and are shown through a new SurveyAdapter on its recycler view.
 */
package offers;

import mobi.talbevo.app.ui.more.SurveyActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyListener extends OfferListener {
    public final SurveyActivity activity;

    public SurveyListener(final SurveyActivity activity) {
        super(activity, activity.progressBar);
        this.activity = activity;
    }

    @Override
    protected void show(final JSONObject answer) throws JSONException {
        activity.items = AdItem.list(answer, AdItem::new);
        activity.adapter = new SurveyAdapter(activity.items);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
