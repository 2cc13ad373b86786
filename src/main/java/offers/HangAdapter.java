/*
 * Offer rows for HangItem lists, bound exactly as AndroidAdapter binds them.
 */
package offers;

import java.util.List;

public class HangAdapter extends AndroidAdapter {
    public HangAdapter(final List<HangItem> items) {
        super(items);
    }
}
