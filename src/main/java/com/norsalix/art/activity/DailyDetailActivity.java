package com.norsalix.art.activity;

import com.norsalix.art.view.ItemClickCollectView;

/** The daily pictures' detail screen, with its collect animation. */
public class DailyDetailActivity extends BaseActivity {
    public ItemClickCollectView collectAnimation;
}
