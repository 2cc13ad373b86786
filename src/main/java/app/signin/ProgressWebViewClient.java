/*
 * Keeps a progress bar in step with WebView loading: it is shown when a page starts and set to
 * GONE when the page finishes.
 */
package app.signin;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import mobi.talbevo.app.ui.splash.Auth;

public class ProgressWebViewClient extends WebViewClient
{
    public final ProgressBar progressBar;
    public ProgressWebViewClient(final Auth auth, final ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onPageFinished(final WebView webView, final String url) {
        // GONE, unlike INVISIBLE, also frees the space the bar takes up in the layout.
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(final WebView webView, final String url, final Bitmap bitmap) {
        this.progressBar.setVisibility(View.VISIBLE);
    }
}
