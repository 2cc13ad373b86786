package callbacks;

import dialogs.BaseDialog;
import listeners.DismissDialogListener;

public final class DialogListeners {
    /** The OK button of a message dialog: it closes the dialog. */
    public static final BaseDialog.OnButtonClickListener OK_BUTTON = DismissDialogListener.INSTANCE;
}
