package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.coloring.games.paint.by.number.magic.color.R;

/**
 * A short dialog of the Halloween daily: a message (its argument "message"), an optional picture
 * ("image"), a confirm button and, where the dialog has one, a cancel button.
 */
public class MessageDialogFragment extends BaseDialogFragment {
    protected static Bundle args(String message, @Nullable String image, boolean cancelable) {
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("image", image);
        args.putBoolean("has_cancel", cancelable);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_daily_badge_message, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.tv_message)).setText(args.getString("message"));
        ImageView image = view.findViewById(R.id.iv_image);
        if (args.getString("image") != null) {
            Glide.with(this).load(args.getString("image")).into(image);
        } else {
            image.setVisibility(View.GONE);
        }
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            onConfirm();
            dismissAllowingStateLoss();
        });
        View cancel = view.findViewById(R.id.btn_cancel);
        cancel.setVisibility(args.getBoolean("has_cancel") ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(v -> {
            onCancelClick();
            dismissAllowingStateLoss();
        });
    }

    /** The confirm button was tapped (the dialog then closes). */
    protected void onConfirm() {
    }

    /** The cancel button was tapped (the dialog then closes). */
    protected void onCancelClick() {
    }
}
