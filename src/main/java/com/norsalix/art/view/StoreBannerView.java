/*
 * Copies the given list into its own tasks list and is visible only while that list is non-empty;
 * calling setTasks with an empty list hides the banner.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.ArrayList;
import java.util.List;

/** The store page's banner of pictures; hidden while it has none. */
public class StoreBannerView extends FrameLayout implements DefaultLifecycleObserver {
    public final List<Object> tasks = new ArrayList<>();

    public StoreBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTasks(List<?> list) {
        tasks.clear();
        // Because the elements are copied, later changes to the caller's list do not reach the
        // banner.
        tasks.addAll(list);
        setVisibility(tasks.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
