/*
 * Wraps an AlertDialog that subclasses create, and adapts its dismiss, cancel and dismiss call to
 * the app's DialogHandle listeners.
 */
package dialogs;

import androidx.appcompat.app.AlertDialog;

import dialoglisteners.CancelListener;
import dialoglisteners.DialogHandle;
import dialoglisteners.DismissListener;

/**
 * A dialog on Android's AlertDialog whose buttons, dismiss and cancel go to the app's listeners.
 */
public abstract class BaseDialog implements DialogHandle {
    public interface OnButtonClickListener {
        void onClick(DialogHandle dialog, int which);
    }

    /**
     * Subclasses must assign this in their constructor; the setters and dismiss use it directly.
     */
    public AlertDialog dialog;

    public void setOnDismissListener(final DismissListener listener) {
        // The lambda passes this wrapper, not the AlertDialog, so listeners see only DialogHandle.
        this.dialog.setOnDismissListener(d -> listener.onDismiss(this));
    }

    public void setOnCancelListener(final CancelListener listener) {
        this.dialog.setOnCancelListener(d -> listener.onCancel(this));
    }

    @Override
    public void dismiss() {
        this.dialog.dismiss();
    }
}
