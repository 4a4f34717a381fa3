package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The other lists on the same base: the module's daily grid and the ranking. */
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
    }

    @Test
    public void rankingTagsTheFirstThreeApart() {
        RankingListAdapter adapter = new RankingListAdapter(activity);
        List<PaintingTaskBrief> ranked = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ranked.add(new PaintingTaskBrief("r" + i));
        }
        adapter.updateTasks(ranked);
        FrameLayout parent = new FrameLayout(activity);
        int[] tags = {R.drawable.img_ranking_tag1, R.drawable.img_ranking_tag2, R.drawable.img_ranking_tag3,
                R.drawable.img_ranking_tag4, R.drawable.img_ranking_tag4};
        for (int position = 0; position < 5; position++) {
            RankingListAdapter.RankingViewHolder holder = (RankingListAdapter.RankingViewHolder) adapter.createViewHolder(parent, 0);
            adapter.bindViewHolder(holder, position);
            assertEquals(String.valueOf(position + 1), holder.rankingText.getText().toString());
            assertEquals(tags[position], shadowOf(holder.rankingText.getBackground()).getCreatedFromResId());
        }
    }
}
