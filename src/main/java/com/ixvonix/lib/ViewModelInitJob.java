package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The Discover view model's first job: publishes today's flips and loads the lucky-flop cards. */
public final class ViewModelInitJob implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final DiscoverViewModel viewModel;

    public ViewModelInitJob(DiscoverViewModel viewModel, Continuation<?> continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        viewModel.updateFlopCount(0);
        viewModel.loadFlopTasks();
        return kotlin.Unit.INSTANCE;
    }
}
