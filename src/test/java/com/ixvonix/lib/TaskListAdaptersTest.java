package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The other lists on the same base: the module's daily grid. */
@RunWith(RobolectricTestRunner.class)
public class TaskListAdaptersTest {
    private final PaintingTaskListActivity activity = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();

    private static PaintingTaskBrief day(String id, String date) {
        PaintingTaskBrief brief = new PaintingTaskBrief(id);
        brief.date = date;
        return brief;
    }

    @Test
    public void moduleDailyGridStartsEachMonthOnANewRow() {
        DailyDetailAdapter adapter = new DailyDetailAdapter(activity, 2);
        adapter.updateTasks(Arrays.asList(day("a", "2024-03-02"), day("b", "2024-03-01"), day("c", "2024-02-29"),
                day("future", "2999-01-01")));
        // after the first cell (a row of its own), March has one day on a row of two: one padding
        // cell, then February starts a new row; days to come are left out
        assertEquals(4, adapter.getItemCount());
        assertEquals("b", adapter.getTaskAt(1).getId());
        assertNull(adapter.getTaskAt(2));
        assertEquals("c", adapter.getTaskAt(3).getId());
        assertEquals(0, adapter.getItemViewType(2));

        // a day to come at the head of the list leaves no padding before the first kept day
        adapter.updateTasks(Arrays.asList(day("future", "2999-01-01"), day("a", "2024-03-02"), day("b", "2024-03-01")));
        assertEquals("a", adapter.getTaskAt(0).getId());
        assertEquals("b", adapter.getTaskAt(1).getId());
    }
}
