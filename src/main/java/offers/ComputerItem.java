/*
 * An offer read from JSON exactly as AdItem reads it.
 */
package offers;

import org.json.JSONObject;

public class ComputerItem extends AdItem {
    public ComputerItem(final JSONObject offer) {
        super(offer);
    }
}
