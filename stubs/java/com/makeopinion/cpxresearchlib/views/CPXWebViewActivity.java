package com.makeopinion.cpxresearchlib.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import app.cpx.CpxClickListener;

import mobi.talbevo.app.ui.splash.Auth;
import mobi.talbevo.app.undefman;

/**
 * Stand-in for the CPX Research SDK's survey screen, which no registry serves: the surveys page
 * of the backend replacement in a web view, with three buttons through CpxClickListener:
 * mode 0 reloads the page (e), mode 1 goes back a page (c), mode 2 closes the screen (a).
 */
public class CPXWebViewActivity extends Activity {
    public WebView webView;

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final LinearLayout bar = new LinearLayout(this);
        final String[] labels = {"Reload", "Back", "Close"};
        for (int mode = 0; mode < labels.length; mode++) {
            final Button button = new Button(this);
            button.setText(labels[mode]);
            button.setOnClickListener(new CpxClickListener(this, mode));
            bar.addView(button);
        }
        root.addView(bar);
        webView = new WebView(this);
        root.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(root);
        webView.loadUrl(undefman.apiUrl("cpx?user_id=" + Auth.userId));
    }

    public static void a(final CPXWebViewActivity activity, final View view) {
        activity.finish();
    }

    public static void c(final CPXWebViewActivity activity, final View view) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }

    public static void e(final CPXWebViewActivity activity, final View view) {
        activity.webView.reload();
    }
}
