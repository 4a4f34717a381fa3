/*
 * Fills the constellations fragment's task views from a loaded picture list. Only a successful,
 * non-empty result with code 7 is handled; the fragment is then taken from owner. Each picture at
 * index i is paired with the i-th ConstellationType and with the fragment's i-th task view, and
 * its lock and finished state come from ConstellationInfo. After the loop the fragment refreshes
 * its gift state.
 */
package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.model.ConstellationInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ConstellationsTaskView;

import java.util.List;

/**
 * Code 7: the constellations event's pictures, one per constellation in order; a picture is
 * locked until its constellation is drawn, and a done one counts as finished.
 */
public final class EventTaskObserver implements Observer<ResultWrapper<List<PaintingTaskBrief>>> {
    public final Object owner;
    public final int code;

    public EventTaskObserver(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onChanged(ResultWrapper<List<PaintingTaskBrief>> result) {
        // Loading and error results, a null list and any other code leave the views unchanged.
        if (code != 7 || result == null || result.status != ResultStatus.SUCCESS || result.data == null) {
            return;
        }
        // Past the guard, owner has to be a ConstellationsFragment, or the cast throws.
        ConstellationsFragment fragment = (ConstellationsFragment) owner;
        ConstellationType[] types = ConstellationType.values();
        // Stops at the shorter of the two lengths; for example, 14 pictures with 12 types fill 12
        // views and leave the last 2 pictures unused.
        for (int i = 0; i < result.data.size() && i < types.length; i++) {
            PaintingTaskBrief brief = result.data.get(i);
            ConstellationsTaskView view = fragment.getConstellationTaskView(i);
            if (view == null) {
                continue;
            }
            view.setTaskBrief(brief);
            // Locked unless this constellation has been redeemed.
            view.setLock(!ConstellationInfo.constellationInfo.isRedeemed(types[i]));
            // Only done pictures are recorded; the view is still updated whatever the status.
            if (brief.getExecuteStatus() == ExecuteStatus.Done) {
                ConstellationInfo.constellationInfo.recordFinished(types[i]);
            }
        }
        // Called once after all views are set, so the gift state reflects every finished
        // constellation recorded above.
        fragment.updateGiftState();
    }
}
