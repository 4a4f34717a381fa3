package com.norsalix.art.activity.fragment;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.ClickHandler;
import com.norsalix.art.model.ExecuteStatus;

/**
 * The pages of the My Works tab: 0 in progress, 1 done (both the player's local works), 2 collection
 * and 3 upload. Nothing in the program uploads works, so the upload page stays empty.
 */
public final class MyWorksPagerAdapter extends FragmentPagerAdapter {
    public static final int PAGE_COUNT = 4;

    public final FragmentActivity activity;
    /** Hears true when a page enters edit mode and false when it leaves it. */
    public ClickHandler<? super Boolean, ?> onEditModeChanged;
    /** Hears every scroll of a page's list. */
    public LocalTaskListFragment.OnScrollListener onScrollListener;
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public MyWorksPagerAdapter(FragmentActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return LocalTaskListFragment.newInstance(ExecuteStatus.Processing);
            case 1:
                return LocalTaskListFragment.newInstance(ExecuteStatus.Done);
            case 2:
                return new CollectTaskListFragment();
            default:
                return new Fragment(R.layout.page_empty);
        }
    }

    /** Also hands the page its listeners, for new pages and for pages the fragment manager kept. */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment page = (Fragment) super.instantiateItem(container, position);
        if (page instanceof LocalTaskListFragment) {
            LocalTaskListFragment listPage = (LocalTaskListFragment) page;
            listPage.onEditModeChanged = this.onEditModeChanged;
            listPage.onScrollListener = this.onScrollListener;
        }
        pages.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        pages.remove(position);
    }

    /** The page at position, or null while it is not made. */
    public Fragment getFragment(int position) {
        return pages.get(position);
    }
}
