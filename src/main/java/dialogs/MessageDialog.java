/*
 * Builds an AlertDialog from a title, message and buttons, with a custom title view carrying the
 * title's alignment. The message alignment is kept and applied in show, because the message view
 * exists only then.
 */
package dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import dialogmodel.DialogButton;
import dialogmodel.DialogMessage;
import titles.DialogTitle;

/**
 * A title, a message and one or two buttons. The animation arguments name an animation that this
 * dialog does not play (-111 and null: none).
 */
public class MessageDialog extends BaseDialog {
    /**
     * Kept rather than applied at once, since the message view is created only when the dialog is
     * shown.
     */
    private final int messageGravity;

    public MessageDialog(final Activity activity, final DialogTitle title, final DialogMessage.TextMessage message, final boolean cancelable,
                         final DialogButton button, final DialogButton secondButton, final int animationRes, final String animationFile, final Object extra) {
        final TextView titleView = new TextView(activity);
        titleView.setText(title.text);
        titleView.setTextSize(20);
        // Values are raw pixels, so the spacing differs with screen density.
        titleView.setPadding(48, 32, 48, 0);
        titleView.setGravity(title.alignment.gravity);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCustomTitle(titleView).setMessage(message.text).setCancelable(cancelable);
        builder.setPositiveButton(button.text, listener(button)).setPositiveButtonIcon(activity.getDrawable(button.icon));
        // The second button is optional and becomes the negative button when given.
        if (secondButton != null) {
            builder.setNegativeButton(secondButton.text, listener(secondButton)).setNegativeButtonIcon(activity.getDrawable(secondButton.icon));
        }
        this.dialog = builder.create();
        this.messageGravity = message.alignment.gravity;
    }

    private DialogInterface.OnClickListener listener(final DialogButton button) {
        // Hands the button handler this wrapper and AlertDialog's which value, the positive or
        // negative button constant.
        return (d, which) -> button.listener.onClick(this, which);
    }

    public void show() {
        // Must run before the lookup after it, because AlertDialog creates its message view on
        // show.
        this.dialog.show();
        ((TextView) this.dialog.findViewById(android.R.id.message)).setGravity(this.messageGravity);
    }
}
