/*
 * Ignores the fragment passed in, and every click on the view has no effect.
 */
package app.tango;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public class NoOpClickListener implements View.OnClickListener {
    
    public NoOpClickListener(TangoFragment fragment) {
    }
    
    @Override
    public void onClick(View view) {
    }
}
