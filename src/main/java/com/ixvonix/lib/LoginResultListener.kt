/*
 * After a login attempt, either reports the failure straight to the caller's callback or syncs
 * every save key. Keys are synced one after another, suspending on each until SyncManager calls
 * back, and progress is pushed from 20 toward 100. The final outcome goes to the same callback on
 * the main thread.
 */
package com.ixvonix.lib

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LoginResultListener(
    private val context: Context,
    private val callback: SyncManager.Callback,
    private val isManual: Boolean
) : LoginListener {
    override fun onSuccess() {
        SyncManager.updateProgress(20)
        // The scope has no dispatcher, so the sync starts on Dispatchers.Default. The scope is not
        // kept, so nothing here cancels it.
        CoroutineScope(Job()).launch {
            SyncAllDataCoroutine(context, isManual, callback).invoke()
        }
    }

    override fun onFailed() {
        callback.onFailed(Throwable("Log in failed"))
    }

    private class SyncAllDataCoroutine(
        private val context: Context,
        private val isManual: Boolean,
        private val callback: SyncManager.Callback
    ) {
        suspend operator fun invoke() {
            try {
                val keys = SaveKeyProvider.keys()
                val total = keys.size
                var remaining = total
                for (key in keys) {
                    // Suspending until one of the two callbacks resumes keeps the keys strictly
                    // sequential. A failed save still resumes, so one bad key does not stop the
                    // rest.
                    suspendCoroutine<Int> { continuation ->
                        SyncManager.syncSave(
                            context,
                            object : SyncManager.Callback {
                                // Progress runs from 20 to 100 as the saves finish, whether or not each one succeeds.
                                override fun onSuccess() {
                                    remaining--
                                    val progress = 20 + (total - remaining) * 80 / total
                                    SyncManager.updateProgress(progress)
                                    continuation.resume(remaining)
                                }

                                override fun onFailed(throwable: Throwable) {
                                    remaining--
                                    val progress = 20 + (total - remaining) * 80 / total
                                    SyncManager.updateProgress(progress)
                                    continuation.resume(remaining)
                                }
                            },
                            key,
                            !isManual,
                            isManual
                        )
                    }
                }
                withContext(Dispatchers.Main) {
                    SyncSuccessCoroutine(callback).invoke()
                }
            } catch (t: Throwable) {
                withContext(Dispatchers.Main) {
                    SyncFailureCoroutine(callback, t).invoke()
                }
            }
        }

        private class SyncSuccessCoroutine(
            private val callback: SyncManager.Callback
        ) {
            suspend operator fun invoke() {
                callback.onSuccess()
            }
        }

        private class SyncFailureCoroutine(
            private val callback: SyncManager.Callback,
            private val throwable: Throwable
        ) {
            suspend operator fun invoke() {
                callback.onFailed(throwable)
            }
        }
    }
}
