package com.ixvonix.lib

import kotlinx.coroutines.CompletableJob
import kotlin.Unit

// Completes the owner's job once the observed work ends, exceptionally if it failed
class JobCompletionHandler(
    @JvmField val owner: JobOwner
) : (Throwable?) -> Unit {
    /**
     * A null cause completes the owner's job normally; any other cause, cancellation included,
     * fails it with that cause.
     */
    override fun invoke(cause: Throwable?) {
        // Throws if the owner's job is not a CompletableJob.
        val me = owner.job as CompletableJob
        if (cause == null) {
            me.complete()
        } else {
            me.completeExceptionally(cause)
        }
    }
}
