package app.tango;

import android.view.View;

import mobi.talbevo.app.ui.MainActivity;

/**
 * Click listener that hands the fragment's context and pending action to MainActivity.
 */
public class FragmentClickListener implements View.OnClickListener {
    public final TangoFragment fragment;
    
    public FragmentClickListener(TangoFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view) {
        // The pending action is read when the click happens, not when the listener is built.
        MainActivity.navigate(fragment.context, fragment.pendingAction);
    }
}
