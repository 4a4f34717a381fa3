package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.coloring.games.paint.by.number.magic.color.R
import com.norsalix.art.PaintingApplication
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.ItemSignInfo
import com.norsalix.art.model.TargetPageEnum
import com.norsalix.art.model.TaskListConfigInfo
import com.norsalix.art.utils.FirebaseRemoteConfigManager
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
                if (!response.isSuccessful) {
                    data.postValue(ResultWrapper.Companion.error(response.message()))
                    return
                }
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

/** The user's task lists (their works), and the daily check-in with its task list. */
class TaskListViewModel(application: Application) : AndroidViewModel(application) {
    val myWorks: TaskList get() = TaskDataCenter.myWorks

    /** The check-in days, as the check-in dialog publishes them (null when the config is bad). */
    val mutableSignInfoList: LiveData<List<ItemSignInfo>?> = MutableLiveData()
    val signInfoList: LiveData<List<ItemSignInfo>?> get() = mutableSignInfoList
    /** The background of each check-in day; the last day of a week stands out. */
    val signBgResIdMap: Map<Int, Int> = (1..7).associateWith { if (it == 7) R.drawable.bg_sign_day_7 else R.drawable.bg_sign_day }
    /** False when there is nothing to show, which closes the dialog. */
    val dialogVisible: MutableLiveData<Boolean> = MutableLiveData()
    val taskList: MutableLiveData<List<TaskListConfigInfo.TaskItemInfo>> = MutableLiveData()

    fun getSignRecord(): SignRecord = SignRecord(Prefs.getInt(PREF_SIGNED_COUNT, 0), Prefs.getString(PREF_LAST_SIGN_DATE) ?: "")

    /** Signs today: one more day signed. */
    fun sign() {
        Prefs.putInt(PREF_SIGNED_COUNT, getSignRecord().getSignedCount() + 1)
        Prefs.putString(PREF_LAST_SIGN_DATE, DateFormatter.getTodayDate())
    }

    /** The tasks of the task list (recommend-page tasks only while recommending is on). */
    fun loadData() {
        dialogVisible.value = mutableSignInfoList.value != null
        taskList.value = FirebaseRemoteConfigManager.getInstance().getTaskListConfig()?.getTasks().orEmpty().filter {
            it.getTargetPage() != TargetPageEnum.TARGET_PAGE_RECOMMEND.getValue() || PaintingApplication.isRecommendListEnabled()
        }
    }

    companion object {
        const val PREF_SIGNED_COUNT = "prefSignedCount"
        const val PREF_LAST_SIGN_DATE = "prefLastSignDate"
    }
}

/** How many check-in days are signed, and the day of the last one ("yyyy-MM-dd"). */
class SignRecord(private val signedCount: Int, private val lastSignDate: String) {
    fun getSignedCount(): Int = signedCount
    fun getLastSignDate(): String = lastSignDate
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
        val unlocked = Prefs.getStringSet(UnlockTaskViewModel.KEY_UNLOCKED_TASK_IDS)
        unlocked.add(taskId)
        Prefs.putStringSet(UnlockTaskViewModel.KEY_UNLOCKED_TASK_IDS, unlocked)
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

    /** The task with its saved finished picture, read off the main thread; an error when none is saved. */
    fun getPaintingTask(): LiveData<ResultWrapper<PaintingTask>> {
        val result = MutableLiveData<ResultWrapper<PaintingTask>>(ResultWrapper.Companion.loading(null))
        val current = task.value ?: PaintingTask(PaintingTaskBrief(taskId))
        val app = getApplication<Application>()
        viewModelScope.launch(Dispatchers.IO) {
            if (current.getFinishImage(app) != null) {
                result.postValue(ResultWrapper.Companion.success(current))
            } else {
                result.postValue(ResultWrapper.Companion.error("no finished image of $taskId"))
            }
        }
        return result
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
