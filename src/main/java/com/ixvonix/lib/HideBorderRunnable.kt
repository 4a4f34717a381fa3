package com.ixvonix.lib

import com.norsalix.art.model.PaintingTaskBrief

/**
 * Runnable task to hide border view after delay
 * 延迟后隐藏边框视图的可运行任务
 *
 * @property brief The task detail to update
 *                 要更新的任务详情
 */
internal class HideBorderRunnable(private val brief: PaintingTaskBrief) : Runnable {
    override fun run() {
        // Only the flag changes. The border view updates on its next bind.
        brief.showBorder = false
    }
}
