/*
 * Robolectric tests of DailyTaskAdapter's row types, bound views and month folding on a fixed
 * four-row list: a day, a March 2026 month header, and two more days, with 2026-03-04 marked
 * finished. bound creates and binds a holder for one position the way the RecyclerView would,
 * using the grid-laid-out parent. DailyConfig's mode, style and month-suffix flag are global, so
 * the @After method puts them back.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Point;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailyTaskAdapterTest {
    private DailyTaskAdapter adapter;
    private RecyclerView parent;

    private static PaintingTaskBrief day(String id, String date) {
        PaintingTaskBrief brief = new PaintingTaskBrief(id);
        brief.date = date;
        return brief;
    }

    @Before
    public void setUp() {
        PaintingTaskListActivity activity = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        adapter = new DailyTaskAdapter(activity);
        parent = new RecyclerView(activity);
        parent.setLayoutManager(new GridLayoutManager(activity, 4));
        // Row order: d5 at 0, the header at 1, d4 at 2 and d3 at 3.
        List<PaintingTaskBrief> rows = Arrays.asList(day("d5", "2026-03-05"), PaintingTaskBrief.monthHeader("2026", "3"),
                day("d4", "2026-03-04"), day("d3", "2026-03-03"));
        adapter.submitList(PagedLists.of(rows));
        // Only d4's date is finished; in progress mode its row shows no lock, while d3's does.
        adapter.setFinishedDates(new ArrayList<>(Arrays.asList("2026-03-04")));
    }

    @After
    public void plainLook() {
        DailyConfig.setMode(null);
        DailyConfig.setStyle(null);
        DailyConfig.showMonthSuffix.setValue(false);
    }

    private RecyclerView.ViewHolder bound(int position) {
        // Uses the view type for the position, so the holder class matches the one the adapter
        // binds.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void rowTypesAreCardHeaderDateAndHidden() {
        // Row 0 is type 1, the header 3 and a plain day 2; position 4, one past the last row,
        // reports 0.
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(3, adapter.getItemViewType(1));
        assertEquals(2, adapter.getItemViewType(2));
        assertEquals(0, adapter.getItemViewType(4));
        // in progress mode the first day is a plain date cell
        DailyConfig.setMode("progress");
        assertEquals(2, adapter.getItemViewType(0));
    }

    @Test
    public void daysNotOpenedShowTheLockInProgressMode() {
        DailyConfig.setMode("progress");
        DailyTaskAdapter.DailyDateViewHolder opened = (DailyTaskAdapter.DailyDateViewHolder) bound(2);
        DailyTaskAdapter.DailyDateViewHolder locked = (DailyTaskAdapter.DailyDateViewHolder) bound(3);
        assertEquals(View.GONE, opened.getLockView().getVisibility());
        assertEquals(View.VISIBLE, locked.getLockView().getVisibility());
        // The label shows the day of the month without its leading zero.
        assertEquals("3", locked.getDateLabelView().getText().toString());
    }

    @Test
    public void monthHeaderNamesTheMonthWithTheYearWhenAsked() {
        DailyTaskAdapter.DailyMonthViewHolder header = (DailyTaskAdapter.DailyMonthViewHolder) bound(1);
        // The month number "3" from the header row is shown as the month's name.
        assertEquals("March", header.getMonthTextView().getText().toString());

        DailyConfig.showMonthSuffix.setValue(true);
        header = (DailyTaskAdapter.DailyMonthViewHolder) bound(1);
        assertEquals("March 2026", header.getMonthTextView().getText().toString());
    }

    @Test
    public void foldedMonthHidesItsDaysButKeepsHeaderAndCard() {
        DateMonthFilter filter = new DateMonthFilter(adapter);
        // The key pair is (month, year); with March folded, the filter keeps row 0 and the header
        // but drops the day at 2.
        adapter.getSelectedKeys().add(new kotlin.Pair<>("3", "2026"));
        assertEquals(true, filter.invoke(0, adapter.getTaskAt(0)));
        assertEquals(true, filter.invoke(1, adapter.getTaskAt(1)));
        assertFalse(filter.invoke(2, adapter.getTaskAt(2)));
    }

    @Test
    public void todayGiftStaysOpenOnceOpened() {
        DailyConfig.setStyle("today_gift");
        List<PaintingTaskBrief> opened = new ArrayList<>();
        // Records the tapped task instead of opening anything.
        adapter.actionListener = new PaintingTaskListAdapter.TaskActionListener() {
            @Override
            public void onTaskClick(@NonNull Point point,
                    @NonNull PaintingTaskBrief task) {
                opened.add(task);
            }
        };
        DailyTaskAdapter.DailyTodayViewHolder today = (DailyTaskAdapter.DailyTodayViewHolder) bound(0);
        // The gift cover shows until the gift is opened.
        assertEquals(View.VISIBLE, today.getBlindsView().getVisibility());

        today.getOpenGiftText().performClick();
        assertEquals(View.GONE, today.getBlindsView().getVisibility());
        assertEquals("d5", opened.get(0).getId());
        // Binding again creates a new holder, yet the cover stays hidden, so the opened state is
        // kept outside the holder.
        today = (DailyTaskAdapter.DailyTodayViewHolder) bound(0);
        assertEquals(View.GONE, today.getBlindsView().getVisibility());
    }
}
