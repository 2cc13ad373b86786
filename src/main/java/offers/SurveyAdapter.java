/*
 * Offer rows for plain AdItem lists, bound exactly as AndroidAdapter binds them.
 */
package offers;

import java.util.List;

public class SurveyAdapter extends AndroidAdapter {
    public SurveyAdapter(final List<AdItem> items) {
        super(items);
    }
}
