/*
 * One callback class serves the sign-in screen as a Volley response and error listener, a dialog
 * button listener and a Play services task listener, with mode choosing the branch where behaviour
 * differs. Task cancellation, failure and unsuccessful completion all go to
 * Auth.handleSignInFailure; a BeginSignInResult launches the sign-in intent. Server JSON either
 * completes the login or shows an error dialog whose button is another AuthCallback in mode 8; in
 * mode 0 it may schedule the demo login check.
 */
package app.signin;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Handler;
import android.view.WindowManager;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import toasts.ToastMaker;

import titles.DialogTitle;

import mobi.talbevo.app.R;
import mobi.talbevo.app.ui.splash.Auth;

import org.json.JSONException;
import org.json.JSONObject;

import dialogs.BaseDialog;
import dialogs.MessageDialog;
import dialoglisteners.DialogHandle;
import dialogmodel.DialogButton;
import dialogmodel.DialogMessage;
import dialogmodel.TextAlignment;
import listeners.DismissDialogListener;

public final class AuthCallback implements Response.Listener, BaseDialog.OnButtonClickListener, OnCanceledListener, OnFailureListener,OnSuccessListener, OnCompleteListener, Response.ErrorListener
{
    // Selects which behaviour this shared callback performs.
    public final int mode;
    public final Auth auth;
    public AuthCallback(final Auth auth, final int mode) {
        this.mode = mode;
        this.auth = auth;
    }

    @Override
    public void onClick(final DialogHandle dialog, final int which) {
        // Mode 1 finishes the activity behind activityContext; every other mode, including the 8
        // used by the error dialog, finishes auth itself. The dialog is dismissed first in both
        // cases.
        switch (this.mode) {
            case 1: {
                dialog.dismiss();
                ((Activity)this.auth.activityContext).finish();
                return;
            }
            default: {
                dialog.dismiss();
                this.auth.finish();
                return;
            }
        }
    }

    @Override
    public void onCanceled() {
        this.auth.handleSignInFailure();
    }

    @Override
    public void onComplete(final Task task) {
        // Only success or failure is checked; the task's result value is not read.
        if (task.isSuccessful()) {
            this.auth.handleSignInSuccess();
        }
        else {
            this.auth.handleSignInFailure();
        }
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        final NetworkResponse networkResponse;
        // Only HTTP 429 is reported; other errors, and errors with no network response, are
        // ignored here.
        if ((networkResponse = volleyError.networkResponse) != null && networkResponse.statusCode == 429) {
            ToastMaker.makeFromResource(this.auth.activityContext, R.string.too_many_requests).show();
        }
    }

    @Override
    public void onFailure(final Exception ex) {
        final Auth auth = this.auth;
        final TextAlignment center = TextAlignment.CENTER;
        // The failure is recorded before the dialog is built, so it happens even when the dialog
        // cannot be shown.
        auth.handleSignInFailure();
        final Activity activity = (Activity)auth.activityContext;
        final DialogTitle title = new DialogTitle(auth.getString(R.string.error), center);
        // String.valueOf turns a null message into the text null instead of throwing.
        final String errorText = String.valueOf(ex.getLocalizedMessage());
        final DialogMessage.TextMessage message = new DialogMessage.TextMessage(errorText, center);
        final DialogButton button = new DialogButton(auth.getString(R.string.ok), R.drawable.ic_dialog_button, DismissDialogListener.INSTANCE);
        try {
            new MessageDialog(activity, title, message, true, button, null, -111, null, null).show();
        }
        catch (WindowManager.BadTokenException ex2) {
            // A BadTokenException means the activity window can no longer host a dialog, so a
            // toast carries the message instead.
            ToastMaker.makeMessage(auth.activityContext, "Error: " + ex.getLocalizedMessage()).show();
        }
    }

    @Override
    public void onResponse(final Object o) {
        final int mode = this.mode;
        switch (mode) {
            default: {
                final JSONObject jsonObject = (JSONObject)o;
                final Auth auth = this.auth;
                final TextAlignment center = TextAlignment.CENTER;
                try {
                    // Login completes only when success is 1 and status is 200 or 201; e.g.
                    // success 1 with status 500, or success 0 with status 200, leads to the error
                    // dialog.
                    if (jsonObject.getInt("success") == 1 && (jsonObject.getInt("status") == 200 || jsonObject.getInt("status") == 201)) {
                        auth.completeLogin(true);
                        return;
                    }
                    final Activity activity = (Activity)auth.activityContext;
                    final DialogTitle title = new DialogTitle(auth.getString(R.string.error), center);
                    // Joins the server message and the status, e.g. message Invalid with status
                    // 403 gives Invalid Code: 403.
                    final String message = "" + jsonObject.getString("message").concat(" Code: ").concat(String.valueOf(jsonObject.getInt("status")));
                    final DialogMessage.TextMessage textMessage = new DialogMessage.TextMessage(message, center);
                    final DialogButton button = new DialogButton(auth.getString(R.string.ok), R.drawable.ic_dialog_button, new AuthCallback(auth, 8));
                    new MessageDialog(activity, title, textMessage, false, button, null, -111, null, null).show();
                    return;
                }
                catch (Exception ex) {
                    // A missing key, a wrong value type or a failure while showing the dialog all
                    // end in this generic toast.
                    ToastMaker.makeFromResource(auth.activityContext, R.string.something_went_wrong).show();
                    return;
                }
            }
            case 0: {
                final JSONObject jsonObject2 = (JSONObject)o;
                final Auth auth = this.auth;
                try {
                    // Shows the demo login option when the offerwall config enables it.
                    final JSONObject config = jsonObject2.getJSONObject("offerwall_config").getJSONObject(String.valueOf(117));
                    // The demo key must exist and equal 1. After 1.5 s, AuthRunnable mode 1 then
                    // decides whether the demo view appears. Missing config objects throw a
                    // JSONException, which is only printed.
                    if (config.has("demo") && config.getInt("demo") == 1) {
                        new Handler().postDelayed(new AuthRunnable(auth, 1), 1500L);
                    }
                }
                catch (JSONException ex2) {
                    ex2.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onSuccess(final Object o) {
        final Auth auth = this.auth;
        try {
            // Request code 9002 marks this result when it returns to auth. If the intent cannot be
            // sent, that counts as a sign-in failure.
            auth.startIntentSenderForResult(((BeginSignInResult)o).getPendingIntent().getIntentSender(), 9002, null, 0, 0, 0);
        }
        catch (IntentSender.SendIntentException ex) {
            auth.handleSignInFailure();
        }
    }
}
