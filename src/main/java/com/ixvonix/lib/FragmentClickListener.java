package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.MyWorksFragment;

/** Click listener shared by several fragments; the code picks what a click does on its owner. */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public FragmentClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 4:
                // My Works: the in-progress tab shows its page.
                ((MyWorksFragment) owner).pager.setCurrentItem(0);
                break;
            default:
                break;
        }
    }
}
