package com.norsalix.art.model;

import java.util.List;

/** The remote value "task_list": the tasks the task list offers. */
public class TaskListConfigInfo {
    private List<TaskItemInfo> tasks;

    public List<TaskItemInfo> getTasks() {
        return tasks;
    }

    /** One task: its text and the home tab it leads to. */
    public static class TaskItemInfo {
        private String title;
        private int targetPage;

        public String getTitle() {
            return title;
        }

        public int getTargetPage() {
            return targetPage;
        }
    }
}
