package com.norsalix.art.activity.fragment;

import androidx.fragment.app.Fragment;

/** A page holding a switch; its host hears the switch through SwitchChangeListener. */
public class SwitchFragment extends Fragment {
    public interface SwitchChangeListener {
        void onSwitchChanged(boolean checked);
    }
}
