package com.norsalix.art.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AchievementList;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.EventRepository;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.SaveKeyProvider;
import com.ixvonix.lib.TaskDataCenter;
import com.ixvonix.lib.TaskStateStore;
import com.ixvonix.lib.TimeLevel;
import com.ixvonix.lib.DoubleBucketController;
import com.ixvonix.lib.FileDownloader;
import com.norsalix.art.activity.fragment.DoubleBucketDialog;
import com.norsalix.art.model.EventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.io.File;
import java.util.HashSet;

import okhttp3.HttpUrl;

/**
 * The painting screen. The painting engine is not rebuilt: this screen receives the task its
 * openers send, shows which one it is, and marks it in progress; its button finishes it: the
 * finished picture (the task's picture from the server) is saved and the finish is recorded.
 * The time spent on this screen adds up to the playing time, whose levels give a reward.
 */
public class PaintingTaskActivity extends BaseActivity {
    public static final String EXTRA_TASK_BRIEF = "extra_task_brief";
    public static final String EXTRA_TASK_ID = "extra_task_id";
    public static final String EXTRA_FROM = "extra_from";
    public static final String EXTRA_THEME_KEY = "extra_theme_key";
    public static final String EXTRA_THEME_NAME = "extra_theme_name";
    public static final String EXTRA_THEME_BRIEF = "extra_theme_brief";
    public static final String EXTRA_THEME_PREVIEW = "extra_theme_preview";
    public static final String EXTRA_MODULE_KEY = "extra_module_key";

    public static final Companion Companion = new Companion();

    public static Intent createIntent(Activity activity, PaintingTaskBrief brief, String from) {
        return new Intent(activity, PaintingTaskActivity.class)
                .putExtra(EXTRA_TASK_BRIEF, brief)
                .putExtra(EXTRA_TASK_ID, brief.getId())
                .putExtra(EXTRA_FROM, from);
    }

    public static Intent createIntentWithTheme(Activity activity, PaintingTaskBrief brief, String from, String themeKey,
            String themeName, String themeBrief, String themePreview, String moduleKey) {
        return createIntent(activity, brief, from)
                .putExtra(EXTRA_THEME_KEY, themeKey)
                .putExtra(EXTRA_THEME_NAME, themeName)
                .putExtra(EXTRA_THEME_BRIEF, themeBrief)
                .putExtra(EXTRA_THEME_PREVIEW, themePreview)
                .putExtra(EXTRA_MODULE_KEY, moduleKey);
    }

    public static Intent newIntent(Activity activity, PaintingTaskBrief brief, String from) {
        return createIntent(activity, brief, from);
    }

    public static Intent newIntent(Activity activity, PaintingTaskBrief brief, String from, String themeKey,
            String themeName, String themeBrief, String themePreview, String moduleKey) {
        return createIntentWithTheme(activity, brief, from, themeKey, themeName, themeBrief, themePreview, moduleKey);
    }

    /** The intent factory as the theme page calls it: the theme's id as the theme key. */
    public static final class IntentFactory {
        private IntentFactory() {
        }

        public static Intent newIntent(Activity activity, PaintingTaskBrief brief, String from, String themeKey,
                String themeName, String themeBrief, String themePreview, String moduleKey, Object unused, int mask) {
            return createIntentWithTheme(activity, brief, from, themeKey, themeName, themeBrief, themePreview, moduleKey);
        }
    }

    /** The intent factory as some screens name it. */
    public static final class IntentHelper {
        private IntentHelper() {
        }

        public static Intent createIntent(Activity activity, PaintingTaskBrief brief, String from) {
            return PaintingTaskActivity.createIntent(activity, brief, from);
        }
    }

    public static final class Launcher {
        private Launcher() {
        }

        public static Intent createIntent(Activity activity, PaintingTaskBrief brief, String from) {
            return PaintingTaskActivity.createIntent(activity, brief, from);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Intent createIntent(Activity activity, PaintingTaskBrief brief, String from) {
            return PaintingTaskActivity.createIntent(activity, brief, from);
        }
    }

    public String taskId;
    /** A watched ad from the double-bucket offer doubles the paint bucket while this task is open. */
    public boolean doubleBucket;
    /** The hint button, and the count of hints a reward gave, which pulse together. */
    public View hintView;
    /** The hint guide: shown once, while the paint guide's target is not on screen. */
    public View guideTargetView;
    public android.view.ViewStub stubHintGuide;
    public View hintGuideView;
    public android.animation.ValueAnimator hintAnimator;
    /** The interstitial and the prompt shown over the painting once they are ready. */
    public com.ixvonix.lib.ScreenPresenter adPresenter;
    public com.ixvonix.lib.ScreenPresenter promptPresenter;
    public TextView tvHintRewardCount;
    private long resumedAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_painting_task);
        taskId = getIntent().getStringExtra(EXTRA_TASK_ID);
        if (taskId == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_task_title)).setText(getString(R.string.painting_task_title, taskId));
        if (TaskStateStore.getExecuteStatus(taskId) == ExecuteStatus.None) {
            TaskStateStore.setExecuteStatus(taskId, ExecuteStatus.Processing);
        }
        if (FirebaseRemoteConfigManager.getInstance().getBoolean("double_bucket_enable", false)) {
            // a dialog restored with the screen gets its controller again, in place of a second one
            DoubleBucketDialog dialog = (DoubleBucketDialog) getSupportFragmentManager().findFragmentByTag("doubleBucket");
            if (dialog == null) {
                dialog = new DoubleBucketDialog();
                dialog.show(getSupportFragmentManager(), "doubleBucket");
            }
            dialog.controller = new DoubleBucketController(this);
        }
        findViewById(R.id.tv_finish).setOnClickListener(v -> {
            v.setEnabled(false);
            if (TaskStateStore.getExecuteStatus(taskId) != ExecuteStatus.Done) {
                recordFinish();
            }
            TaskStateStore.setExecuteStatus(taskId, ExecuteStatus.Done);
            saveFinishImage(() -> {
                startActivity(createFinishIntent());
                Intent playingTime = createPlayingTimeIntent();
                if (playingTime != null) {
                    startActivity(playingTime);
                }
                finish();
            });
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumedAt = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        addPlayingTime();
    }

    /** Adds the time since the screen was last resumed (or last counted) to the playing time. */
    private long addPlayingTime() {
        long now = SystemClock.elapsedRealtime();
        long total = PreferenceUtils.getLong(this, "prefPlayingTime", 0L) + Math.max(0L, now - resumedAt);
        resumedAt = now;
        PreferenceUtils.putLong(this, "prefPlayingTime", total);
        return total;
    }

    /** The playing-time reward screen, when the playing time has reached a level not yet rewarded. */
    @Nullable
    private Intent createPlayingTimeIntent() {
        long minutes = addPlayingTime() / 60000L;
        TimeLevel reached = null;
        for (TimeLevel level : AchievementList.levels) {
            if (level.time <= minutes && level.time > Prefs.getInt("prefPlayingTimeLevel", 0)) {
                reached = level;
            }
        }
        if (reached == null) {
            return null;
        }
        Prefs.putInt("prefPlayingTimeLevel", reached.time);
        return new Intent(this, PlayingTimeTaskFinishActivity.class)
                .putExtra("extra_time", reached.time)
                .putExtra("extra_reward", reached.reward);
    }

    /**
     * A first finish counts for the events: the finished count, a swim picture, a picture of a loaded
     * event (not its poster), a bonus card's free hint.
     */
    private void recordFinish() {
        Prefs.putInt("prefFinishedTaskCount", Prefs.getInt("prefFinishedTaskCount", 0) + 1);
        CloudSyncManager.markChanged(this, SaveKeyProvider.TYPE_SHARED_PREFERENCE);
        for (EventInfo event : EventRepository.cache.values()) {
            for (PaintingTaskBrief brief : event.getResList()) {
                if (taskId.equals(brief.getId()) && !taskId.equals(event.getPosterId())) {
                    event.recordTaskDone(taskId);
                }
            }
        }
        if ("swim_event".equals(getIntent().getStringExtra(EXTRA_FROM))) {
            HashSet<String> swimFinished = Prefs.getStringSet("prefSwimTaskFinishedIdSet");
            swimFinished.add(taskId);
            Prefs.putStringSet("prefSwimTaskFinishedIdSet", swimFinished);
        }
        if (Prefs.getStringSet("prefRewardTaskIds").contains(taskId)) {
            getHintCount(1);
        }
    }

    /** Saves the task's picture from the server as the finished picture, then runs next on this thread. */
    private void saveFinishImage(Runnable next) {
        PaintingTaskBrief brief = (PaintingTaskBrief) getIntent().getSerializableExtra(EXTRA_TASK_BRIEF);
        if (brief == null || brief.preview == null) {
            brief = TaskDataCenter.findTaskBrief(taskId);
        }
        HttpUrl url = brief == null || brief.preview == null ? null : HttpUrl.parse(brief.getPreviewFinish());
        if (url == null) {
            next.run();
            return;
        }
        File file = PaintingTask.getFinishImageFile(this, taskId);
        FileDownloader.download(taskId, url.toString(), file.getPath(), new FileDownloader.Callback() {
            @Override
            public void onComplete(String id, String path) {
                runOnUiThread(next);
            }

            @Override
            public void onFailed(String id, Throwable error) {
                runOnUiThread(next);
            }
        });
    }

    public void setDoubleBucket(boolean doubleBucket) {
        this.doubleBucket = doubleBucket;
        findViewById(R.id.tv_double_bucket).setVisibility(doubleBucket ? View.VISIBLE : View.GONE);
    }

    /** The greeting that follows a finished painting, with this task's theme and module extras. */
    public Intent createFinishIntent() {
        Intent intent = getIntent();
        PaintingTaskBrief brief = (PaintingTaskBrief) intent.getSerializableExtra(EXTRA_TASK_BRIEF);
        return new Intent(this, TaskFinishGreetActivity.class)
                .putExtra("extra_id", taskId)
                .putExtra("extra_type", brief != null && brief.isWallPaper() ? 1 : 0)
                .putExtra("from", intent.getStringExtra(EXTRA_FROM))
                .putExtra("extra_theme_key", intent.getStringExtra(EXTRA_THEME_KEY))
                .putExtra("extra_theme_name", intent.getStringExtra(EXTRA_THEME_NAME))
                .putExtra("extra_theme_brief", intent.getStringExtra(EXTRA_THEME_BRIEF))
                .putExtra("extra_theme_preivew", intent.getStringExtra(EXTRA_THEME_PREVIEW))
                .putExtra("extra_module_key", intent.getStringExtra(EXTRA_MODULE_KEY));
    }
}
