package offers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One offer of a list: what its row shows and the link it opens.
 */
public class AdItem {
    public final String title, description, reward, link;

    /**
     * optString gives an empty string for a missing field, so an offer without a link still
     * builds.
     */
    public AdItem(final JSONObject offer) {
        this.title = offer.optString("title");
        this.description = offer.optString("description");
        this.reward = offer.optString("reward");
        this.link = offer.optString("link");
    }

    /** The "offers" array of a list answer, each made into an item. */
    public static <T> List<T> list(final JSONObject answer, final Function<JSONObject, T> item) throws JSONException {
        // Throws when offers is missing or not an array, so the whole list fails rather than
        // coming back empty.
        final JSONArray offers = answer.getJSONArray("offers");
        final List<T> items = new ArrayList<>();
        for (int i = 0; i < offers.length(); i++) {
            items.add(item.apply(offers.getJSONObject(i)));
        }
        return items;
    }
}
