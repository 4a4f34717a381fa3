package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.view.StoreBannerView;

import java.util.List;

/** Feeds a store banner view with its pictures; code 0 is the promotion page's banner. */
public final class StoreBannerObserver implements Observer<Object> {
    public final int code;
    public final Object owner;
    public final StoreBannerView view;

    public StoreBannerObserver(int code, Object owner, StoreBannerView view) {
        this.code = code;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onChanged(Object value) {
        if (code == 0 && value instanceof List) {
            view.setTasks((List<?>) value);
        }
    }
}
