/*
 * Handles a request's reply by showing the JSON message in a result dialog and refreshing the main
 * activity. A body status of 200, 201 or 202 sets the "go_ask_for_review" preference; any other
 * status is appended to the message. Errors and replies both re-enable the fragment's next and
 * secondary buttons and relabel next to "back". As a dialog button listener, it sets askForReview
 * and dismisses the dialog.
 */
package app.tango;

import android.app.Activity;
import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tapjoy.sdk.R;

import dialoglisteners.DialogHandle;

import dialogmodel.DialogButton;
import dialogmodel.DialogMessage;
import dialogmodel.TextAlignment;

import dialogs.BaseDialog;
import dialogs.MessageDialog;

import listeners.DismissDialogListener;

import mobi.talbevo.app.ui.MainActivity;
import mobi.talbevo.app.ui.splash.Auth;

import org.json.JSONObject;

import titles.DialogTitle;

import toasts.ToastMaker;

/**
 * Handles a request's response and error, and the button of the result dialog.
 */
public final class PaymentResponseHandler implements Response.Listener, Response.ErrorListener, BaseDialog.OnButtonClickListener {
    public final ResponseTarget target;
    
    public PaymentResponseHandler(ResponseTarget target) {
        this.target = target;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        // networkResponse is null when no HTTP reply arrived, so it is checked first. Codes other
        // than 429 get no toast.
        NetworkResponse networkResponse = error.networkResponse;
        // 429: too many requests
        if (networkResponse != null && networkResponse.statusCode == 429) {
            ToastMaker.makeFromResource(target.fragment.context, mobi.talbevo.app.R.string.network_error).show();
        }
        
        // Restored on every error, the same as at the end of onResponse.
        target.fragment.nextButton.setEnabled(true);
        target.fragment.secondaryButton.setEnabled(true);
        TangoFragment fragment = target.fragment;
        fragment.nextButton.setText(fragment.context.getString(mobi.talbevo.app.R.string.back));
    }
    
    @Override
    public void onResponse(Object o) {
        JSONObject response = (JSONObject) o;
        TextAlignment alignment = TextAlignment.CENTER;
        
        try {
            // getInt throws if "success" or "status" is missing, which leads to the toast in the
            // catch. The buttons are still restored below because that code sits outside the try.
            int success = response.getInt("success");
            int status = response.getInt("status");
            // Any success value other than 1 gives the error title.
            String title = success == 1 ? target.fragment.context.getString(mobi.talbevo.app.R.string.success) : target.fragment.context.getString(mobi.talbevo.app.R.string.error);
            String message = response.getString("message");
            
            if (status != 200 && status != 201 && status != 202) {
                // e.g. message "Denied" with status 403 becomes "Denied code: 403".
                message = message.concat(" code: ".concat(String.valueOf(status)));
            } else {
                Auth.prefs.edit().putBoolean("go_ask_for_review", true).apply();
            }
            
            if (response.has("suggestion")) {
                message = message + "\n\n" + response.getString("suggestion");
            }
            
            Context context = target.fragment.context;
            // The context is cast to Activity, so target.fragment.context must be one. The OK
            // button uses DismissDialogListener, not this handler's onClick.
            new MessageDialog(
                    (Activity) context,
                    new DialogTitle(title, alignment),
                    new DialogMessage.TextMessage(message, alignment),
                    false,
                    new DialogButton(context.getString(R.string.ok), mobi.talbevo.app.R.drawable.ic_dialog_button, DismissDialogListener.INSTANCE),
                    null,
                    -111,
                    null,
                    null
            ).show();
            
            // Runs after every fully parsed reply, whether success is 1 or not.
            MainActivity.refresh(0, target.fragment.context);
        } catch (Exception e) {
            ToastMaker.makeFromResource(target.fragment.context, mobi.talbevo.app.R.string.something_went_wrong).show();
        }
        
        target.fragment.nextButton.setEnabled(true);
        target.fragment.secondaryButton.setEnabled(true);
        TangoFragment fragment = target.fragment;
        fragment.nextButton.setText(fragment.context.getString(mobi.talbevo.app.R.string.back));
    }
    
    @Override
    public void onClick(DialogHandle dialog, int which) {
        target.fragment.askForReview = true;
        dialog.dismiss();
    }
}
