/*
 * Inflates the daily image layout and reads one task from the arguments. With no task, the title
 * says that all are finished and the colour button is hidden. Otherwise the title carries the
 * task's date, the preview loads through Glide when a URL is present, and the colour button passes
 * the task to the handler before the dialog closes.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.ClickHandler;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Shown when a finished day is picked on the daily calendar: offers the latest day not finished
 * yet ("latestTaskInfo"); its button hands that task to {@link #taskSelectListener}.
 */
public class DailyImageDialog extends DialogFragment {
    /**
     * This is a field, so a recreated dialog has no handler, and its colour button then only
     * closes the dialog.
     */
    @Nullable
    public ClickHandler taskSelectListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_daily_image, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments and a missing key both lead to null, which takes the all-finished
        // branch below.
        PaintingTaskBrief latest = getArguments() == null ? null
                : (PaintingTaskBrief) getArguments().getSerializable("latestTaskInfo");
        TextView title = view.findViewById(R.id.tv_title);
        TextView color = view.findViewById(R.id.tv_color);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        if (latest == null) {
            title.setText(R.string.daily_all_finished);
            color.setVisibility(View.GONE);
            return;
        }
        // The task's date is formatted into the string resource.
        title.setText(getString(R.string.daily_next_picture, latest.getDate()));
        String preview = latest.getPreview(false, false);
        // A null preview URL leaves the image view as the layout defines it.
        if (preview != null) {
            Glide.with(this).load(preview).into((ImageView) view.findViewById(R.id.iv_preview));
        }
        color.setOnClickListener(v -> {
            if (taskSelectListener != null) {
                // The handler runs before dismiss, while the dialog is still attached.
                taskSelectListener.invoke(latest);
            }
            dismiss();
        });
    }
}
