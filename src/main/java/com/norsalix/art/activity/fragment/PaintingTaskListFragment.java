package com.norsalix.art.activity.fragment;

import androidx.fragment.app.Fragment;

/** The library's task list page. */
public class PaintingTaskListFragment extends Fragment {
    /** The rewarded-ad level of the list's unlock ads. */
    public static final int AD_LEVEL = 1;
}
