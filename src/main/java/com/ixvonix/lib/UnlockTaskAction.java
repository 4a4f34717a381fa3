/*
 * Runs after the unlock ad on the discover page. It adds the task's id to the stored set of
 * unlocked ids, starts the painting screen if the fragment still has an activity, then runs the
 * given follow-up action and returns Unit.
 */
package com.ixvonix.lib;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.HashSet;
import kotlin.Unit;

/** After the unlock ad: records the task as unlocked, opens it for painting, then runs action. */
public final class UnlockTaskAction extends LambdaBase implements Action {
    public final DiscoverFragment fragment;
    public final PaintingTaskBrief brief;
    public final String from;
    public final Action action;

    public UnlockTaskAction(DiscoverFragment fragment, PaintingTaskBrief brief, String from, Action action) {
        super(0);
        this.fragment = fragment;
        this.brief = brief;
        this.from = from;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // Read, add and write back: the whole set is stored again under the same key that
        // UnlockTaskViewModel reads.
        HashSet<String> unlocked = Prefs.getStringSet("prefUnlockedTaskIds");
        unlocked.add(brief.getId());
        Prefs.putStringSet("prefUnlockedTaskIds", unlocked);
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity. The unlock is still saved and action still runs,
        // but no screen opens.
        if (activity != null) {
            Intent intent = PaintingTaskActivity.createIntent(activity, brief, from);
            fragment.startActivity(intent);
        }
        action.invoke();
        return Unit.INSTANCE;
    }
}
