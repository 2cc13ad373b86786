/*
 * An offer read from JSON exactly as AdItem reads it.
 */
package offers;

import org.json.JSONObject;

public class HangItem extends AdItem {
    public HangItem(final JSONObject offer) {
        super(offer);
    }
}
