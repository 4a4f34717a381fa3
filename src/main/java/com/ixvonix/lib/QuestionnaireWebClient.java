/*
 * Shows the progress bar when a page starts loading and removes it from the layout when loading
 * finishes.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/** Keeps the questionnaire page in the WebView and shows the progress bar while a page loads. */
public final class QuestionnaireWebClient extends WebViewClient {
    public final Activity activity;
    public final ProgressBar progressBar;

    public QuestionnaireWebClient(Activity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // GONE, unlike INVISIBLE, gives the bar's space back to the layout; onPageStarted shows
        // the bar again for the next page loaded in the same view.
        progressBar.setVisibility(View.GONE);
    }
}
