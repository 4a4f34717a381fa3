package com.norsalix.art.activity.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A page that tells of hints rewarded through its notice view. */
public class HintRewardFragment extends Fragment {
    public View hintRewardNotifyView;
}
