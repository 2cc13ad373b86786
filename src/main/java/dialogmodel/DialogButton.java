/*
 * Holds one dialog button's label, drawable resource id and click handler, which MessageDialog
 * turns into an AlertDialog button.
 */
package dialogmodel;

import dialogs.BaseDialog;

public class DialogButton {
    public final String text;
    public final int icon;
    public final BaseDialog.OnButtonClickListener listener;

    public DialogButton(final String text, final int icon, final BaseDialog.OnButtonClickListener listener) {
        this.text = text;
        this.icon = icon;
        this.listener = listener;
    }
}
