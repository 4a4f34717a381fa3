package com.norsalix.art.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.ActivityQuestionnaireBinding;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.QuestionnaireChromeClient;
import com.ixvonix.lib.QuestionnaireWebClient;
import com.ixvonix.lib.StringUtils;
import kotlin.Unit;
import com.ixvonix.lib.ViewClickBinder;
import com.norsalix.art.view.RobotoTextView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import org.jetbrains.annotations.Nullable;

public final class QuestionnaireActivity extends BaseActivity {

	public ActivityQuestionnaireBinding binding;
	/**
	 * Kept as a field so onKeyDown can check and walk the page history.
	 */
	public WebView webView;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated without a parent; the views are bound before the root becomes the content view.
		final View root = getLayoutInflater().inflate(R.layout.activity_questionnaire, null, false);
		binding = bindViews(root);
		setContentView(root);

		webView = binding.webView;

		final String url = getIntent().getStringExtra("extra_url");
		// A null or empty URL closes the screen before any web view setup.
		if (url == null || url.length() == 0) {
			finish();
			return;
		}

		final String scheme = Uri.parse(url).getScheme();
		if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
			finish();
			return;
		}

		// Facebook links open in the Facebook app when it is installed
		if (StringUtils.contains(url, "facebook", false)) {
			// Starts true and becomes false when getApplicationInfo throws because the package is
			// not installed.
			boolean isFacebookAppExist = true;
			PackageManager manager;

			try {
				manager = getApplicationContext().getPackageManager();
				ApplicationInfo applicationInfo = manager.getApplicationInfo("com.facebook.katana", 0);
			} catch (Exception e) {
				Log.e("demoapp", "facebook application does not installed in this device");
				isFacebookAppExist = false;
			}
			if (isFacebookAppExist) {
				try {
					Intent intent = new Intent("android.intent.action.VIEW");
					// The original URL is appended unchanged after "href=".
					intent.setData(Uri.parse("fb://facewebmodal/f?href=" + url));
					// On a successful launch this activity finishes so it does not stay behind the
					// app.
					safedk_Context_startActivity(this, intent);
					finish();

					return;
				} catch (Exception e) {
					// falls back to the web view
				}
			}
		}

		// JavaScript and DOM storage are on, file and content access are off, and pinch zoom works
		// without on-screen zoom buttons.
		final WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);
		ws.setSupportZoom(true);
		ws.setBuiltInZoomControls(true);
		ws.setDisplayZoomControls(false);
		ws.setDomStorageEnabled(true);
		ws.setAllowFileAccess(false);
		ws.setAllowContentAccess(false);
		ws.setLoadsImagesAutomatically(true);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setDefaultTextEncodingName("UTF-8");

		final ProgressBar progressBar = binding.progressBar;

		// Both clients get the same progress bar.
		webView.setWebViewClient(new QuestionnaireWebClient(this, progressBar));
		webView.setWebChromeClient(new QuestionnaireChromeClient(this, progressBar));
		webView.loadUrl(url);

		// invoke ignores the clicked view, closes the activity and returns Unit.
		final class CloseListener extends LambdaBase implements ClickHandler {
			CloseListener() {
				super(1);
			}

			@Override
			public final Object invoke(Object view) {
				QuestionnaireActivity.this.finish();
				return Unit.INSTANCE;
			}
		}
		ViewClickBinder.bind(binding.ivClose, new CloseListener());
	}

	private static ActivityQuestionnaireBinding bindViews(View root) {
		// missingId is set before each lookup; if the progress bar is absent, the message names
		// progress_bar.
		int missingId = R.id.iv_close;
		ImageView ivClose = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_close);
		if (ivClose != null) {
			missingId = R.id.progress_bar;
			ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress_bar);
			if (progressBar != null) {
				missingId = R.id.tv_title;
				RobotoTextView title = (RobotoTextView) ViewBindings.findChildViewById(root, R.id.tv_title);
				if (title != null) {
					missingId = R.id.web_view;
					WebView web = (WebView) ViewBindings.findChildViewById(root, R.id.web_view);
					if (web != null) {
						return new ActivityQuestionnaireBinding((ConstraintLayout) root, ivClose, progressBar, title, web);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
	}

	@Override
	public final boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
		// Back goes to the previous page while history exists and consumes the key; otherwise
		// default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean dispatchTouchEvent(MotionEvent ev) {
		DetectTouchUtils.activityOnTouch("bolts", ev);

		final boolean dispatchResult = super.dispatchTouchEvent(ev);

		return dispatchResult;
	}

	/**
	 * A null intent returns without starting anything; otherwise the intent goes to
	 * BrandSafetyUtils.detectAdClick before being started.
	 */
	public static void safedk_Context_startActivity(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) return;
		BrandSafetyUtils.detectAdClick(intent, "bolts");
		context.startActivity(intent);
	}
}
