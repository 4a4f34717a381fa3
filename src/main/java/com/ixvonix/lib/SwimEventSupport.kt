package com.ixvonix.lib

import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norsalix.art.PaintingApplication
import com.norsalix.art.model.PaintingTaskBrief
import java.lang.ref.WeakReference

/** The state of a list load. */
enum class Status { SUCCESS, ERROR, LOADING }

/** A load's state with its data. */
class Resource<T>(val status: Status, val data: T?)

/** An event's pictures as a list whose [snapshot] is a copy (the paged-list form the screens read). */
class BriefList(items: List<PaintingTaskBrief>) : ArrayList<PaintingTaskBrief>(items) {
    fun snapshot(): List<PaintingTaskBrief> = ArrayList(this)
}

/** A picture card of an event screen and its view. */
data class TaskCard(val brief: PaintingTaskBrief, val view: View?)

/** The pictures of one event (by its key), loaded once, as [Resource]s of a [BriefList]. */
class BriefsViewModel(application: Application, val key: String, val moduleKey: String) :
    AndroidViewModel(application) {
    private val briefs: LiveData<Resource<BriefList>> by lazy {
        val result = MediatorLiveData<Resource<BriefList>>()
        result.addSource(EventTaskRepository.load(key)) { loaded ->
            result.value = when (loaded.status) {
                ResultStatus.SUCCESS -> Resource(Status.SUCCESS, BriefList(loaded.data ?: emptyList()))
                ResultStatus.ERROR -> Resource(Status.ERROR, null)
                else -> Resource(Status.LOADING, null)
            }
        }
        result
    }

    fun getBriefsLiveData(): LiveData<Resource<BriefList>> = briefs
}

class BriefsViewModelFactory(
    private val application: Application,
    private val key: String,
    private val moduleKey: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BriefsViewModel(application, key, moduleKey) as T
}

/** The swim event's shells, kept in the settings; every screen sees the same count. */
class SwimViewModel(application: Application) : AndroidViewModel(application) {
    val shellCount: LiveData<Int> get() = shells

    companion object {
        private const val KEY = "prefSwimShellCount"
        private val shells = MutableLiveData<Int>()

        @JvmStatic
        fun addShells(count: Int) {
            val prefs = Prefs.getPreferences(PaintingApplication.getInstance())
            val total = prefs.getInt(KEY, 0) + count
            prefs.edit().putInt(KEY, total).apply()
            shells.value = total
        }
    }

    init {
        shells.value = Prefs.getPreferences(application).getInt(KEY, 0)
    }
}

class SwimViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SwimViewModel(application) as T
}

/** What an ad task may need from the screen that queued it. */
class DependencySupport(val parentUIRef: WeakReference<Fragment>? = null)

/** An ad that runs as a step of a screen (see [AdTaskRunner]). */
interface AdTask {
    fun run(support: DependencySupport)
}

/** The swim event's progress ad: an interstitial shown as the event opens, when one is ready. */
class SwimProgressAd : AdTask {
    override fun run(support: DependencySupport) {
        val activity = support.parentUIRef?.get()?.activity ?: return
        val controller = InterstitialHolder.instance.value
        if (controller.isAdReady(true)) {
            controller.presentAd(activity, object : AdManager.AdCallback() {})
        }
    }
}

/** Runs a screen's ad tasks. */
object AdTaskRunner {
    /** Runs the tasks now, in order. */
    @JvmStatic
    fun endImmediate(support: DependencySupport, tasks: List<AdTask>) {
        tasks.forEach { it.run(support) }
    }
}
