package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.activity.PaintingTaskListActivity;

/** Click listener of a fragment and its activity; the code picks what a click does. */
public final class NewBadgeClickListener implements View.OnClickListener {
    public final int code;
    public final Fragment fragment;
    public final FragmentActivity activity;

    public NewBadgeClickListener(int code, Fragment fragment, FragmentActivity activity) {
        this.code = code;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 12:
                // My Works: the "new" button goes to the library to start a new picture.
                if (activity instanceof PaintingTaskListActivity) {
                    ((PaintingTaskListActivity) activity).bottomNavigation.setSelectedItemId(R.id.tab_library);
                }
                break;
            default:
                break;
        }
    }
}
