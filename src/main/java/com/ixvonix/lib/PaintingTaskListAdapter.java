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
    /** The theme page's listener; while set, taps and long presses go to it instead. */
    @Nullable
    public TaskClickListener taskClickListener;
    @NonNull
    protected List<PaintingTaskBrief> tasks = new ArrayList<>();
    /** The player subscribes (diamond prices are halved). */
    public boolean isSubscribed;
    /** The tasks the player bought. */
    @NonNull
    protected List<UnlockTaskInfo> unlockTasks = new ArrayList<>();
    /** The positions on screen, as the page last reported them. */
    public int visibleFirst = -1;
    public int visibleLast = -1;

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

    /** A two-column grid for the adapter's page. */
    public RecyclerView.LayoutManager createLayoutManager(PaintingTaskListAdapter adapter, boolean vertical, boolean reverse) {
        return new androidx.recyclerview.widget.GridLayoutManager(appContext, 2,
                vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, reverse);
    }

    public RecyclerView.ItemDecoration getItemDecoration(android.content.res.Resources resources) {
        return new GridItemDecoration(2, 8, 8);
    }

    public void updateVisibleRange(int first, int last) {
        visibleFirst = first;
        visibleLast = last;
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
        if (taskClickListener != null) {
            bindThemeTask(taskHolder, task);
        } else {
            taskHolder.itemView.setOnClickListener(view -> {
                if (actionListener != null) {
                    actionListener.onTaskClick(centerOf(view), task);
                    actionListener.onItemClick(holder.getBindingAdapterPosition(), task);
                }
            });
            taskHolder.itemView.setOnLongClickListener(view -> {
                if (actionListener != null) {
                    actionListener.onTaskLongClick(holder.getBindingAdapterPosition(), task);
                    longPress(view, task, holder.getBindingAdapterPosition(), actionListener);
                }
                return actionListener != null;
            });
        }
        if (taskHolder.finishedView != null) {
            taskHolder.finishedView.setVisibility(task.getExecuteStatus() == ExecuteStatus.Done ? View.VISIBLE : View.GONE);
        }
        String preview = task.getPreview(showColoured, true);
        if (taskHolder.previewView instanceof ImageView && ViewHelpers.isAlive(appContext)) {
            Glide.with(appContext).load(preview).into((ImageView) taskHolder.previewView);
        }
    }

    /** The theme page's card: a tap goes to the theme or list handler, a long press opens the preview. */
    private void bindThemeTask(PaintingTaskViewHolder holder, PaintingTaskBrief task) {
        TaskClickListener listener = taskClickListener;
        listener.onTaskShown(task);
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getBindingAdapterPosition();
            if (themeId != null && !themeId.isEmpty()) {
                listener.onThemeTaskClick(position, task);
            } else {
                listener.onTaskClick(position, task);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            longPress(view, task, holder.getBindingAdapterPosition(), listener);
            return true;
        });
    }

    /** A long press lifts a copy of the card over the page and asks for the preview. */
    private static void longPress(View view, PaintingTaskBrief task, int position, TaskActionListener listener) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, view.getWidth()),
                Math.max(1, view.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        ImageView copy = new ImageView(view.getContext());
        copy.setImageBitmap(bitmap);
        listener.onItemHighlight(true, view, copy);
        listener.onItemLongPress(location, task, position, task.isCollect() == 1, bitmap, false);
    }

    /** What the theme page does with its cards and the long-press preview. */
    public interface TaskClickListener extends TaskActionListener {
        void onHighlightChanged(boolean show, @Nullable View view, @Nullable View arrowView);

        /** Plays the collect animation at the tap. */
        void onCollectClick(float x, float y);

        void showHighlightDialog(@NonNull int[] location, @NonNull PaintingTaskBrief brief, int type, boolean collect,
                @NonNull android.graphics.Bitmap bitmap, boolean fromResult);

        void onPointClick(@NonNull Point point, @NonNull PaintingTaskBrief brief);

        void onThemeTaskClick(int position, @NonNull PaintingTaskBrief task);

        void onTaskClick(int position, @NonNull PaintingTaskBrief task);

        void onLoadMoreClick();

        void onEmptyClick();

        void onTaskShown(@NonNull PaintingTaskBrief brief);

        void onListBound();

        /** A recommended picture of the preview was tapped: it opens like a card of the page. */
        @Override
        default void onItemClick(int position, @NonNull PaintingTaskBrief task) {
            onThemeTaskClick(position, task);
        }

        /** The preview's collect toggle was pressed at this point. */
        @Override
        default void onPressMove(float x, float y) {
            onCollectClick(x, y);
        }

        @Override
        default void onItemLocated(@NonNull Point anchor, @NonNull PaintingTaskBrief task) {
            onPointClick(anchor, task);
        }

        @Override
        default void onItemHighlight(boolean isShow, @Nullable View anchorView, @Nullable View itemView) {
            onHighlightChanged(isShow, anchorView, itemView);
        }

        @Override
        default void onItemLongPress(@NonNull int[] anchor, @NonNull PaintingTaskBrief task, int position, boolean isCollect,
                @NonNull android.graphics.Bitmap bitmap, boolean isHint) {
            showHighlightDialog(anchor, task, position, isCollect, bitmap, isHint);
        }

        /** Does what the first-commit code of the point click did (see TaskActionDefaults). */
        final class Defaults {
            private Defaults() {
            }

            public static void pointClick(@NonNull PaintingTaskBrief brief, @NonNull Point point) {
                TaskActionDefaults.onTaskClick(brief, point);
            }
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

        default void onItemLocated(@NonNull Point anchor, @NonNull PaintingTaskBrief task) {
            TaskActionDefaults.validate(task, anchor);
        }

        default void onItemBind(@NonNull PaintingTaskBrief task) {
        }

        default void onItemCollect(int position, @NonNull PaintingTaskBrief task) {
        }

        default void onItemClick(int position, @NonNull PaintingTaskBrief task) {
        }

        default void onPressStart() {
        }

        default void onPressMove(float x, float y) {
        }

        default void onPressEnd() {
        }

        default void onItemHighlight(boolean isShow, @Nullable View anchorView, @Nullable View itemView) {
        }

        default void onItemLongPress(@NonNull int[] anchor, @NonNull PaintingTaskBrief task, int position, boolean isCollect,
                @NonNull android.graphics.Bitmap bitmap, boolean isHint) {
        }

        /** The task went into the collection or out of it (an empty task: the preview closed). */
        default void onCollectChanged(@NonNull PaintingTaskBrief task, boolean isCollect) {
        }

        default void onScrollStart() {
        }

        default void onScrollEnd() {
        }

        /** The module page's other callbacks (its collect-list tap, retry, unlock, close and end). */
        default void onCollectTask(int viewType, @NonNull PaintingTaskBrief item) {
        }

        default void onRetry() {
        }

        default void onUnlockTask(@NonNull PaintingTaskBrief item) {
        }

        default void onHide() {
        }

        default void onClose() {
        }

        default void onFinish() {
        }

        default void onEmpty() {
        }

        /** The bodies of the callbacks' defaults, for implementations that add to them. */
        final class TaskActionDefaults {
            private TaskActionDefaults() {
            }

            /** Counts the tap on the task. */
            public static void validate(@NonNull PaintingTaskBrief task, @NonNull Point anchor) {
                onTaskClick(task, anchor);
            }

            public static void onTaskClick(@NonNull PaintingTaskBrief task, @NonNull Point clickPoint) {
                Bundle params = new Bundle();
                params.putString("id", task.getId());
                Analytics.logEvent(params, "Task_onClick");
            }
        }
    }

    /** A cell: the picture (iv_preview, else the whole cell), the finished mark (iv_finished) and the sparkle. */
    public static class PaintingTaskViewHolder extends RecyclerView.ViewHolder implements TaskStateHolder {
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

        /** A waiting cell is dimmed. */
        @Override
        public void update(boolean waiting) {
            itemView.setAlpha(waiting ? 0.5F : 1.0F);
        }

        public void setJigsawProgress(int dateId, int progress, boolean selected) {
        }

        public void setVideoLabelVisible(boolean visible) {
        }
    }
}
