package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

/** Base of the home screen's tab pages. */
public abstract class BaseFragment extends Fragment {
    /** Scrolls the page back to its top; the home screen calls it when the page's tab is tapped again. */
    public void scrollToTop() {
    }

    /** Drops the views a page keeps between showings (pages that keep none have nothing to drop). */
    public void clearCachedViews() {
    }
}
