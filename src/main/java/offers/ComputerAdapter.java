/*
 * Offer rows for ComputerItem lists, bound exactly as AndroidAdapter binds them.
 */
package offers;

import java.util.List;

public class ComputerAdapter extends AndroidAdapter {
    public ComputerAdapter(final List<ComputerItem> items) {
        super(items);
    }
}
