/*
 * Checks the watermark dialog of a finished exhibition picture. Setup starts StandInServer, sets
 * StandInAdNetwork.fill, marks exh_sunflower Done and opens the discover tab. It then taps the
 * first exhibition tile and the watermark of the detail dialog that tap opens. Watching the ad
 * should dismiss the dialog, hide the watermark and report the ad as shown, while closing should
 * keep the watermark.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.TaskStateStore;
import com.norsalix.art.Wait;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.ad.network.StandInAdNetwork;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The watermark dialog, opened by a tap on the watermark of a finished picture's detail dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RemoveMarkDialogFragmentTest {
    private TaskDetailDialogFragment detail;

    @Before
    public void openDetail() throws Exception {
        StandInServer.start();
        StandInAdNetwork.fill = true;
        TaskStateStore.setExecuteStatus("exh_sunflower", ExecuteStatus.Done);
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        DiscoverFragment discover = Wait.tab(home, R.id.tab_discover);
        Wait.until(() -> discover.getExhibitionAdapter().getItemCount() >= 1);
        shadowOf(Looper.getMainLooper()).idle();
        discover.binding.rvExhibition.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        detail = (TaskDetailDialogFragment) discover.getChildFragmentManager().findFragmentByTag("task_detail_dialog");
        // The watermark is made visible before the click, so both tests start from a shown
        // watermark.
        detail.ivWaterMark.setVisibility(View.VISIBLE);
        detail.ivWaterMark.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RemoveMarkDialogFragment dialog() {
        // Returns null once the dialog is gone, which is what each test checks after its action.
        return (RemoveMarkDialogFragment) detail.getChildFragmentManager().findFragmentByTag("removeMark");
    }

    @Test
    public void watchingTheAdRemovesTheWatermark() {
        dialog().getView().findViewById(R.id.tv_watch_ad).performClick();
        // Advances the main looper clock by two seconds, so delayed posts from the ad flow run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(dialog());
        assertEquals(View.GONE, detail.ivWaterMark.getVisibility());
        assertTrue(detail.isAdShown());
    }

    @Test
    public void closeKeepsTheWatermark() {
        assertNotNull(dialog());
        dialog().getView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(dialog());
        assertEquals(View.VISIBLE, detail.ivWaterMark.getVisibility());
    }
}
