package com.ixvonix.lib

import kotlinx.coroutines.Job

/** Something whose work runs in a job of its own (see JobCompletionHandler). */
interface JobOwner {
    val job: Job
}
