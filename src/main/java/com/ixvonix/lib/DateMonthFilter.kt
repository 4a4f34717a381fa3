package com.ixvonix.lib

import com.norsalix.art.model.PaintingTaskBrief

/**
 * Filter for date and month combination
 * 日期和月份组合的过滤器
 *
 * @property adapter The parent adapter
 *                  父适配器
 */
internal class DateMonthFilter(private val adapter: DailyTaskAdapter) :
    Function2<Int, PaintingTaskBrief, Boolean> {
    /**
     * Determines if an item should be shown based on selection state
     * 根据选择状态确定是否应显示项目
     *
     * @param index The item index
     *             项目索引
     * @param item The item to check
     *            要检查的项目
     *
     * @return true if the item should be shown, false otherwise
     *        如果应显示项目则为true，否则为false
     */
    override fun invoke(index: Int, item: PaintingTaskBrief): Boolean {
        // Show header (index 0) always
        // 始终显示头部（索引0）
        if (index == 0) {
            return true
        }

        // Always keep items without an id
        // 始终保留没有id的项目
        if (item.id.isNullOrBlank()) {
            return true
        }

        // Keep the item only if no selected key matches its month and year
        // 仅当没有已选择的键与其月份匹配时保留该项目
        val isExpandedDate =
            adapter.selectedKeys.firstOrNull { item.dateMonth == it.first && item.dateYear == it.second }
        return isExpandedDate == null
    }
}
