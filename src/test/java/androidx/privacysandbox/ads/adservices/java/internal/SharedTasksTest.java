/*
 * Robolectric tests that run SharedCallbacks objects and repository jobs as RxJava Completables
 * and check what they leave behind: unlocked pictures, a GIF copied to Downloads, a filtered GIF
 * list, module progress saved in the database, a cache check, and purchases gathered from the
 * billing client. The run helper subscribes each task on the background scheduler and polls with
 * Wait.until until an outcome is set. The picture tests assign the static home activity after
 * starting the server, and detailOfHarbour opens the detail dialog from Discover's exhibition list
 * on that activity.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PaidStore;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.GifListRepository;
import com.ixvonix.lib.ModuleEventRepository;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.TaskStateStore;
import com.ixvonix.lib.UnlockTaskViewModel;
import com.ixvonix.lib.WorkSchedulers;
import com.norsalix.art.Wait;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.GifInfo;
import com.norsalix.art.model.GifInfoList;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.server.StandInServer;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The background tasks that SharedCallbacks runs for the app's screens and stores. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SharedTasksTest {
    /** How a task ended: null while running, "done", or the error's message. */
    private static String[] run(Completable task) {
        // A one-slot array, so the lambdas can write the result; it stays null until the task
        // ends.
        String[] outcome = new String[1];
        // subscribeOn moves the work onto WorkSchedulers.BACKGROUND; a failure becomes "error "
        // plus its message, which callers compare exactly, as with "error No task to save".
        task.subscribeOn(Schedulers.from(WorkSchedulers.BACKGROUND))
                .subscribe(() -> outcome[0] = "done", error -> outcome[0] = "error " + error.getMessage());
        // Blocks until the task has finished, so run returns a settled outcome.
        Wait.until(() -> outcome[0] != null);
        return outcome;
    }

    /**
     * Static so detailOfHarbour can reach it; each test that uses it assigns it first.
     */
    private static PaintingTaskListActivity home;

    /** The detail of a finished exhibition picture, as Discover opens it. */
    private static TaskDetailDialogFragment detailOfHarbour() {
        // Marked finished before the list loads, so the detail opened is of a finished picture.
        TaskStateStore.setExecuteStatus("exh_harbour", ExecuteStatus.Done);
        DiscoverFragment discover = Wait.tab(home, R.id.tab_discover);
        // The click targets position 1, so at least two rows must be present.
        Wait.until(() -> discover.getExhibitionAdapter().getItemCount() > 1);
        discover.binding.rvExhibition.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idles the main looper, so the click's dialog transaction is committed before the lookup
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
        TaskDetailDialogFragment detail =
                (TaskDetailDialogFragment) discover.getChildFragmentManager().findFragmentByTag("task_detail_dialog");
        // The dialog fills in its task after it opens, so the helper waits until the task is there
        // before returning.
        Wait.until(() -> detail.getTask() != null);
        return detail;
    }

    @Test
    public void diamondUnlockFromTheDailyListAndTheDetailKeepsThePictureUnlocked() throws Exception {
        StandInServer.start();
        home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        DailyTaskFragment daily = Wait.tab(home, R.id.tab_daily);
        // Position 2 is read, so at least three rows must have loaded.
        Wait.until(() -> daily.paintingTaskAdapter.getItemCount() > 2);
        PaintingTaskBrief day = daily.paintingTaskAdapter.getTaskAt(2);
        // Checked first, so the later assertTrue shows it was the callback that unlocked the
        // picture.
        assertFalse(UnlockTaskViewModel.isUnlocked(day.getId()));
        // Completable.create uses the SharedCallbacks as its subscribe callback; "done" means it
        // signalled completion.
        assertEquals("done", run(Completable.create(new SharedCallbacks(14, daily, day)))[0]);
        assertTrue(UnlockTaskViewModel.isUnlocked(day.getId()));

        TaskDetailDialogFragment detail = detailOfHarbour();
        // A brief built from the id alone, not taken from any list; the unlock is checked by that
        // id.
        PaintingTaskBrief fox = new PaintingTaskBrief("exh_fox");
        assertEquals("done", run(Completable.create(new SharedCallbacks(16, detail, fox)))[0]);
        assertTrue(UnlockTaskViewModel.isUnlocked("exh_fox"));
    }

    @Test
    public void theDetailsGifIsCopiedToDownloadsAndWithoutATaskTheCopyFails() throws Exception {
        StandInServer.start();
        home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        TaskDetailDialogFragment detail = detailOfHarbour();
        // Six bytes written as the picture's animation file; the saved copy must match them byte
        // for byte.
        byte[] gif = {'G', 'I', 'F', '8', '9', 'a'};
        Files.write(new File(PaintingTask.getAnimGif(home, "exh_harbour")).toPath(), gif);

        assertEquals("done", run(Completable.create(new SharedCallbacks(15, detail, home)))[0]);
        // The copy is expected in the public Downloads folder, named after the task id.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "exh_harbour.gif");
        assertArrayEquals(gif, Files.readAllBytes(saved.toPath()));

        // A fresh TaskDetailDialogFragment has no task, so the callback fails with this message.
        assertEquals("error No task to save", run(Completable.create(new SharedCallbacks(15, new TaskDetailDialogFragment(), home)))[0]);
    }

    /**
     * Builds a GifInfo with only its type and reference key set.
     */
    private static GifInfo gif(int type, String key) {
        GifInfo info = new GifInfo();
        info.gifType = type;
        info.referenceKey = key;
        return info;
    }

    @Test
    public void gifListKeepsTheShowableBannersAndHonoursTheDefaultGifSwitch() {
        GifInfo standard = gif(1, null);
        GifInfo princess = gif(16, "PRINCESS_EVENT");
        GifInfoList list = new GifInfoList();
        // Four entries: type 1, type 7, type 16 keyed PRINCESS_EVENT and type 16 keyed gone_event;
        // only the first and third are expected back, in their input order.
        list.setGifList(new ArrayList<>(Arrays.asList(standard, gif(7, null), princess, gif(16, "gone_event"))));
        GifListRepository repository = new GifListRepository();
        assertEquals("done", run(repository.update(list))[0]);
        assertEquals(Arrays.asList(standard, princess), repository.gifInfoList.getGifList());

        FirebaseRemoteConfigManager config = FirebaseRemoteConfigManager.getInstance();
        // With this flag false, the entry of type 1 is dropped too and only the PRINCESS_EVENT
        // entry stays.
        config.configMap.put("default_gif_enable", false);
        try {
            assertEquals("done", run(repository.update(list))[0]);
            assertEquals(Collections.singletonList(princess), repository.gifInfoList.getGifList());
        } finally {
            // Removed in finally, so the flag does not carry into other tests even when an
            // assertion fails.
            config.configMap.remove("default_gif_enable");
        }
    }

    @Test
    public void moduleEventPicturesGetTheirProgressAndAreRecordedInTheDatabase() {
        // The stored status is what restore is expected to copy onto the matching brief.
        TaskStateStore.setExecuteStatus("m_done", ExecuteStatus.Done);
        // Claimed rewards are stored under KEY_CLAIMED_REWARDS followed by the module id.
        Prefs.putStringSet(TaskStateStore.KEY_CLAIMED_REWARDS + "module_1", new HashSet<>(Collections.singleton("reward_a")));
        PaintingTaskBrief done = new PaintingTaskBrief("m_done");
        PaintingTaskBrief stale = new PaintingTaskBrief("m_new");
        // A status on the brief that the store does not back; restore resets it to None.
        stale.setExecuteStatus(ExecuteStatus.Processing);
        Group group = new Group();
        group.coloringList = Arrays.asList(done, stale);
        ModuleEvent event = new ModuleEvent();
        // The second group has no pictures set.
        event.groupList = Arrays.asList(group, new Group());

        assertEquals("done", run(new ModuleEventRepository("module_1").restore(event))[0]);
        assertEquals(ExecuteStatus.Done, done.getExecuteStatus());
        assertEquals(ExecuteStatus.None, stale.getExecuteStatus());
        assertEquals(Collections.singleton("reward_a"), event.claimedRewardSet);
        // The record lists every picture id of the event, joined with ", " in group order.
        assertEquals("m_done, m_new", AppDatabase.companion.getInstance().moduleTaskRecordDao().findById("module_1").taskIds);
    }

    @Test
    public void glideCacheCheckFailsForAnUncachedPictureAndPassesBlankUrls() {
        Application app = RuntimeEnvironment.getApplication();
        // Blank and whitespace-only URLs are passed over, so the check completes.
        assertEquals("done", run(Completable.create(new SharedCallbacks(0, Arrays.asList("", " "), app)))[0]);
        String uncached = "file:///android_asset/not_cached.png";
        // A URL that is not in the cache makes the task fail; only the "error" prefix is checked.
        assertTrue(run(Completable.create(new SharedCallbacks(0, Arrays.asList("", uncached), app)))[0].startsWith("error"));
    }

    @Test
    public void purchasesQueryCollectsWhatTheStoreReports() {
        Application app = RuntimeEnvironment.getApplication();
        // The purchases listener does nothing; results are read from the async callbacks instead.
        BillingClient client = BillingClient.newBuilder(app).setListener((result, purchases) -> { }).build();
        SkuDetails[] details = new SkuDetails[1];
        // The next step reads details[0] at once, so this callback has to run before
        // querySkuDetailsAsync returns.
        client.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList("6.99_remove_ads"))
                .setType(BillingClient.SkuType.INAPP).build(), (result, list) -> details[0] = list.get(0));
        // PaidStore.paying switches paid on only for this flow, so the purchase goes through and
        // the switch is reset afterwards.
        PaidStore.paying(() -> client.launchBillingFlow(Robolectric.buildActivity(PaintingTaskListActivity.class).get(),
                BillingFlowParams.newBuilder().setSkuDetails(details[0]).build()));

        Set<Purchase> collected = new HashSet<>();
        // Started at 2 and expected at 1, so the callback must count down exactly once.
        CountDownLatch latch = new CountDownLatch(2);
        // The SharedCallbacks built from 0, the set and the latch serves as the purchases response
        // listener, adding what the store reports to the set.
        client.queryPurchasesAsync(BillingClient.SkuType.INAPP, new SharedCallbacks(0, collected, latch));
        assertEquals(1, latch.getCount());
        // The single collected purchase carries the sku bought above.
        List<String> skus = collected.iterator().next().getSkus();
        assertEquals(Collections.singletonList("6.99_remove_ads"), skus);
    }
}
