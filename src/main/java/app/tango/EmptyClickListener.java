/*
 * Ignores both the fragment passed in and every click, so a view using it reacts to nothing.
 */
package app.tango;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(TangoFragment fragment) {
    }
    
    @Override
    public void onClick(View view) {
    }
}
