package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.HashSet;

/** Background work on a task brief; code selects the job. */
public final class BriefAction implements Runnable {
    public final PaintingTaskBrief brief;
    public final int code;

    public BriefAction(PaintingTaskBrief brief, int code) {
        this.brief = brief;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 11: {
                // A lucky-flop card was turned: it is the user's now, unlocked without an ad.
                HashSet<String> unlocked = Prefs.getStringSet("prefUnlockedTaskIds");
                unlocked.add(brief.getId());
                Prefs.putStringSet("prefUnlockedTaskIds", unlocked);
                synchronized (DataRepository.cache) {
                    DataRepository.cache.put(brief.getId(), brief);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("BriefAction code " + code);
        }
    }
}
