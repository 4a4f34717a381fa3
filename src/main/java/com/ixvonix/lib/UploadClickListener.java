package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.MyWorksFragment;

/** Click listener; the code picks what a click does on its owner. */
public final class UploadClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public UploadClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                // My Works: the upload tab shows its page.
                ((MyWorksFragment) owner).pager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }
}
