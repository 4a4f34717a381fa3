package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The lucky-flop reveal's state on the Discover page: the last card turned. */
public final class LuckyFlopViewModel extends ViewModel {
    public final MutableLiveData<String> lastTurnedCard = new MutableLiveData<>();

    /** Records the turned card (kept across days) and publishes it. */
    public void updateCard(String cardId) {
        if (!cardId.isEmpty()) {
            DiscoverViewModel.markFlipped(cardId);
        }
        lastTurnedCard.setValue(cardId);
    }
}
