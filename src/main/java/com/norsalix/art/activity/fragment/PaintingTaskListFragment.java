package com.norsalix.art.activity.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.BaseFragment;

/** A page listing painting tasks in rvTaskList. */
public class PaintingTaskListFragment extends BaseFragment {
    public RecyclerView rvTaskList;

    @Override
    public void scrollToTop() {
        if (rvTaskList != null) {
            rvTaskList.scrollToPosition(0);
        }
    }
}
