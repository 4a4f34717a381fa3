/*
 * Checks the bonus dialog that the finish greeting for lib_rose opens: it picks the next picture
 * that is neither already picked nor finished, adds it to the prefBonusTaskIdSet preference, and
 * starts painting it when its button is tapped. Each test first seeds the picked set and the
 * finished statuses and sets picked to the size of the seeded set. It then calls open, which
 * builds the greeting and waits for the dialog to act. The bonus_reward_enable entry is put into
 * the remote config map before each test and removed after it, so it does not carry over into
 * other tests.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.TaskStateStore;
import com.norsalix.art.Wait;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.TaskFinishGreetActivity;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.server.StandInServer;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

/** The bonus picture, offered by the greeting that follows a finished painting. */
@RunWith(RobolectricTestRunner.class)
public class BonusRewardDialogTest {
    /**
     * Kept as a field so that, after open returns, a test can read from this activity's shadow
     * which activity it started.
     */
    private TaskFinishGreetActivity greet;

    @Before
    public void serve() throws Exception {
        StandInServer.start();
        // Without this entry the greeting offers no bonus. The entry goes into the map held by
        // getInstance(), which outlives the test, so dropTheBonus removes it again.
        FirebaseRemoteConfigManager.getInstance().configMap.put("bonus_reward_enable", true);
    }

    @After
    public void dropTheBonus() {
        FirebaseRemoteConfigManager.getInstance().configMap.remove("bonus_reward_enable");
    }

    /**
     * The wait ends when the dialog is missing, when it is detached, or when the picked set's size
     * differs from picked. For example, with picked 3 and three seeded ids, the wait ends when a
     * fourth id is added or when the dialog closes itself. The dialog is read once, before the
     * wait, so the lambda can capture it.
     */
    private BonusRewardDialog open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskFinishGreetActivity.class).putExtra("extra_id", "lib_rose");
        greet = Robolectric.buildActivity(TaskFinishGreetActivity.class, intent).setup().get();
        BonusRewardDialog dialog = (BonusRewardDialog) greet.getSupportFragmentManager().findFragmentByTag("bonusReward");
        Wait.until(() -> dialog == null || !dialog.isAdded() || Prefs.getStringSet("prefBonusTaskIdSet").size() != picked);
        return dialog;
    }

    /**
     * Size of the picked set before the dialog picks. It stays 0 in the first test, because JUnit
     * makes a new instance for each test method, so open waits there for the first id to arrive.
     */
    private int picked;

    @Test
    public void theFirstBonusIsTheFirstPictureAndOpensIt() throws Exception {
        BonusRewardDialog dialog = open();
        // When nothing has been picked yet, the pick is lib_rose, which is also the picture the
        // greeting was opened for.
        assertEquals(new HashSet<>(Arrays.asList("lib_rose")), Prefs.getStringSet("prefBonusTaskIdSet"));
        dialog.getView().findViewById(R.id.tv_button).performClick();
        Intent painting = shadowOf(greet).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals("lib_rose", painting.getStringExtra(PaintingTaskActivity.EXTRA_TASK_ID));
    }

    @Test
    public void laterBonusesSkipPicturesPickedOrFinished() throws Exception {
        // Three pictures are already picked and three are finished, so the pick has to skip all
        // six. lib_forest is the one expected to be added.
        Prefs.putStringSet("prefBonusTaskIdSet", new HashSet<>(Arrays.asList("lib_rose", "lib_whale", "lib_parrot")));
        for (String done : new String[]{"lib_mandala", "lib_train", "lib_cat"}) {
            TaskStateStore.setExecuteStatus(done, ExecuteStatus.Done);
        }
        picked = 3;
        open();
        assertTrue(Prefs.getStringSet("prefBonusTaskIdSet").contains("lib_forest"));
    }

    @Test
    public void withNothingLeftTheBonusCloses() throws Exception {
        // Every picture named here is either picked or finished, so the dialog has nothing to
        // offer and removes itself. That ends open's wait through the not-added branch.
        Prefs.putStringSet("prefBonusTaskIdSet", new HashSet<>(Arrays.asList("lib_rose", "lib_whale", "lib_parrot", "lib_forest")));
        for (String done : new String[]{"lib_mandala", "lib_train", "lib_cat"}) {
            TaskStateStore.setExecuteStatus(done, ExecuteStatus.Done);
        }
        picked = 4;
        open();
        assertNull(greet.getSupportFragmentManager().findFragmentByTag("bonusReward"));
    }
}
