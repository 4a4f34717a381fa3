package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine block: records the card the lucky-flop dialog turned. */
public final class CardUpdateBlock implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final LuckyFlopViewModel viewModel;
    public final String cardId;

    public CardUpdateBlock(LuckyFlopViewModel viewModel, String cardId, Continuation<?> continuation) {
        this.viewModel = viewModel;
        this.cardId = cardId;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        viewModel.updateCard(cardId);
        return kotlin.Unit.INSTANCE;
    }
}
