package com.norsalix.art.activity;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The reward screen of a finished module event (not opened in this build). Only the views that
 * the shared animation and title steps reach are declared: its gift and its title.
 */
public class ModuleEventFinishActivity extends BaseActivity {
    public AppCompatImageView ivAnimationGift;
    public TextView tvTitle;
}
