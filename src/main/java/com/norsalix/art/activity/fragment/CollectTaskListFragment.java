package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.CollectTaskListModel;
import com.ixvonix.lib.PaintingTaskListModel;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

/**
 * My Works' collection page: the pictures the collect toggles keep, the last collected first,
 * finished or not; a tap opens one as in the library.
 */
public final class CollectTaskListFragment extends PaintingTaskListFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvEmpty.setText(R.string.myworks_empty_collection);
    }

    @NonNull
    @Override
    protected Class<? extends PaintingTaskListModel> modelClass() {
        return CollectTaskListModel.class;
    }

    @Override
    protected boolean isLibrary() {
        return false;
    }

    @Override
    protected void showTasks(@NonNull List<PaintingTaskBrief> tasks) {
        paintingTaskAdapter.updateTasks(tasks);
    }
}
