package com.norsalix.art.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.DailyTaskViewModel;
import com.norsalix.art.view.ItemClickCollectView;

/**
 * The daily pictures' detail screen, with its collect animation: it holds the daily list and
 * reloads it on a pull to refresh.
 */
public class DailyDetailActivity extends BaseActivity {
    public ItemClickCollectView collectAnimation;
    public boolean isRefreshing;
    public DailyTaskViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new ViewModelProvider(this).get(DailyTaskViewModel.class);
        model.loading.observe(this, loading -> isRefreshing = Boolean.TRUE.equals(loading));
        model.refresh();
    }
}
