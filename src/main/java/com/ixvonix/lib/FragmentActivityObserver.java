/*
 * Handles a loaded list of princess-event pictures; only code 1 acts. It ignores loading states
 * and hides the fragment's loading view on any finished result. On success it binds up to seven
 * pictures into the fragment's slots, stores their ids on the shared PrincessEventInfo, then has
 * the fragment refresh its buttons.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.PrincessEventTaskView;

import java.util.ArrayList;
import java.util.List;

/**
 * Code 1: the princess event's pictures: the first goes to the hidden slot, the next six to the
 * visible ones; a picture not unlocked yet is locked. The loading view goes once they are there.
 */
public final class FragmentActivityObserver implements Observer<ResultWrapper<List<PaintingTaskBrief>>> {
    public final int code;
    public final PrincessEventFragment fragment;
    public final FragmentActivity activity;

    public FragmentActivityObserver(int code, PrincessEventFragment fragment, FragmentActivity activity) {
        this.code = code;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onChanged(ResultWrapper<List<PaintingTaskBrief>> result) {
        // A null result or LOADING status leaves the loading view as it is.
        if (code != 1 || result == null || result.status == ResultStatus.LOADING) {
            return;
        }
        // Runs before the status check, so a failed load also removes the loading view.
        fragment.hideLoading();
        if (result.status != ResultStatus.SUCCESS || result.data == null) {
            return;
        }
        PrincessEventInfo info = PrincessEventInfo.Companion.getPrincessEventInfo();
        List<String> ids = new ArrayList<>();
        List<String> unlocked = info.getUnlockedTaskIdList();
        // i <= 6 caps the pictures at seven, slots 0 to 6; with four results only slots 0 to 3 are
        // bound.
        for (int i = 0; i < result.data.size() && i <= 6; i++) {
            PaintingTaskBrief brief = result.data.get(i);
            ids.add(brief.getId());
            PrincessEventTaskView view = fragment.getPrincessTaskView(i);
            view.setTaskBrief(brief);
            // A picture whose id is not in the unlocked list is locked.
            view.setLock(!unlocked.contains(brief.getId()));
            view.setOnClickListener(v -> {
                // The lock is read at click time, so a slot unlocked later opens without being
                // rebound.
                if (!view.isLock()) {
                    fragment.startTask(brief);
                }
            });
        }
        // Replaces the stored id list with the ids just bound, in slot order.
        info.setTaskIdList(ids);
        fragment.updateButtons();
    }
}
