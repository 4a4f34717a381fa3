package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.model.Achievement;

import java.util.List;

/** Observer of a fragment's view models; the code picks what a value does. */
public final class FragmentObserver implements Observer<Object> {
    public final Object owner;
    public final int code;

    public FragmentObserver(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (code) {
            case 8: {
                // My Works: the badges fill the badge list, and the earned ones are counted in
                // the synced panel.
                MyWorksFragment fragment = (MyWorksFragment) owner;
                List<Achievement> achievements = (List<Achievement>) value;
                if (fragment.achievementAdapter != null) {
                    fragment.achievementAdapter.setItems(achievements);
                }
                if (fragment.tvSyncedBadgeCountValue != null) {
                    int achieved = 0;
                    for (Achievement achievement : achievements) {
                        if (achievement.isAchieved()) {
                            achieved++;
                        }
                    }
                    fragment.tvSyncedBadgeCountValue.setText(String.valueOf(achieved));
                }
                break;
            }
            default:
                break;
        }
    }
}
