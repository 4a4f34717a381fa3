package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.TaskStateStore;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaintingTaskActivityTest {
    @Test
    public void opensTheTaskItIsSentAndMarksItFinished() {
        Activity opener = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        PaintingTaskActivity painting = Robolectric.buildActivity(PaintingTaskActivity.class,
                PaintingTaskActivity.createIntent(opener, new PaintingTaskBrief("flop_owl"), "luckyFlop")).setup().get();
        assertEquals("Painting flop_owl", ((TextView) painting.findViewById(R.id.tv_task_title)).getText().toString());
        assertEquals(ExecuteStatus.Processing, TaskStateStore.getExecuteStatus("flop_owl"));

        painting.findViewById(R.id.tv_finish).performClick();
        assertEquals(ExecuteStatus.Done, TaskStateStore.getExecuteStatus("flop_owl"));
        assertTrue(painting.isFinishing());
    }
}
