package com.ixvonix.lib;

/** RxJava's CompletableOnSubscribe under the names the app's code uses: the work of a CompletableTask. */
public interface CompletableAction {
    void runTask(CompletableTask.Emitter emitter);
}
