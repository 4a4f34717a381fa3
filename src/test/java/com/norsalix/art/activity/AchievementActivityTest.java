/*
 * Robolectric tests for the achievement screen on a tall 360x1600 dp configuration. One test
 * reaches the screen from the My Works tab's more arrow with two execute-state rows already
 * stored. The other opens it directly for a single badge type. Both wait for the earned-count text
 * to appear, then check how many badges the adapter holds.
 */
package com.norsalix.art.activity;

import static com.norsalix.art.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.Wait;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AchievementActivityTest {
    /**
     * Waits through Wait.until for the TextView to hold exactly the expected text, then asserts it
     * as well. contentEquals compares against the CharSequence the view holds, whatever its span
     * type, without converting it to a String first.
     */
    private static void waitForText(TextView view, String text) {
        until(() -> text.contentEquals(view.getText()));
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void moreArrowOpensAllBadgesWithTheEarnedCount() throws Exception {
        // The inserts run on a separate single-thread executor, and get() blocks until they
        // finish, so both rows exist before the home screen is built. One row is Done and one is
        // Processing, and the screen below must then read 1 of 4 earned.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.companion.getInstance().executeStateDao()
                .insert(new ExecuteState("a", "Done", 1L), new ExecuteState("b", "Processing", 2L))).get();
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        MyWorksFragment myWorks = Wait.tab(home, R.id.tab_my_works);
        myWorks.getView().findViewById(R.id.iv_achievement_more).performClick();
        // The intent the more arrow started is replayed to build the achievement screen, so the
        // screen receives whatever extras the tab put into it.
        Intent started = shadowOf(home).getNextStartedActivity();

        AchievementActivity screen = Robolectric.buildActivity(AchievementActivity.class, started).setup().get();
        waitForText(screen.findViewById(R.id.tv_achievement_count), "1 of 4 earned");
        assertEquals(4, screen.adapter.getItemCount());
    }

    @Test
    public void aTypeShowsOnlyThatBadge() throws Exception {
        // With only the finish_10 type in the intent, the list narrows to that single badge and
        // the count reads 0 of 1.
        Intent intent = new Intent().putExtra(AchievementActivity.KEY_ACHIEVEMENT_TYPE, "finish_10");
        AchievementActivity screen = Robolectric.buildActivity(AchievementActivity.class, intent).setup().get();
        waitForText(screen.findViewById(R.id.tv_achievement_count), "0 of 1 earned");
        assertEquals(1, screen.adapter.getItemCount());
    }
}
