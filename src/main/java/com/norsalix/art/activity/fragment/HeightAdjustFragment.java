package com.norsalix.art.activity.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A page whose adjustable view is resized step by step. */
public class HeightAdjustFragment extends Fragment {
    public View adjustableView;
}
