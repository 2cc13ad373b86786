/*
 * Cancel listener that ignores the fragment it is given, so cancelling the dialog runs nothing
 * extra.
 */
package app.tango;

import dialoglisteners.CancelListener;
import dialoglisteners.DialogHandle;

/**
 * Dialog callback that does nothing.
 */
public class NoOpCallback implements CancelListener {
    public NoOpCallback(TangoFragment fragment) {
    }
    
    @Override
    public void onCancel(DialogHandle dialog) {
    }
}
