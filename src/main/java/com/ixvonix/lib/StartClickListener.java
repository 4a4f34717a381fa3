/*
 * Handles an event's start button. An inactive button does nothing. Otherwise it collects the ids
 * of shown pictures that are not yet unlocked and draws one at random. Only after the payment or
 * unlock succeeds does it highlight that picture and show its unlock dialog. Code 0 scans ten card
 * slots of a CardEventActivity and pays through payForTask. Code 15 scans seven princess slots,
 * unlocks through PrincessEventInfo and refreshes the event's view model. Other codes do nothing.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.CardEventTaskView;
import com.norsalix.art.view.PrincessEventTaskView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The event screens' "start" buttons: they spend the event's price on a random locked picture,
 * which is unlocked and offered. Code 0: a card event (its props); code 15: the princess event
 * (its hearts).
 */
public final class StartClickListener implements View.OnClickListener {
    private static final Random random = new Random();
    public final int code;
    public final Object owner;
    public final Object data;

    public StartClickListener(int code, Object owner, Object data) {
        this.code = code;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // An inactive button drops the click before anything is drawn or paid.
        if (!view.isActivated()) {
            return;
        }
        switch (code) {
            case 0: {
                CardEventActivity activity = (CardEventActivity) owner;
                CardEventInfo info = (CardEventInfo) data;
                // Ids already in the save info are skipped, so a draw never charges for a picture
                // that is already unlocked.
                List<String> unlocked = info.getCardEventSaveInfo().getUnlockedTaskIdList();
                List<String> locked = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    CardEventTaskView taskView = activity.getTaskView(i);
                    PaintingTaskBrief brief = taskView == null ? null : taskView.getTaskBrief();
                    // A slot counts only if it exists, holds a brief, is visible and is still
                    // locked, so hidden slots are skipped. An id in two slots is added twice and
                    // has double weight in the draw.
                    if (brief != null && taskView.getVisibility() == View.VISIBLE && !unlocked.contains(brief.getId())) {
                        locked.add(brief.getId());
                    }
                }
                // When every shown picture is unlocked, nothing is drawn and nothing is paid.
                if (locked.isEmpty()) {
                    return;
                }
                // nextInt(size) gives 0 to size − 1; three locked ids give index 0, 1 or 2, each
                // equally likely.
                String picked = locked.get(random.nextInt(locked.size()));
                // Pays the draw's props and redraws the cards, or nothing when too few are held.
                if (!activity.payForTask(picked)) {
                    return;
                }
                // Set only after payForTask returned true, so a refused payment leaves the
                // activity unchanged.
                activity.isUnlocking = true;
                activity.highlightTask(picked);
                activity.showUnlockDialog(picked);
                break;
            }
            case 15: {
                PrincessEventFragment fragment = (PrincessEventFragment) owner;
                FragmentActivity activity = (FragmentActivity) data;
                PrincessEventInfo info = PrincessEventInfo.Companion.getPrincessEventInfo();
                List<String> unlocked = info.getUnlockedTaskIdList();
                List<String> locked = new ArrayList<>();
                // Seven slots, 0 through 6 inclusive. Unlike the card event, visibility is not
                // checked and each slot is used without a null check.
                for (int i = 0; i <= 6; i++) {
                    PrincessEventTaskView slot = fragment.getPrincessTaskView(i);
                    PaintingTaskBrief brief = slot.getTaskBrief();
                    if (brief != null && !unlocked.contains(brief.getId())) {
                        locked.add(brief.getId());
                    }
                }
                if (locked.isEmpty()) {
                    return;
                }
                String picked = locked.get(random.nextInt(locked.size()));
                // When unlock returns false, nothing follows: no refresh, no highlight, no dialog.
                if (!info.unlock(picked)) {
                    return;
                }
                // Fetched with the activity as owner, so the refresh reaches the instance shared
                // by everything scoped to that activity.
                new ViewModelProvider(activity).get(PrincessEventViewModel.class).refresh();
                fragment.highlightTask(picked);
                fragment.showUnlockDialog(picked);
                break;
            }
            default:
                break;
        }
    }
}
