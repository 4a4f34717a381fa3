package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.PaintingTaskBriefList
import com.norsalix.art.request.RequestManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** One task's brief: records when the user opens it (and from where). */
class TaskBriefViewModel(application: Application, val taskId: String) : AndroidViewModel(application) {
    private val taskBriefs by lazy {
        MutableLiveData<ResultWrapper<PaintingTaskBriefList>>().also { loadTaskBriefs(it) }
    }

    /** The daily pictures already finished (each one a stamp on the daily calendar), loaded on first use. */
    fun getTaskBriefs(): LiveData<ResultWrapper<PaintingTaskBriefList>> = taskBriefs

    private fun loadTaskBriefs(data: MutableLiveData<ResultWrapper<PaintingTaskBriefList>>) {
        data.postValue(ResultWrapper.Companion.loading(null))
        RequestManager.api().getDailyTasks().enqueue(object : Callback<List<PaintingTaskBrief>> {
            override fun onResponse(call: Call<List<PaintingTaskBrief>>, response: Response<List<PaintingTaskBrief>>) {
                val days = response.body().orEmpty().onEach { TaskStateStore.apply(it) }
                data.postValue(ResultWrapper.Companion.success(PaintingTaskBriefList(days.filter { it.executeStatus == ExecuteStatus.Done })))
            }

            override fun onFailure(call: Call<List<PaintingTaskBrief>>, t: Throwable) {
                data.postValue(ResultWrapper.Companion.error(t.message))
            }
        })
    }

    fun markOpened(id: String, from: String) {
        Prefs.getPreferences(getApplication()).edit()
            .putLong("prefTaskOpened_$id", System.currentTimeMillis())
            .putString("prefTaskOpenedFrom_$id", from)
            .apply()
    }
}

@Suppress("UNCHECKED_CAST")
class TaskBriefViewModelFactory(private val application: Application, private val taskId: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TaskBriefViewModel(application, taskId) as T
}

/** The user's task lists (their works). */
class TaskListViewModel(application: Application) : AndroidViewModel(application) {
    val myWorks: TaskList get() = TaskDataCenter.myWorks
}

@Suppress("UNCHECKED_CAST")
class TaskListViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TaskListViewModel(application) as T
}

/** Ad state of a screen: whether ads are on. */
class AdViewModel(application: Application) : AndroidViewModel(application) {
    val adsEnabled: LiveData<Boolean> = MutableLiveData(AdSettings.adEnabled)
}

@Suppress("UNCHECKED_CAST")
class AdViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AdViewModel(application) as T
}

/** Tasks unlocked while a screen is open (task id of each unlock). */
class UnlockViewModel : ViewModel() {
    private val unlockData = MutableLiveData<String>()

    fun getUnlockData(): LiveData<String> = unlockData

    fun unlock(taskId: String) {
        val unlocked = Prefs.getStringSet("prefUnlockedTaskIds")
        unlocked.add(taskId)
        Prefs.putStringSet("prefUnlockedTaskIds", unlocked)
        unlockData.value = taskId
    }
}

/** One task as the painting screen keeps it, built from its brief and the stored progress. */
class PaintingTaskViewModel(application: Application, val taskId: String) : AndroidViewModel(application) {
    private val task = MutableLiveData<PaintingTask?>()

    init {
        load()
    }

    fun getTask(): LiveData<PaintingTask?> = task

    fun load() {
        val brief = TaskDataCenter.findTaskBrief(taskId) ?: PaintingTaskBrief(taskId).also { TaskStateStore.apply(it) }
        task.value = PaintingTask(brief)
    }

    /** Starts the task over: progress back to none, then callback with the fresh task. */
    fun restartTask(id: String, callback: (PaintingTask?) -> kotlin.Unit) {
        TaskStateStore.setExecuteStatus(id, ExecuteStatus.None)
        load()
        callback(task.value)
    }
}

@Suppress("UNCHECKED_CAST")
class PaintingTaskViewModelFactory(private val application: Application, private val taskId: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PaintingTaskViewModel(application, taskId) as T
}

/** Pictures recommended after a task: others the app has seen that the user has not finished. */
class RecommendViewModel(application: Application, val key: String, val from: String, val paged: Boolean) :
    AndroidViewModel(application) {
    companion object {
        @JvmStatic
        fun getRecommendList(taskId: String): LiveData<List<PaintingTaskBrief>> {
            val all = synchronized(DataRepository.cache) { ArrayList(DataRepository.cache.values) }
            return MutableLiveData(all.filter { it.id != taskId && it.getExecuteStatus() != ExecuteStatus.Done }.take(10))
        }
    }
}

@Suppress("UNCHECKED_CAST")
class RecommendViewModelFactory(
    private val application: Application, private val key: String, private val from: String, private val paged: Boolean
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RecommendViewModel(application, key, from, paged) as T
}
