/*
 * Dismiss listener that reads fragment.inputField only when the dialog closes and removes its
 * focus, so the field must be set by then.
 */
package app.tango;

import dialoglisteners.DialogHandle;
import dialoglisteners.DismissListener;

/**
 * Dialog callback that clears the input field's focus.
 */
public class FocusClearCallback implements DismissListener {
    public final TangoFragment fragment;
    
    public FocusClearCallback(TangoFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onDismiss(DialogHandle dialog) {
        fragment.inputField.clearFocus();
    }
}
