package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of painting tasks (the library page, and the base of the daily, module-daily and
 * ranking lists): each cell shows the task's picture, and a tap or long press goes to the
 * {@link #actionListener}.
 */
public class PaintingTaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    public final Context appContext;
    public final boolean collectEnabled;
    public final boolean ranked;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean dailyList;
    public final int headerCount;
    public final boolean showColoured;
    public final int source;
    @Nullable
    public final String themeId;
    public final boolean showNewLabel;
    @Nullable
    public TaskActionListener actionListener;
    @NonNull
    protected List<PaintingTaskBrief> tasks = new ArrayList<>();
    /** The player subscribes (diamond prices are halved). */
    public boolean isSubscribed;
    /** The tasks the player bought. */
    @NonNull
    protected List<UnlockTaskInfo> unlockTasks = new ArrayList<>();

    public PaintingTaskListAdapter(@NonNull Context context, boolean collectEnabled, boolean ranked, boolean showHeader,
            boolean showFooter, boolean dailyList, int headerCount, boolean showColoured, int source,
            @Nullable String themeId, boolean showNewLabel) {
        this.appContext = context;
        this.collectEnabled = collectEnabled;
        this.ranked = ranked;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.dailyList = dailyList;
        this.headerCount = headerCount;
        this.showColoured = showColoured;
        this.source = source;
        this.themeId = themeId;
        this.showNewLabel = showNewLabel;
    }

    /** The form with every argument that Kotlin callers with default arguments compile to. */
    public PaintingTaskListAdapter(@NonNull Context context, boolean collectEnabled, boolean ranked, boolean showHeader,
            boolean showFooter, boolean dailyList, int headerCount, boolean showColoured, int source,
            @Nullable String themeId, boolean showNewLabel, boolean unused1, boolean unused2, @Nullable String unused3,
            boolean unused4, int defaultsMask) {
        this(context, collectEnabled, ranked, showHeader, showFooter, dailyList, headerCount, showColoured, source,
                themeId, showNewLabel);
    }

    /** The task at a position, or null past the end. */
    @Nullable
    public PaintingTaskBrief getTaskAt(int position) {
        return position >= 0 && position < tasks.size() ? tasks.get(position) : null;
    }

    /** Shows a page of tasks. */
    public void submitList(@NonNull PagedList<PaintingTaskBrief> pagedList) {
        updateTasks(pagedList);
    }

    /** Shows a page of tasks (see {@link #submitList}). */
    public void submitPagedList(@NonNull PagedList<PaintingTaskBrief> pagedList) {
        submitList(pagedList);
    }

    /** Placeholder rows shown until the first page comes. */
    public void setSkeletonTasks(@NonNull List<PaintingTaskBrief> skeleton) {
        updateTasks(skeleton);
    }

    public void setUnlockTasks(@NonNull List<UnlockTaskInfo> unlockTasks) {
        this.unlockTasks = unlockTasks;
        notifyDataSetChanged();
    }

    /** Shows these tasks in place of the ones shown. */
    public void updateTasks(@NonNull List<PaintingTaskBrief> originList) {
        tasks = new ArrayList<>(originList);
        notifyDataSetChanged();
    }

    public boolean isStaggeredLayout() {
        return false;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(appContext).inflate(R.layout.layout_task_list_item, parent, false);
        return new PaintingTaskViewHolder(view, actionListener, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTaskItem(holder, position);
    }

    /** Shows the task's picture and finished mark, and hands taps to the action listener. */
    public void bindTaskItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        PaintingTaskBrief task = getTaskAt(position);
        if (!(holder instanceof PaintingTaskViewHolder) || task == null || task.getId() == null || task.getId().isEmpty()) {
            return;
        }
        PaintingTaskViewHolder taskHolder = (PaintingTaskViewHolder) holder;
        taskHolder.itemView.setOnClickListener(view -> {
            if (actionListener != null) {
                actionListener.onTaskClick(centerOf(view), task);
            }
        });
        taskHolder.itemView.setOnLongClickListener(view -> {
            if (actionListener != null) {
                actionListener.onTaskLongClick(holder.getBindingAdapterPosition(), task);
            }
            return actionListener != null;
        });
        if (taskHolder.finishedView != null) {
            taskHolder.finishedView.setVisibility(task.getExecuteStatus() == ExecuteStatus.Done ? View.VISIBLE : View.GONE);
        }
        String preview = task.getPreview(showColoured, true);
        if (taskHolder.previewView instanceof ImageView && preview != null && ViewHelpers.isAlive(appContext)) {
            Glide.with(appContext).load(preview).into((ImageView) taskHolder.previewView);
        }
    }

    /** The middle of a view on the screen, where the painting screen's opening animation starts. */
    @NonNull
    public static Point centerOf(@NonNull View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
    }

    /** What the user does with the list; every callback is optional. */
    public interface TaskActionListener {
        default void onTaskClick(@NonNull Point clickPoint, @NonNull PaintingTaskBrief task) {
            TaskActionDefaults.onTaskClick(task, clickPoint);
        }

        default void onPlayTask(int viewType, @NonNull PaintingTaskBrief item) {
        }

        default void onTaskLongClick(int index, @NonNull PaintingTaskBrief task) {
        }

        /** The calendar button of the daily list. */
        default void onCalendarClick() {
        }

        default void onHeaderClick() {
        }

        default void onListRefresh() {
        }

        default void onScrolled(float dx, float dy) {
        }

        default void onItemSelected(boolean isSelected, @Nullable View itemView, @Nullable View tagsContainerView) {
        }

        default void onMoreClick() {
        }

        default void onFooterClick() {
        }

        default void onUnlockStateChanged(@NonNull PaintingTaskBrief task, boolean isUnlock) {
        }

        default void onListEmpty() {
        }

        /** The badge row of the Halloween daily. */
        default void onDailyBadgeClick(@NonNull PaintingTaskBrief task) {
        }

        default void onTaskShown(int index, @NonNull PaintingTaskBrief task) {
        }

        default void onPreviewRendered(@NonNull int[] imgData, @NonNull PaintingTaskBrief taskBrief, int drawCount, boolean isAll,
                @NonNull android.graphics.Bitmap src, boolean isFinish) {
        }

        /** The bodies of the callbacks' defaults, for implementations that add to them. */
        final class TaskActionDefaults {
            private TaskActionDefaults() {
            }

            /** Counts the tap on the task. */
            public static void onTaskClick(@NonNull PaintingTaskBrief task, @NonNull Point clickPoint) {
                Bundle params = new Bundle();
                params.putString("id", task.getId());
                Analytics.logEvent(params, "Task_onClick");
            }
        }
    }

    /** A cell: the picture (iv_preview, else the whole cell), the finished mark (iv_finished) and the sparkle. */
    public static class PaintingTaskViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        public final TaskActionListener listener;
        public final int cellKind;
        @NonNull
        public final View previewView;
        @Nullable
        public final View finishedView;
        /** The sparkle over a cell that can be painted (animation_view), where the layout has one. */
        @Nullable
        public final View animationView;

        public PaintingTaskViewHolder(@NonNull View itemView, @Nullable TaskActionListener listener, int cellKind) {
            super(itemView);
            this.listener = listener;
            this.cellKind = cellKind;
            View preview = itemView.findViewById(R.id.iv_preview);
            this.previewView = preview != null ? preview : itemView;
            this.finishedView = itemView.findViewById(R.id.iv_finished);
            this.animationView = itemView.findViewById(R.id.animation_view);
        }

        public PaintingTaskViewHolder(@NonNull View itemView, @Nullable TaskActionListener listener) {
            this(itemView, listener, 0);
        }

        public void updateProgress(int index, int total, boolean needAnim) {
        }

        public void updateSelection(boolean show) {
            itemView.setSelected(show);
        }

        public void setJigsawProgress(int dateId, int progress, boolean selected) {
        }

        public void setVideoLabelVisible(boolean visible) {
        }
    }
}
