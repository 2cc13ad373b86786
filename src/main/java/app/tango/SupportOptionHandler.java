/*
 * Handles a dialog button according to the option fixed at construction. Option 0 opens an email
 * chooser addressed to Auth.supportEmail, with a subject describing the user and device. Any other
 * option opens a fixed FAQ web address. Both branches dismiss the dialog afterwards.
 */
package app.tango;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import dialoglisteners.DialogHandle;

import dialogs.BaseDialog;

import mobi.talbevo.app.ui.splash.Auth;

import toasts.ToastMaker;

/**
 * Handler for support option selection in alert: email or FAQ.
 */
public final class SupportOptionHandler implements BaseDialog.OnButtonClickListener {
    public final int option;
    public final SupportClickListener clickListener;
    
    public SupportOptionHandler(SupportClickListener clickListener, int option) {
        this.option = option;
        this.clickListener = clickListener;
    }
    
    @Override
    public final void onClick(DialogHandle dialog, int which) {
        SupportClickListener listener;
        Intent faqIntent;
        switch (this.option) {
            case 0:
                listener = this.clickListener;
                // The subject joins the current time in milliseconds, Auth.userId, version code
                // 117, device brand, model and SDK level, separated by "; ".
                String subject = "Ticket #" + System.currentTimeMillis() + "; " + Auth.userId + "; 117; " + Build.BRAND + "; "
                        + Build.MODEL + "; " + Build.VERSION.SDK_INT;
                
                Intent selectorIntent = new Intent("android.intent.action.SENDTO");
                selectorIntent.setData(Uri.parse("mailto:"));
                
                Intent emailIntent = new Intent("android.intent.action.SEND");
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{Auth.supportEmail});
                emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
                emailIntent.putExtra("android.intent.extra.TEXT", "");
                // The SENDTO selector with a bare "mailto:" limits the chooser to email apps. The
                // SEND intent carries the recipient, the subject and an empty body.
                emailIntent.setSelector(selectorIntent);
                try {
                    listener.fragment.context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
                } catch (ActivityNotFoundException e) {
                    ToastMaker.makeMessage(listener.fragment.context, "Email App not installed").show();
                }
                dialog.dismiss();
                break;
            default:
                // Any option other than 0 lands here, e.g. 1 or -1.
                listener = this.clickListener;
                faqIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://help.example/faqs"));
                listener.fragment.startActivity(faqIntent);
                dialog.dismiss();
        }
    }
}
