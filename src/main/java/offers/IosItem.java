/*
 * An offer read from JSON exactly as AdItem reads it.
 */
package offers;

import org.json.JSONObject;

public class IosItem extends AdItem {
    public IosItem(final JSONObject offer) {
        super(offer);
    }
}
