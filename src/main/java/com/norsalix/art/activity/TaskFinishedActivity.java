package com.norsalix.art.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.ExperimentFlags;
import com.ixvonix.lib.NewUserRewardViewModel;
import com.ixvonix.lib.NewUserRewardViewModelFactory;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.PaintingTaskViewModel;
import com.ixvonix.lib.PaintingTaskViewModelFactory;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.RewardedAdUnit;
import com.ixvonix.lib.TaskFinishListener;
import com.ixvonix.lib.TaskFinishRecords;
import com.ixvonix.lib.UnlockTaskViewModel;
import com.norsalix.art.activity.fragment.EventRewardDialog;
import com.norsalix.art.activity.fragment.EventTaskDialog;
import com.norsalix.art.activity.fragment.NewUserRewardDialog;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.LoadingView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The screen of a finished painting: the picture (over a blurred copy of it for wallpapers),
 * other pictures to paint next (locked ones open after a rewarded ad), and the rewards that the
 * finish earns: the daily quest step, the first painting's gift, an event's next picture.
 */
public class TaskFinishedActivity extends BaseActivity implements UnlockCallback {
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_FROM = "from";
    /** The opener moves the finished picture into this screen (a shared-element transition). */
    public static final String EXTRA_SHARED_PREVIEW = "extra_shared_preview";
    /** An event's reward picture that this finish opens (the event reward dialog offers it). */
    public static final String EXTRA_EVENT_REWARD_TASK_ID = "extra_event_reward_task_id";
    /** The event whose featured picture the event task dialog offers. */
    public static final String FROM_EVENT = "event";
    public static final String EVENT_TASK_ID = "4GAiqBUUQQ";
    /** The day of the daily quest, and the quest level reached that day. */
    static final String KEY_DAILY_QUEST_DATE = "prefDailyQuestDate";
    static final String KEY_DAILY_QUEST_LEVEL = "prefDailyQuestLevel";
    static final int RECOMMEND_COUNT = 6;

    public String taskId;
    public String from;
    /** 1: wallpaper (the picture also fills the background), 0: square picture. */
    public int layoutType;
    @Nullable
    public ImageView previewImageView;
    @Nullable
    public WeakReference<Bitmap> previewBitmapRef;
    @Nullable
    public View backgroundView;
    @Nullable
    public ImageView videoControllerImage;
    public boolean isAnimating;
    public boolean isRewardAdShown;
    /** Set once the entrance is over: the rewards' popups come now, no interstitial ad is shown over them. */
    public boolean popupsBlocked;
    public UnlockTaskViewModel unlockTaskViewModel;
    public LoadingView loadingView;
    public RecyclerView recommendList;
    public final RewardedAdUnit unlockAdUnit = new RewardedAdUnit("unlock");
    public final List<PaintingTaskBrief> recommendTasks = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_finished);
        taskId = getIntent().getStringExtra(EXTRA_ID);
        from = getIntent().getStringExtra(EXTRA_FROM);
        layoutType = getIntent().getIntExtra(EXTRA_TYPE, 0) == 1 ? 1 : 0;

        backgroundView = findViewById(R.id.finish_background);
        previewImageView = findViewById(R.id.iv_finish_preview);
        videoControllerImage = findViewById(R.id.iv_video_controller);
        loadingView = findViewById(R.id.loading);
        recommendList = findViewById(R.id.rv_recommend);
        findViewById(R.id.iv_finish_close).setOnClickListener(v -> finish());
        unlockTaskViewModel = new ViewModelProvider(this).get(UnlockTaskViewModel.class);

        recommendTasks.addAll(PaintingTaskRepository.getRecommendTasks(taskId, RECOMMEND_COUNT));
        recommendList.setLayoutManager(new GridLayoutManager(this, 3));
        recommendList.setAdapter(new RecommendAdapter(this));

        if (taskId != null) {
            new ViewModelProvider(this, new PaintingTaskViewModelFactory(getApplication(), taskId))
                    .get(PaintingTaskViewModel.class).getPaintingTask().observe(this, result -> {
                        if (result != null && result.data != null) {
                            previewBitmapRef = new WeakReference<>(result.data.getFinishImage(this));
                            showPreview();
                        }
                    });
        }
        Analytics.logEvent(null, "TaskFinishedActivity_onCreate");

        // The rewards show once the screen's entrance is over: the shared picture's move when the
        // opener shares it, else at once.
        Transition enter = getWindow().getSharedElementEnterTransition();
        if (enter != null && getIntent().getBooleanExtra(EXTRA_SHARED_PREVIEW, false)) {
            enter.addListener(new TaskFinishListener((TaskFinishedWithRecommendListActivity) this));
        } else {
            getWindow().getDecorView().post(this::onEntered);
        }
    }

    private void onEntered() {
        if (!isFinishing()) {
            blockPopups();
            showDailyQuestReward(null);
        }
    }

    private void showPreview() {
        Bitmap bitmap = previewBitmapRef == null ? null : previewBitmapRef.get();
        if (previewImageView != null) {
            previewImageView.setImageBitmap(bitmap);
        }
        if (layoutType == 1 && backgroundView != null && bitmap != null) {
            backgroundView.setBackground(new BitmapDrawable(getResources(), bitmap));
        }
        onPreviewImageSet(taskId);
    }

    /** The finished picture is on screen. */
    public void onPreviewImageSet(@Nullable String id) {
        Analytics.logEvent(null, "TaskFinishedActivity_Preview_onShow");
    }

    /** From now on the rewards' popups own the screen: no interstitial ad opens over it. */
    public void blockPopups() {
        popupsBlocked = true;
    }

    /**
     * Records the finished painting; a newly finished one counts for today's quest. At each step
     * (3, 5 and 10 paintings; with the longer quest 1, 3, 5, 7 and 10) the reward screen opens,
     * once a day per step, and onShown runs; otherwise the finish's other popups show.
     */
    public void showDailyQuestReward(@Nullable Runnable onShown) {
        long now = System.currentTimeMillis();
        if (taskId != null && TaskFinishRecords.add(taskId, now)) {
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(now));
            if (!today.equals(Prefs.getString(KEY_DAILY_QUEST_DATE))) {
                Prefs.putString(KEY_DAILY_QUEST_DATE, today);
                Prefs.putInt(KEY_DAILY_QUEST_LEVEL, 0);
            }
            int count = TaskFinishRecords.countOnDay(now);
            int[] steps = ExperimentFlags.isExtendedQuestEnabled() ? new int[]{1, 3, 5, 7, 10} : new int[]{3, 5, 10};
            for (int step : steps) {
                if (step == count && count > Prefs.getInt(KEY_DAILY_QUEST_LEVEL, 0)) {
                    Prefs.putInt(KEY_DAILY_QUEST_LEVEL, count);
                    startActivity(new Intent(this, DiamondRewardFinishActivity.class)
                            .putExtra("KEY_LEVEL", count)
                            .putExtra("KEY_FINISH_COUNT", count)
                            .putExtra("KEY_FROM", "FROM_DAILY_QUEST"));
                    if (onShown != null) {
                        onShown.run();
                    }
                    return;
                }
            }
        }
        showFinishPopups();
    }

    /** The first painting's gift (until it is given), else an event's picture to go on with. */
    private void showFinishPopups() {
        if (new ViewModelProvider(this, new NewUserRewardViewModelFactory(getApplication()))
                .get(NewUserRewardViewModel.class).getRewardStatus() == 0) {
            new NewUserRewardDialog().show(getSupportFragmentManager(), "new_user_reward");
            return;
        }
        String rewardTaskId = getIntent().getStringExtra(EXTRA_EVENT_REWARD_TASK_ID);
        if (rewardTaskId != null) {
            EventRewardDialog dialog = new EventRewardDialog();
            dialog.listener = new TaskFinishedWithRecommendListActivity.EventRewardGoClickListener(
                    (TaskFinishedWithRecommendListActivity) this, rewardTaskId);
            dialog.show(getSupportFragmentManager(), "event_reward");
        } else if (FROM_EVENT.equals(from) && !EVENT_TASK_ID.equals(taskId) && !UnlockTaskViewModel.isUnlocked(EVENT_TASK_ID)) {
            EventTaskDialog dialog = new EventTaskDialog();
            dialog.listener = new TaskFinishedWithRecommendListActivity.EventTaskGoClickListener(
                    (TaskFinishedWithRecommendListActivity) this);
            dialog.show(getSupportFragmentManager(), "event_task");
        }
    }

    public void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A locked recommended picture: a rewarded ad unlocks it, then it opens. */
    public void unlockByAd(PaintingTaskBrief brief) {
        setLoadingVisible(true);
        TaskFinishedWithRecommendListActivity activity = (TaskFinishedWithRecommendListActivity) this;
        unlockAdUnit.load(this, new TaskFinishedWithRecommendListActivity.RewardAdLoadListener(
                unlockAdUnit, activity, activity, this, brief));
    }

    /** Opens the picture on the painting screen and leaves this one. */
    public void openTask(int source, PaintingTaskBrief brief, @Nullable String themeKey) {
        Intent intent = PaintingTaskActivity.createIntent(this, brief, "task_finished");
        if (themeKey != null) {
            intent.putExtra(PaintingTaskActivity.EXTRA_THEME_KEY, themeKey);
        }
        startActivity(intent);
        finish();
    }

    public boolean isLocked(PaintingTaskBrief brief) {
        return brief.isRare() && !UnlockTaskViewModel.isUnlocked(brief.getId());
    }

    @Override
    public void setTaskLocked(String id, boolean locked) {
        if (!locked) {
            unlockTaskViewModel.unlockTask(id, "ad");
        }
        RecyclerView.Adapter<?> adapter = recommendList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUnlockFinished(PaintingTaskBrief brief, boolean success) {
        if (success && !isFinishing()) {
            openTask(0, brief, null);
        }
    }

    /** The recommended pictures; a tap opens one, or offers the ad that unlocks it. */
    static final class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final TaskFinishedActivity activity;

        RecommendAdapter(TaskFinishedActivity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_finish_recommend_task, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PaintingTaskBrief brief = activity.recommendTasks.get(position);
            ImageView preview = holder.itemView.findViewById(R.id.iv_recommend_preview);
            if (brief.preview != null) {
                Glide.with(preview).load(brief.getPreview(false, true)).into(preview);
            } else {
                Glide.with(preview).clear(preview);
            }
            ((TextView) holder.itemView.findViewById(R.id.tv_recommend_title)).setText(brief.getId());
            boolean locked = activity.isLocked(brief);
            holder.itemView.findViewById(R.id.iv_recommend_lock).setVisibility(locked ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (activity.isLocked(brief)) {
                    activity.unlockByAd(brief);
                } else {
                    activity.openTask(0, brief, null);
                }
            });
        }

        @Override
        public int getItemCount() {
            return activity.recommendTasks.size();
        }
    }
}
