package com.ixvonix.lib;

import java.util.concurrent.Executor;

/** A thread that results are delivered on. */
public interface TaskScheduler extends Executor {
}
