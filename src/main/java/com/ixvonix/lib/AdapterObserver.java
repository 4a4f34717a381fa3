/*
 * With code 2, each new list of task briefs goes into the adapter, and then the dialog's loading
 * view is hidden, so the spinner stays until the recommended pictures arrive. Any other code
 * ignores the update.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.HighlightImageDialog;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

/** List observers keyed by code: 2 the long-press preview shows its recommended pictures. */
public final class AdapterObserver implements Observer<List<PaintingTaskBrief>> {
    public final int code;
    public final PaintingTaskListAdapter adapter;
    public final HighlightImageDialog dialog;

    public AdapterObserver(int code, PaintingTaskListAdapter adapter, HighlightImageDialog dialog) {
        this.code = code;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onChanged(List<PaintingTaskBrief> tasks) {
        if (code == 2) {
            adapter.updateTasks(tasks);
            // loading may be null, so it is checked first; the adapter has already taken the list
            // either way.
            if (dialog.loading != null) {
                dialog.loading.setVisibility(View.GONE);
            }
        }
    }
}
