/*
 * Holds the views of the questionnaire screen: a close button, a progress bar, a title and a web
 * view. Their root is a constraint layout, and getRoot returns that root for the screen to
 * display.
 */
package com.ixvonix.lib;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norsalix.art.view.RobotoTextView;

/** View binding of activity_questionnaire. */
public final class ActivityQuestionnaireBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivClose;
    public final ProgressBar progressBar;
    public final RobotoTextView tvTitle;
    public final WebView webView;

    /**
     * Stores the views exactly as given; this class looks up nothing itself.
     */
    public ActivityQuestionnaireBinding(ConstraintLayout rootView, ImageView ivClose, ProgressBar progressBar, RobotoTextView tvTitle, WebView webView) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
