package com.ixvonix.lib

import com.norsalix.art.model.PaintingTaskBrief

/** A loaded list of tasks that can be told to load again when one of its tasks changed. */
open class TaskList {
    val tasks = ArrayList<PaintingTaskBrief>()
    var version = 0

    fun containsTask(id: String): Boolean = tasks.any { it.id == id }

    /** Reapplies the stored progress to the tasks (force: even if nothing seems changed). */
    fun refresh(force: Boolean = false) {
        for (task in tasks) {
            TaskStateStore.apply(task)
        }
        version++
    }

    fun reload(force: Boolean) = refresh(force)

    fun reset() {
        tasks.clear()
        version++
    }
}

/** The greeting-card task of the current event. */
class GreetingCardTask {
    var taskId = ""
    var sent = false

    fun isTask(id: String): Boolean = taskId == id

    fun update(id: String, sent: Boolean) {
        taskId = id
        this.sent = sent
    }
}

/** The task lists the app has loaded, by kind, and the briefs seen so far. */
object TaskDataCenter {
    @JvmField val themeTaskLists = LinkedHashMap<String, TaskList>()
    @JvmField val categoryTaskLists = LinkedHashMap<String, TaskList>()
    @JvmField val collectionTaskLists = LinkedHashMap<String, TaskList>()
    @JvmField val dailyTaskLists = LinkedHashMap<String, TaskList>()
    @JvmField val moduleTaskLists = LinkedHashMap<String, TaskList>()
    @JvmField val levelTaskLists = LinkedHashMap<String, TaskList>()
    @JvmField val eventTaskLists = LinkedHashMap<String, TaskList>()
    @JvmField val albumTaskLists = LinkedHashMap<String, TaskList>()
    @JvmField val seriesTaskLists = LinkedHashMap<String, TaskList>()
    @JvmField val topicTaskLists = LinkedHashMap<String, TaskList>()

    @JvmField val myWorksLazy: Lazy<TaskList> = lazy { TaskList() }
    @JvmField val finishedWorksLazy: Lazy<TaskList> = lazy { TaskList() }
    @JvmField val unfinishedWorksLazy: Lazy<TaskList> = lazy { TaskList() }
    @JvmField val recentWorksLazy: Lazy<TaskList> = lazy { TaskList() }
    @JvmField val dailyTasksLazy: Lazy<TaskList> = lazy { TaskList() }
    @JvmField val wallpaperTasksLazy: Lazy<TaskList> = lazy { TaskList() }
    @JvmField val liveWallpaperTasksLazy: Lazy<TaskList> = lazy { TaskList() }
    @JvmField val questTasksLazy: Lazy<TaskList> = lazy { TaskList() }

    val myWorks: TaskList get() = myWorksLazy.value
    val finishedWorks: TaskList get() = finishedWorksLazy.value
    val unfinishedWorks: TaskList get() = unfinishedWorksLazy.value
    val recentWorks: TaskList get() = recentWorksLazy.value
    val dailyTasks: TaskList get() = dailyTasksLazy.value
    val wallpaperTasks: TaskList get() = wallpaperTasksLazy.value
    val liveWallpaperTasks: TaskList get() = liveWallpaperTasksLazy.value
    val questTasks: TaskList get() = questTasksLazy.value

    @JvmField val greetingCardTask = GreetingCardTask()
    @JvmField val recommendTasks = TaskList()
    @JvmField val hotTasks = TaskList()

    /** The brief of a task the app has seen, with the stored progress applied. */
    @JvmStatic
    fun findTaskBrief(id: String): PaintingTaskBrief? {
        val brief = synchronized(DataRepository.cache) { DataRepository.cache[id] } ?: return null
        TaskStateStore.apply(brief)
        return brief
    }
}
