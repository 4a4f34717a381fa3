/*
 * Copies the WebView's loading progress into the given progress bar, and puts each page title the
 * WebView reports into the activity's title view.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.coloring.games.paint.by.number.magic.color.R;

/** Shows the questionnaire page's load progress, and its title in the screen's title view. */
public final class QuestionnaireChromeClient extends WebChromeClient {
    public final Activity activity;
    public final ProgressBar progressBar;

    public QuestionnaireChromeClient(Activity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // WebView reports progress from 0 to 100, which matches a ProgressBar's default maximum of
        // 100.
        progressBar.setProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        ((TextView) activity.findViewById(R.id.tv_title)).setText(title);
    }
}
