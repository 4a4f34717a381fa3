package com.norsalix.art.activity.fragment;

import androidx.fragment.app.Fragment;

/** A page of switches; its owner hears each change. */
public class SwitchFragment extends Fragment {
    /** Hears a switch being turned on or off. */
    public interface SwitchChangeListener {
        void onSwitchChanged(boolean checked);
    }
}
