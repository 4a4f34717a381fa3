/*
 * Shows a dialog with a close button and a watch-ad button. It uses the same no-title style and
 * window setup as the other reward dialogs, wires close to DismissClickListener and watch-ad to
 * DoubleRewardClickListener, stores the loading view, and logs one analytics event when the view
 * is created. The controller field is public and nullable and is not assigned in this class.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.DismissClickListener;
import com.ixvonix.lib.DoubleBucketController;
import com.ixvonix.lib.DoubleRewardClickListener;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.view.LoadingView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DoubleBucketDialog extends BaseDialogFragment {

  @Nullable
  public DoubleBucketController controller;
  @Nullable
  public LoadingView loadingView;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run in onCreate, before the dialog exists, for the no-title style and the transparent
    // theme to take effect.
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme);
    initDialog();
  }

  @Nullable
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.dialog_double_bucket, container);
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      // The window exists only once getDialog returns a dialog, so both null checks guard the
      // setup call.
      if (window != null) {
        WindowUtils.setup(0, window, Window.FEATURE_NO_TITLE);
      }
    }
    return v;
  }
  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ((AppCompatImageView)view.findViewById(R.id.iv_close)).setOnClickListener(new DismissClickListener(this, 1));
    ((AppCompatTextView)view.findViewById(R.id.tv_watch_ad)).setOnClickListener(new DoubleRewardClickListener(this, 26));

    // Kept in a public field so code outside this method can reach the loading view after the view
    // is created.
    loadingView = (LoadingView) view.findViewById(R.id.view_loading);
    Analytics.Companion.logSimpleEvent(Analytics.Companion, "PaintingTask_DoubleBucketDialog_onCreate");
  }
}
