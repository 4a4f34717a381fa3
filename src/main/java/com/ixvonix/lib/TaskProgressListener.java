/*
 * Takes a map of task id to progress status, as handed to an observer, and applies it to the
 * Discover screen's two lists: the flop cards and the exhibition pictures. Each brief is changed
 * in place and only the rows whose status changed are redrawn. After both lists, the fragment's
 * reward state is refreshed.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Map;
import kotlin.Unit;

/** Discover: applies the user's task progress to the shown cards and pictures. */
public final class TaskProgressListener extends LambdaBase<Object> implements ClickHandler<Object, Object> {
    public final DiscoverFragment fragment;

    public TaskProgressListener(DiscoverFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        Map<String, ExecuteStatus> progress = (Map<String, ExecuteStatus>) value;
        // A null map, or a fragment without a binding, leaves both adapters untouched.
        if (progress == null || fragment.binding == null) {
            return Unit.INSTANCE;
        }
        java.util.List<PaintingTaskBrief> cards = fragment.getFlopAdapter().items;
        for (int i = 0; i < cards.size(); i++) {
            if (apply(cards.get(i), progress)) {
                fragment.getFlopAdapter().notifyItemChanged(i);
            }
        }
        java.util.List<ItemExhibitionInfo> pictures = fragment.getExhibitionAdapter().items;
        for (int i = 0; i < pictures.size(); i++) {
            if (apply(pictures.get(i).getTaskInfo(), progress)) {
                fragment.getExhibitionAdapter().notifyItemChanged(i);
            }
        }
        DiscoverFragment.refreshRewardState(fragment);
        return Unit.INSTANCE;
    }

    /**
     * A task missing from the map counts as None; for example, a brief showing any other status
     * whose id is absent becomes None and returns true.
     */
    private static boolean apply(PaintingTaskBrief brief, Map<String, ExecuteStatus> progress) {
        ExecuteStatus status = progress.get(brief.getId());
        if (status == null) {
            status = ExecuteStatus.None;
        }
        if (status == brief.getExecuteStatus()) {
            return false;
        }
        brief.setExecuteStatus(status);
        return true;
    }
}
