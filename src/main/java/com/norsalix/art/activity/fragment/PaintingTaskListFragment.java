package com.norsalix.art.activity.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.BaseFragment;

/** A page listing painting tasks in rvTaskList. */
public class PaintingTaskListFragment extends BaseFragment {
    /** The rewarded-ad level of the list's unlock ads. */
    public static final int AD_LEVEL = 1;
    public RecyclerView rvTaskList;

    @Override
    public void scrollToTop() {
        if (rvTaskList != null) {
            rvTaskList.scrollToPosition(0);
        }
    }
}
