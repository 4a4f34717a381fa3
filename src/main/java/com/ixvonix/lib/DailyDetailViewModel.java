package com.ixvonix.lib;

/** The daily pictures of the daily detail page, from the server. */
public class DailyDetailViewModel extends PaintingTaskListModel {
    public DailyDetailViewModel() {
        daily = true;
    }

    public void refresh() {
        loadTasks();
    }
}
