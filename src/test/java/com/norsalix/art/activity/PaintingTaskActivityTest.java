package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.TaskStateStore;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.ad.network.StandInAdNetwork;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import androidx.fragment.app.DialogFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaintingTaskActivityTest {
    @After
    public void dropTheOffer() {
        FirebaseRemoteConfigManager.getInstance().configMap.remove("double_bucket_enable");
    }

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

    private PaintingTaskActivity openWithDoubleBucketOffer() {
        FirebaseRemoteConfigManager.getInstance().configMap.put("double_bucket_enable", true);
        Activity opener = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        return Robolectric.buildActivity(PaintingTaskActivity.class,
                PaintingTaskActivity.createIntent(opener, new PaintingTaskBrief("flop_owl"), "luckyFlop")).setup().get();
    }

    @Test
    public void watchingTheDoubleBucketAdDoublesTheBucket() {
        StandInAdNetwork.fill = true;
        PaintingTaskActivity painting = openWithDoubleBucketOffer();
        DialogFragment offer = (DialogFragment) painting.getSupportFragmentManager().findFragmentByTag("doubleBucket");
        offer.getView().findViewById(R.id.tv_watch_ad).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(painting.doubleBucket);
        assertEquals(View.VISIBLE, painting.findViewById(R.id.tv_double_bucket).getVisibility());
        assertNull(painting.getSupportFragmentManager().findFragmentByTag("doubleBucket"));
    }

    @Test
    public void closingTheDoubleBucketOfferKeepsTheBucket() {
        PaintingTaskActivity painting = openWithDoubleBucketOffer();
        DialogFragment offer = (DialogFragment) painting.getSupportFragmentManager().findFragmentByTag("doubleBucket");
        offer.getView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(painting.doubleBucket);
        assertNull(painting.getSupportFragmentManager().findFragmentByTag("doubleBucket"));
    }
}
