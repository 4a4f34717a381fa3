/*
 * Shows a non-cancelable check-in reward dialog whose contents depend on an int reward code, 0 to
 * 5, read from the fragment arguments. Factory.create stores that code and an optional preview
 * path, so the arguments are in place before the view lifecycle starts. onViewCreated binds the
 * views, shows or hides widgets for the code, loads the preview image with Glide for codes 4 and
 * 5, attaches click listeners, starts a rewarded-ad load only for code 3, and logs an analytics
 * event using the string from getRewardType. The ad loader's isResumed flag follows onResume and
 * onPause, and the loader is destroyed in onDestroyView.
 */
package com.norsalix.art.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.LimitedClickListener;
import com.ixvonix.lib.DoubleRewardClickListener;
import com.ixvonix.lib.ClaimClickListener;
import com.ixvonix.lib.PostRunnable;
import com.ixvonix.lib.FragmentUtils;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.RewardedAdLoader;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.view.LoadingView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CheckInRewardDialog extends BaseDialogFragment {

  /**
   * Callback contract for whoever hosts the dialog; it is held in the nullable listener field and
   * is not invoked anywhere in this class.
   */
  public interface Listener {
    void onResult(boolean over);
    void onDismiss();
  }

  public ConstraintLayout clRewardWeek;
  public CardView cardPreviewContainer;
  public AppCompatTextView tvTitle;
  public AppCompatTextView tvSubtitle;
  public AppCompatImageView ivRewardHint;
  public AppCompatTextView tvClaim;
  public ConstraintLayout clDoubleReward;
  public AppCompatTextView tvColorIt;
  public AppCompatTextView tvClaimUnderline;
  public AppCompatTextView tvRewardPicDescription;
  public AppCompatImageView ivPreview;
  public AppCompatImageView ivReward3Hint;
  public LoadingView itemLoadingView;

  /**
   * Created once per dialog instance with a fixed placement name and shared across the view
   * lifecycle callbacks below.
   */
  @NotNull
  public AdLoader controller = new RewardedAdLoader("check_in_double");
  public LoadingView loadingView;

  @Nullable
  public Listener listener;

  /**
   * Maps the reward code to the label sent with the analytics event. Missing arguments give code
   * 0, so the label is "5hint", and any code outside 0 to 5 gives "". For example, code 4 gives
   * "picture".
   */
  public final String getRewardType() {
    Bundle arguments = getArguments();
    int reward = arguments != null ? arguments.getInt("key_reward") : 0;
    switch (reward) {
      case 0:
        return "5hint";
      case 1:
        return "10hint";
      case 2:
        return "VIP";
      case 3:
        return "hint";
      case 4:
        return "picture";
      case 5:
        return "special";
      default:
        return "";
    }
  }

  /**
   * Does nothing unless FragmentUtils.isAlive reports the fragment usable, so no Glide request
   * starts against a dead fragment.
   */
  public final void loadPreview() {
    if (FragmentUtils.isAlive(this)) {
      Glide
          .with(this)
          .load(getArguments() != null ? getArguments().getString("key_preview") : null)
          .override(ivPreview.getWidth() >= 512 ? ivPreview.getWidth() : 512, ivPreview.getHeight() >= 512 ? ivPreview.getHeight() : 512)
          .addListener(new RequestListener() {

            // Returning false lets Glide carry out its normal failure handling; the item loading
            // view stays as it was.
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
              return false;
            }

            // Hides the spinner only once the image is ready. Returning false still lets Glide put
            // the resource into ivPreview.
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
              itemLoadingView.setVisibility(View.GONE);
              return false;
            }
          })
          .into(ivPreview);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle has to run here, before the dialog is built, for the no-title style and the
    // transparent theme to apply.
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme);
    initDialog();
  }

  @Nullable
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_check_in_reward, container);
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        WindowUtils.setup(0, window, Window.FEATURE_NO_TITLE);
      }
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the rewarded ad loader together with the view that started its load.
    controller.destroy();
  }

  @Override
  public void onPause() {
    // The loader sees isResumed as false between onPause and the next onResume.
    super.onPause();
    // Keeps controller.isResumed equal to the fragment's resumed state.
    controller.isResumed = false;
  }

  @Override
  public void onResume() {
    super.onResume();
    controller.isResumed = true;
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Context context = getActivity();
    // Without an activity the method stops here, so no views are bound, no listeners are set, and
    // no event is logged.
    if (context == null) return;

    tvTitle = view.findViewById(R.id.tv_title);
    tvSubtitle = view.findViewById(R.id.tv_subtitle);
    ivRewardHint = view.findViewById(R.id.iv_reward_hint);
    clRewardWeek = view.findViewById(R.id.cl_reward_week);
    cardPreviewContainer = view.findViewById(R.id.card_preview_container);
    itemLoadingView = view.findViewById(R.id.item_loading);
    ivPreview = view.findViewById(R.id.iv_preview);
    ivReward3Hint = view.findViewById(R.id.iv_3_hints);

    tvClaim = view.findViewById(R.id.tv_claim);
    clDoubleReward = view.findViewById(R.id.cl_double_reward);
    tvColorIt = view.findViewById(R.id.tv_color_it);
    tvClaimUnderline = view.findViewById(R.id.tv_claim_underline);
    tvRewardPicDescription = view.findViewById(R.id.tv_reward_pic_description);

    loadingView = view.findViewById(R.id.loading_view);

    // Posting defers this work to a later turn of the UI thread, after onViewCreated returns.
    tvTitle.post(new PostRunnable(12, this, context));

    // Each branch sets the visibility of every toggled widget itself, so the layout never keeps a
    // state left over from another code. Code 3 shows the one-hint image and the double-reward
    // button. Code 4 shows the preview card. Code 5 shows the preview plus the three-hint image.
    // Code 2 shows the weekly panel with the activate text. Codes 1 and 0 show their own hint
    // image with the claim text. Any other code matches no branch and keeps the inflated layout's
    // defaults.
    switch (getArguments() != null ? getArguments().getInt("key_reward") : 0) {
      case 3:
        tvSubtitle.setText(getString(R.string.check_in_reward_1_hint));
        ivRewardHint.setImageResource(R.drawable.img_reward_1hint);
        ivRewardHint.setVisibility(View.VISIBLE);
        clRewardWeek.setVisibility(View.GONE);
        cardPreviewContainer.setVisibility(View.GONE);
        ivReward3Hint.setVisibility(View.GONE);
        tvClaim.setVisibility(View.GONE);
        clDoubleReward.setVisibility(View.VISIBLE);
        tvColorIt.setVisibility(View.GONE);
        tvClaimUnderline.setVisibility(View.VISIBLE);
        tvRewardPicDescription.setVisibility(View.VISIBLE);
        break;
      case 4:
        tvSubtitle.setText(getString(R.string.check_in_reward_1_pic));
        ivRewardHint.setVisibility(View.GONE);
        clRewardWeek.setVisibility(View.GONE);
        cardPreviewContainer.setVisibility(View.VISIBLE);
        ivReward3Hint.setVisibility(View.GONE);
        tvClaim.setVisibility(View.GONE);
        clDoubleReward.setVisibility(View.GONE);
        tvColorIt.setVisibility(View.VISIBLE);
        tvClaimUnderline.setVisibility(View.VISIBLE);
        tvRewardPicDescription.setVisibility(View.VISIBLE);
        // The description string is parsed as legacy-mode HTML, so markup in the resource is
        // rendered as styled text.
        tvRewardPicDescription.setText(HtmlCompat.fromHtml(context.getResources().getString(R.string.check_in_reward_pic_description), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Called while the preview may not be measured yet, which is when the 512-pixel floor in
        // loadPreview takes effect.
        loadPreview();
        break;
      case 2:
        tvSubtitle.setText(getString(R.string.check_in_reward_25_days_subtitle));
        ivRewardHint.setVisibility(View.GONE);
        clRewardWeek.setVisibility(View.VISIBLE);
        cardPreviewContainer.setVisibility(View.GONE);
        ivReward3Hint.setVisibility(View.GONE);
        tvClaim.setVisibility(View.VISIBLE);
        tvClaim.setText(getString(R.string.check_in_reward_activate));
        clDoubleReward.setVisibility(View.GONE);
        tvColorIt.setVisibility(View.GONE);
        tvClaimUnderline.setVisibility(View.GONE);
        tvRewardPicDescription.setVisibility(View.VISIBLE);
        break;
      case 5:
        tvSubtitle.setText(getString(R.string.check_in_reward_1_pic_3_hint));
        ivRewardHint.setVisibility(View.GONE);
        clRewardWeek.setVisibility(View.GONE);
        cardPreviewContainer.setVisibility(View.VISIBLE);
        ivReward3Hint.setVisibility(View.VISIBLE);
        tvClaim.setVisibility(View.GONE);
        clDoubleReward.setVisibility(View.GONE);
        tvColorIt.setVisibility(View.VISIBLE);
        tvClaimUnderline.setVisibility(View.VISIBLE);
        tvRewardPicDescription.setVisibility(View.VISIBLE);
        tvRewardPicDescription.setText(HtmlCompat.fromHtml(context.getResources().getString(R.string.check_in_reward_pic_description), HtmlCompat.FROM_HTML_MODE_LEGACY));
        loadPreview();
        break;
      case 1:
        tvSubtitle.setText(getString(R.string.check_in_reward_15_days_subtitle));
        ivRewardHint.setImageResource(R.drawable.img_reward_15days);
        ivRewardHint.setVisibility(View.VISIBLE);
        clRewardWeek.setVisibility(View.GONE);
        cardPreviewContainer.setVisibility(View.GONE);
        ivReward3Hint.setVisibility(View.GONE);
        tvClaim.setVisibility(View.VISIBLE);
        tvClaim.setText(getString(R.string.daily_rewards_claim));
        clDoubleReward.setVisibility(View.GONE);
        tvColorIt.setVisibility(View.GONE);
        tvClaimUnderline.setVisibility(View.GONE);
        tvRewardPicDescription.setVisibility(View.VISIBLE);
        break;
      case 0:
        tvSubtitle.setText(getString(R.string.check_in_reward_7_days_subtitle));
        ivRewardHint.setImageResource(R.drawable.img_reward_7days);
        ivRewardHint.setVisibility(View.VISIBLE);
        clRewardWeek.setVisibility(View.GONE);
        cardPreviewContainer.setVisibility(View.GONE);
        ivReward3Hint.setVisibility(View.GONE);
        tvClaim.setVisibility(View.VISIBLE);
        tvClaim.setText(getString(R.string.daily_rewards_claim));
        clDoubleReward.setVisibility(View.GONE);
        tvColorIt.setVisibility(View.GONE);
        tvClaimUnderline.setVisibility(View.GONE);
        tvRewardPicDescription.setVisibility(View.VISIBLE);
    }

    // Listeners are attached whatever the branch above chose, so a hidden view simply never
    // receives clicks.
    tvClaim.setOnClickListener(new LimitedClickListener(this, 23));
    tvClaimUnderline.setOnClickListener(new DoubleRewardClickListener(this, 20));
    clDoubleReward.setOnClickListener(new ClaimClickListener(this, 19));
    tvColorIt.setOnClickListener(new CloseClickListener(this, 19));

    if (getArguments() != null) {
      int rewardType = getArguments().getInt("key_reward");
      // The rewarded ad loads only for code 3, the only branch that makes clDoubleReward visible.
      if (rewardType == 3) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
          controller.load(activity, null);
        }
      }
    }

    Bundle params = new Bundle();
    // Code 2, for example, logs type "VIP".
    params.putString("type", getRewardType());
    Analytics.Companion.logEvent(params, "CheckinEvent_DailyReward_onCreate");
  }

  /**
   * Builds the dialog with its arguments already set, which getRewardType and onViewCreated rely
   * on.
   */
  public static final class Factory {
    @NotNull
    public static CheckInRewardDialog create(int rewardType, @Nullable String previewPath) {
      CheckInRewardDialog instance = new CheckInRewardDialog();
      // A non-cancelable dialog does not close on back press or an outside touch, so it has to be
      // closed through its own controls.
      instance.setCancelable(false);

      Bundle args = new Bundle();
      args.putInt("key_reward", rewardType);
      // previewPath may be null; only the picture codes 4 and 5 pass it to Glide.
      args.putString("key_preview", previewPath);
      instance.setArguments(args);
      return instance;
    }
  }
}
