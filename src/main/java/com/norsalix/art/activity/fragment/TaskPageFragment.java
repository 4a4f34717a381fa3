package com.norsalix.art.activity.fragment;

import androidx.fragment.app.Fragment;

/** A page of tasks; each page reloads its tasks in its own way. */
public abstract class TaskPageFragment extends Fragment {
    public abstract void refresh();
}
