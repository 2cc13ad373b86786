/*
 * Gives dialogs a button handler that only closes the dialog through DialogHandle.
 */
package listeners;

import dialoglisteners.DialogHandle;
import dialogs.BaseDialog;

/**
 * Dialog button that closes its dialog.
 */
public final class DismissDialogListener implements BaseDialog.OnButtonClickListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public void onClick(final DialogHandle dialog, final int which) {
        dialog.dismiss();
    }
}
