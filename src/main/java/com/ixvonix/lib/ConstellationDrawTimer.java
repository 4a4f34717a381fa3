/*
 * CountDownTimer that runs the constellation draw. Every 100 ms for 2 s, onTick moves the
 * highlight to the next candidate in list order. onFinish then picks one at random, redeems it,
 * clears the highlight and, if the fragment is still added, plays the reward animation and sets
 * that view to state 2. Views show state 1 when highlighted and 0 otherwise.
 */
package com.ixvonix.lib;

import android.os.CountDownTimer;

import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.model.ConstellationInfo;
import com.norsalix.art.view.ConstellationView;

import java.util.List;
import java.util.Random;

/**
 * The constellations draw: for two seconds the highlight runs over the candidates, then one is
 * picked at random, redeemed and revealed.
 */
public final class ConstellationDrawTimer extends CountDownTimer {
    private final ConstellationsFragment fragment;
    private final List<ConstellationType> candidates;
    private final Random random = new Random();
    private int step;

    public ConstellationDrawTimer(ConstellationsFragment fragment, List<ConstellationType> candidates) {
        super(2000L, 100L);
        this.fragment = fragment;
        this.candidates = candidates;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // step wraps by the list size, so with 3 candidates the ticks show indices 0, 1, 2, 0 and
        // so on. candidates must not be empty.
        highlight(candidates.get(step++ % candidates.size()));
    }

    @Override
    public void onFinish() {
        ConstellationType picked = candidates.get(random.nextInt(candidates.size()));
        // Redeeming comes before the isAdded check, so the prize is kept even when the screen has
        // gone.
        ConstellationInfo.constellationInfo.redeem(picked);
        highlight(null);
        if (!fragment.isAdded()) {
            return;
        }
        fragment.playRewardAnimation(picked);
        ConstellationView view = fragment.getConstellationView(picked.ordinal());
        if (view != null) {
            view.updateState(2);
        }
    }

    private void highlight(ConstellationType current) {
        if (!fragment.isAdded()) {
            return;
        }
        for (ConstellationType type : candidates) {
            ConstellationView view = fragment.getConstellationView(type.ordinal());
            if (view != null) {
                view.updateState(type == current ? 1 : 0);
            }
        }
    }
}
