/*
 * Offer rows for IosItem lists, bound exactly as AndroidAdapter binds them.
 */
package offers;

import java.util.List;

public class IosAdapter extends AndroidAdapter {
    public IosAdapter(final List<IosItem> items) {
        super(items);
    }
}
