/*
 * A ViewPager of MonthView pages, one for each month from startDate through endDate, that also
 * serves as their MonthView.Host: each page asks it for day backgrounds and whether a day can be
 * chosen, and reports day clicks and drawn cells back to it. The adapter is built lazily by
 * ensureAdapter, which setOnSingleChooseListener, setCurrentItem, getSingleDate and refreshPage
 * call, and it opens on initDate's month clamped into range. The chosen day lives in
 * attrs.singleDate and clickedPosition, and selectRemembered reapplies it whenever a page is
 * created or refreshed. Backgrounds come from the three-entry dateBackgrounds list, picked by
 * comparing the day with today and with the static finishedDates set.
 */
package com.paintColor.calendarview.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvonix.lib.CalendarDate;
import com.ixvonix.lib.CalendarUtils;
import com.ixvonix.lib.MonthView;
import com.ixvonix.lib.SingleChooseListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A month calendar that pages from {@link #startDate} to {@link #endDate} ({year, month[, day]}).
 * One day can be chosen; days after the end date cannot. Each day's background tells whether its
 * picture is finished ({@link #finishedDates}), not, or still to come.
 */
public class CalendarView extends ViewPager implements MonthView.Host {
    /**
     * Fired from onPageSelected once the pager settles on a new page, with the month worked out by
     * yearMonthAt.
     */
    public interface OnPagerChangeListener {
        /** The month on show, {year, month}. */
        void onPagerChanged(int[] yearMonth);
    }

    /**
     * Reached through onDayLoaded for each cell a MonthView reports; only the one listener given
     * to setItemViewLoadListener receives it.
     */
    public interface ItemViewLoadListener {
        /** A day's cell was drawn; the listener may add to it. */
        void onItemViewLoaded(View cell, CalendarDate date);
    }

    /**
     * Holds selection state that outlives page views: MonthPagerAdapter creates and drops
     * MonthViews, so the chosen day is kept here and reapplied to each new page.
     */
    public static final class Attrs {
        @Nullable
        public int[] startDate;
        /** The chosen day, {year, month, day}, or null. */
        @Nullable
        public int[] singleDate;
        /** When set, choosing a day does not move the remembered page. */
        public boolean lockPage;
    }

    /** The days whose pictures are finished, "yyyy-MM-dd"; the opener fills it. */
    public static final Set<String> finishedDates = new HashSet<>();

    /**
     * {year, month} of page 0; yearMonthAt and pageCount count months from here, and a change made
     * after the adapter exists leaves the page count unchanged.
     */
    public int[] startDate = {2023, 1};
    /**
     * Last month with a page; isSelectable refuses any day after it.
     */
    public int[] endDate = CalendarUtils.today();
    /**
     * Month shown first, read only when ensureAdapter builds the adapter.
     */
    public int[] initDate = CalendarUtils.today();
    public final Attrs attrs = new Attrs();
    /** The page and day last chosen. */
    public final int[] clickedPosition = new int[2];
    /**
     * Index of the page on show, kept in step by the onPageSelected listener and set once by
     * ensureAdapter; onDayClick copies it into clickedPosition[0].
     */
    public int currentPosition;
    @Nullable
    public MonthPagerAdapter pagerAdapter;
    /**
     * Index 0 is not finished, 1 finished, 2 still to come; backgroundOf returns 0 for an index
     * the list does not reach, so an empty list gives every day 0.
     */
    private List<Integer> dateBackgrounds = new ArrayList<>();
    @Nullable
    private OnPagerChangeListener pagerChangeListener;
    @Nullable
    private SingleChooseListener singleChooseListener;
    @Nullable
    private ItemViewLoadListener itemViewLoadListener;

    public CalendarView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Registered once here, so currentPosition follows swipes as well as setCurrentItem calls.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                if (pagerChangeListener != null) {
                    pagerChangeListener.onPagerChanged(yearMonthAt(position));
                }
            }
        });
    }

    /** {year, month} of a page. */
    public int[] yearMonthAt(int position) {
        // Counts months from year 0 with zero-based months, adds the page, then splits the total
        // back. Example: start {2023, 1}, page 14 gives 24276 + 14 = 24290; 24290 / 12 = 2024 and
        // 24290 % 12 + 1 = 3, so March 2024.
        int months = startDate[0] * 12 + startDate[1] - 1 + position;
        return new int[]{months / 12, months % 12 + 1};
    }

    private int pageCount() {
        // Months from start to end, both inclusive, never fewer than one. Example: {2023, 1} to
        // {2024, 3} gives 12 + 3 - 1 + 1 = 15 pages; an end before the start still yields one
        // page.
        return Math.max(1, (endDate[0] - startDate[0]) * 12 + endDate[1] - startDate[1] + 1);
    }

    /**
     * Runs its body only on first use, so startDate, endDate and initDate must be set before any
     * call that reaches here.
     */
    private void ensureAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new MonthPagerAdapter(pageCount());
            setAdapter(pagerAdapter);
            int initPage = (initDate[0] - startDate[0]) * 12 + initDate[1] - startDate[1];
            // Clamped to 0..count-1, so an initDate outside the range opens the first or last
            // month. Example: start {2023, 1} and init {2024, 3} give page 12 + 3 - 1 = 14.
            currentPosition = Math.max(0, Math.min(pagerAdapter.count - 1, initPage));
            // Calls the ViewPager method directly, skipping this class's override, which only adds
            // an ensureAdapter call.
            super.setCurrentItem(currentPosition, false);
        }
    }

    public boolean isInRange(int[] date) {
        // Inclusive at both ends.
        return CalendarUtils.compare(date, startDate) >= 0 && CalendarUtils.compare(date, endDate) <= 0;
    }

    /** Backgrounds of a day not finished, finished and still to come, in that order. */
    public void setDateBackgrounds(List<Integer> backgrounds) {
        // Copies the list, so later edits to the caller's list leave the colours as they are; only
        // pages that already exist are redrawn.
        dateBackgrounds = new ArrayList<>(backgrounds);
        refreshPages();
    }

    public void setOnPagerChangeListener(@Nullable OnPagerChangeListener listener) {
        pagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(@Nullable SingleChooseListener listener) {
        singleChooseListener = listener;
        // Setting this listener is enough to build the adapter and fill the pager.
        ensureAdapter();
    }

    public void setItemViewLoadListener(@Nullable ItemViewLoadListener listener) {
        itemViewLoadListener = listener;
        refreshPages();
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Builds the pages first, so the index is applied to a pager that has them.
        ensureAdapter();
        super.setCurrentItem(item, smoothScroll);
    }

    /** The chosen day, or null. */
    @Nullable
    public CalendarDate getSingleDate() {
        ensureAdapter();
        int[] date = attrs.singleDate;
        // Needs all three parts; a two-part {year, month} array also yields null.
        return date == null || date.length < 3 ? null : new CalendarDate(date[0], date[1], date[2]);
    }

    /** Draws a page again, with the day last chosen on it. */
    public void refreshPage(int position) {
        ensureAdapter();
        // Null when the page is not currently instantiated; nothing is drawn then, and
        // selectRemembered runs later when the page is created.
        MonthView monthView = pagerAdapter.monthViews.get(position);
        if (monthView != null) {
            selectRemembered(monthView, position);
            monthView.refresh();
        }
    }

    /**
     * Unlike refreshPage, it does not reapply the remembered selection, and it does nothing before
     * the adapter exists.
     */
    private void refreshPages() {
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.monthViews.size(); i++) {
                pagerAdapter.monthViews.valueAt(i).refresh();
            }
        }
    }

    private void selectRemembered(MonthView monthView, int position) {
        int[] chosen = attrs.singleDate;
        // The click record wins when it belongs to this page: [1] holds the day, or 0 for none,
        // and [0] the page. Example: with lockPage set and [0] at 2, choosing day 12 on page 5
        // makes page 2 show day 12 of its own month the next time it is drawn.
        if (clickedPosition[1] != 0 && clickedPosition[0] == position) {
            monthView.lastSelected = new CalendarDate(monthView.year, monthView.month, clickedPosition[1]);
        } else if (chosen != null && chosen.length >= 3 && chosen[0] == monthView.year && chosen[1] == monthView.month) {
            monthView.lastSelected = new CalendarDate(chosen[0], chosen[1], chosen[2]);
        } else {
            monthView.lastSelected = null;
        }
    }

    @Override
    public int backgroundOf(@NonNull CalendarDate date) {
        // The future test comes first, so a future date listed in finishedDates still gets state
        // 2; otherwise the state is 1 when date.getDate() is listed and 0 when it is not.
        int state = CalendarUtils.compare(date.toArray(), CalendarUtils.today()) > 0 ? 2
                : finishedDates.contains(date.getDate()) ? 1 : 0;
        return state < dateBackgrounds.size() ? dateBackgrounds.get(state) : 0;
    }

    @Override
    public boolean isSelectable(@NonNull CalendarDate date) {
        // Only days from startDate through endDate can be chosen.
        return isInRange(date.toArray());
    }

    @Override
    public void onDayClick(@NonNull MonthView monthView, @NonNull CalendarDate date, @NonNull View cell) {
        // A second tap on the selected day clears the view, attrs.singleDate and the remembered
        // day, then reports onCancel; clickedPosition[0] is left as it was.
        if (date.equals(monthView.lastSelected)) {
            monthView.clearSelection();
            attrs.singleDate = null;
            clickedPosition[1] = 0;
            if (singleChooseListener != null) {
                singleChooseListener.onCancel();
            }
            return;
        }
        // Every live page is cleared first, so only one day stays selected across months.
        for (int i = 0; i < pagerAdapter.monthViews.size(); i++) {
            pagerAdapter.monthViews.valueAt(i).clearSelection();
        }
        monthView.selectDay(date, cell, 0, true);
        attrs.singleDate = date.toArray();
        // With lockPage set, the remembered page stays put while the day changes; see
        // selectRemembered.
        if (!attrs.lockPage) {
            clickedPosition[0] = currentPosition;
        }
        // Only the day number is kept; it is reapplied to whichever month sits at
        // clickedPosition[0].
        clickedPosition[1] = date.day;
        if (singleChooseListener != null) {
            singleChooseListener.onChoose(date);
        }
    }

    @Override
    public void onDayLoaded(@NonNull View cell, @NonNull CalendarDate date) {
        if (itemViewLoadListener != null) {
            itemViewLoadListener.onItemViewLoaded(cell, date);
        }
    }

    /** The month pages; a page's view is kept in {@link #monthViews} while it exists. */
    public final class MonthPagerAdapter extends PagerAdapter {
        public final int count;
        /**
         * Keyed by page index; holds only pages between instantiateItem and destroyItem, so a
         * lookup for any other page returns null.
         */
        public final SparseArray<MonthView> monthViews = new SparseArray<>();

        MonthPagerAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int[] yearMonth = yearMonthAt(position);
            // Each page gets a new MonthView hosted by this CalendarView; views are not reused.
            MonthView monthView = new MonthView(getContext(), yearMonth[0], yearMonth[1], CalendarView.this);
            // The selection is applied before the first refresh, so the page draws with it.
            selectRemembered(monthView, position);
            monthView.refresh();
            monthViews.put(position, monthView);
            container.addView(monthView);
            return monthView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            // Dropped here, so refreshPages and onDayClick skip pages that no longer exist.
            monthViews.remove(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the key, so an identity check is enough.
            return view == object;
        }
    }
}
