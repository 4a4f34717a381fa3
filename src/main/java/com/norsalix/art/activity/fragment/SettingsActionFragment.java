package com.norsalix.art.activity.fragment;

import androidx.fragment.app.Fragment;

/** The settings actions; its owner runs them. */
public class SettingsActionFragment extends Fragment {
    /** Runs a settings action the player picked. */
    public interface Listener {
        void onClearCacheClick();
    }
}
