package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.MyWorksFragment;

/** My Works click listener; the code picks what a click does on the fragment. */
public final class MyWorksActionListener implements View.OnClickListener {
    public final MyWorksFragment fragment;
    public final int code;

    public MyWorksActionListener(MyWorksFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                // The scroll-to-top button takes the current page's list back to its top.
                fragment.scrollToTop();
                break;
            case 1:
                // The collection tab shows its page.
                fragment.pager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }
}
