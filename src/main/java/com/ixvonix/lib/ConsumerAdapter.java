/*
 * As a single-result source, emits the repository's tasks whose type equals kind, converted to a
 * list. Kind thus doubles as the task type, so the no-argument constructor, which fixes kind at 1,
 * loads type-1 tasks.
 */
package com.ixvonix.lib;

// Shared callback; kind selects the behaviour.
public final class ConsumerAdapter implements ListenerRegistry.Event, SingleSubscriber {
    public final int kind;

    public ConsumerAdapter() {
        this.kind = 1;
    }

    public ConsumerAdapter(int kind, AnalyticsEventListener.EventTime callback, boolean distinct) {
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleTask.Emitter emitter) {
        int kind = this.kind;
        emitter.emit(CollectionUtils.toList(PaintingTaskRepository.getTasksByType(kind)));
    }

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0 -> {
                AnalyticsEventListener eventListener = (AnalyticsEventListener) listener;
            }
            default -> {
                AnalyticsEventListener eventListener = (AnalyticsEventListener) listener;
            }
        }

    }
}
