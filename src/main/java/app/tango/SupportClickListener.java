/*
 * Builds and shows a cancelable two-button message dialog whose buttons go to SupportOptionHandler
 * with option 0 or 1, and which routes its close events back to the fragment.
 */
package app.tango;

import android.app.Activity;
import android.view.View;

import dialogmodel.DialogButton;
import dialogmodel.DialogMessage;
import dialogmodel.TextAlignment;

import dialogs.MessageDialog;

import mobi.talbevo.app.R;

import titles.DialogTitle;

/**
 * Opens the support dialog: email (option 0) or the FAQ (option 1).
 */
public class SupportClickListener implements View.OnClickListener {
    public final TangoFragment fragment;

    public SupportClickListener(final TangoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        final TextAlignment center = TextAlignment.CENTER;
        // The cast needs fragment.context to be an Activity, which holds because TangoFragment
        // sets it from requireActivity; -111 and the two nulls ask for no animation.
        final MessageDialog dialog = new MessageDialog((Activity) fragment.context, new DialogTitle("Support", center),
                new DialogMessage.TextMessage("Write to us or read the FAQ.", center), true,
                new DialogButton("Email", R.drawable.ic_dialog_button, new SupportOptionHandler(this, 0)),
                new DialogButton("FAQ", R.drawable.ic_dialog_button, new SupportOptionHandler(this, 1)), -111, null, null);
        // Runs on every close, whether by button, back press or touch outside.
        dialog.setOnDismissListener(new FocusClearCallback(fragment));
        // Fires only for back press or outside touch, which the cancelable flag allows; Android
        // follows a cancel with a dismiss, so both listeners then run.
        dialog.setOnCancelListener(new NoOpCallback(fragment));
        dialog.show();
    }
}
