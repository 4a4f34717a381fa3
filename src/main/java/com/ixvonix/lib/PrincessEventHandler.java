/*
 * Called with the princess event's state to refresh the fragment: it updates the buttons, then
 * sets the lock on each of the fragment's task slots from the unlocked id list.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.PrincessEventTaskView;

import java.util.List;

/** Shows the princess event's state: the buttons, and each slot locked until its picture is unlocked. */
public final class PrincessEventHandler extends LambdaBase<kotlin.Unit> implements ClickHandler<PrincessEventInfo, kotlin.Unit> {
    public final PrincessEventFragment fragment;

    public PrincessEventHandler(PrincessEventFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(PrincessEventInfo info) {
        // A fragment whose view is gone is left alone.
        if (fragment.getView() == null) {
            return kotlin.Unit.INSTANCE;
        }
        fragment.updateButtons();
        List<String> unlocked = info.getUnlockedTaskIdList();
        // Slots 0 through 6 inclusive, seven in all.
        for (int i = 0; i <= 6; i++) {
            PrincessEventTaskView view = fragment.getPrincessTaskView(i);
            PaintingTaskBrief brief = view.getTaskBrief();
            // A slot with no task brief stays locked, as does one whose id is not unlocked.
            view.setLock(brief == null || !unlocked.contains(brief.getId()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
