/*
 * Runs one deferred sign-in step chosen by mode. Mode 0 stores the advertising ID in
 * Auth.advertisingId, mode 1 may reveal the demo login view, mode 2 opens MoreDetails, and any
 * other value opens MainActivity. Both navigation branches finish auth.
 */
package app.signin;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import mobi.talbevo.app.ui.MainActivity;
import mobi.talbevo.app.ui.splash.Auth;
import mobi.talbevo.app.ui.splash.MoreDetails;

public final class AuthRunnable implements Runnable
{
    public final int mode;
    public final Auth auth;
    public AuthRunnable(final Auth auth, final int mode) {
        this.mode = mode;
        this.auth = auth;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                this.auth.startActivity(new Intent(this.auth, MainActivity.class));
                this.auth.finish();
                return;
            }
            case 2: {
                this.auth.startActivity(new Intent(this.auth, MoreDetails.class));
                this.auth.finish();
                return;
            }
            case 1: {
                // The demo view is shown only for an empty stored email or the demo address; any
                // other email leaves it hidden.
                if (Auth.email.equals("") || Auth.email.equals("demoaccount@example.email")) {
                    this.auth.demoLoginView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case 0: {
                try {
                    // getAdvertisingIdInfo blocks and must not run on the main thread; on any of
                    // the caught failures the previous advertisingId is kept.
                    Auth.advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(this.auth).getId();
                    return;
                }
                catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException ex2) {
                    return;
                }
            }
        }
    }
}
