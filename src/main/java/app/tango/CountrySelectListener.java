package app.tango;

import android.view.View;
import android.widget.AdapterView;

/**
 * Enables the next button when an item other than the first is selected.
 */
public class CountrySelectListener implements AdapterView.OnItemSelectedListener {
    public final TangoFragment fragment;
    
    public CountrySelectListener(TangoFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is the placeholder, so the next button stays disabled until a real country is
        // chosen.
        fragment.nextButton.setEnabled(position > 0);
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
