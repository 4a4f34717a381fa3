/*
 * Binds the Halloween daily grid on top of PaintingTaskListAdapter. It picks a badge or picture
 * layout per position, loads previews with Glide, and sets each cell's lock, finished mark, badge
 * light and diamond price. The unlocked picture ids and lit badge keys are read from the settings
 * once, in the constructor, so later changes show only after these sets are replaced. Taps go to
 * listener, which must be set before cells with data are bound.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.HashSet;

/**
 * The Halloween daily grid: badge rows (type 0, a full row) and picture cells (type 1) that stay
 * locked until bought with pumpkins; a cell's diamond price is halved for subscribers.
 */
public class HalloweenDailyAdapter extends PaintingTaskListAdapter {
    public final Context context;
    public HashSet<String> unlockedTaskIds;
    public HashSet<String> litBadgeIds;
    public TaskActionListener listener;

    public HalloweenDailyAdapter(@NonNull FragmentActivity activity) {
        super(activity, false, false, false, false, true, 0, false, 0, null, false);
        this.context = activity;
        // Both sets are snapshots taken here; the view model reads the same keys again on each
        // load.
        this.unlockedTaskIds = Prefs.getStringSet(activity, PumpkinRewardViewModel.PREF_UNLOCKED_TASKS);
        this.litBadgeIds = Prefs.getStringSet(activity, PumpkinRewardViewModel.PREF_LIT_BADGES);
    }

    @Override
    public int getItemViewType(int position) {
        PaintingTaskBrief task = getTaskAt(position);
        // A task is a badge row by its flag or by the id "badge_id"; a null task, not yet paged
        // in, gets the picture layout.
        return task != null && (task.isDailyBadgeTask() || "badge_id".equals(task.getId())) ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_halloween_daily_badge : R.layout.item_halloween_daily_task;
        // viewType is handed to the holder so it can tell badge rows from picture cells.
        return new PaintingTaskViewHolder(LayoutInflater.from(context).inflate(layout, parent, false), listener, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PaintingTaskBrief task = getTaskAt(position);
        View cell = holder.itemView;
        ImageView preview = cell.findViewById(R.id.iv_preview);
        // skeleton rows (no picture yet) show their grey placeholder and take no taps
        boolean skeleton = task == null || task.preview == null;
        // Holders are recycled, so the old listener is cleared first; otherwise a skeleton cell
        // would keep the previous task's tap.
        cell.setOnClickListener(null);
        // Glide is skipped once the context is gone; loading null clears any picture left over
        // from a recycled cell.
        if (ViewHelpers.isAlive(context)) {
            Glide.with(context).load(skeleton ? null : task.getPreview(task.isDailyBadgeTask(), true)).into(preview);
        }
        // Badge rows only show their light and open the badge; the steps after this return apply
        // to picture cells only.
        if (getItemViewType(position) == 0) {
            boolean lit = !skeleton && litBadgeIds.contains(task.getReferenceBadgeKey());
            cell.findViewById(R.id.iv_badge_light).setVisibility(lit ? View.VISIBLE : View.GONE);
            if (!skeleton) {
                cell.setOnClickListener(v -> listener.onDailyBadgeClick(task));
            }
            return;
        }
        // A cell is unlocked by the daily badge flag or by its id being in the pumpkin set; a
        // skeleton is never unlocked and shows no lock.
        boolean unlocked = !skeleton && (task.isUnlockDailyBadge() || unlockedTaskIds.contains(task.getId()));
        cell.findViewById(R.id.iv_lock).setVisibility(skeleton || unlocked ? View.GONE : View.VISIBLE);
        cell.findViewById(R.id.iv_finished).setVisibility(!skeleton && task.getExecuteStatus() == ExecuteStatus.Done ? View.VISIBLE : View.GONE);
        TextView price = cell.findViewById(R.id.tv_diamond_count);
        // The price is 0 for skeletons and for tasks listed in unlockTasks. Otherwise subscribers
        // pay half, rounded down by integer division: a price of 15 shows 7 to them and 15 to
        // others.
        int diamonds = skeleton || isUnlockedByDiamonds(task) ? 0 : isSubscribed ? task.getDiamondPrice() / 2 : task.getDiamondPrice();
        // The price shows only on unlocked cells whose price is above zero.
        price.setVisibility(unlocked && diamonds > 0 ? View.VISIBLE : View.GONE);
        price.setText(String.valueOf(diamonds));
        if (!skeleton) {
            cell.setOnClickListener(v -> listener.onTaskClick(centerOf(v), task));
        }
    }

    /**
     * Scans unlockTasks in order and returns true on the first entry whose taskId equals this
     * task's id.
     */
    private boolean isUnlockedByDiamonds(PaintingTaskBrief task) {
        for (UnlockTaskInfo info : unlockTasks) {
            if (task.getId().equals(info.taskId)) {
                return true;
            }
        }
        return false;
    }
}
