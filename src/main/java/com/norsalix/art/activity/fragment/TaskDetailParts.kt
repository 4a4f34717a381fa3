/*
 * Supplies the task detail dialog's helper pieces. The confirm dialogs share
 * ConfirmDialogFragment, which closes before calling its hook. Function objects handle
 * recommended-picture taps, unlocks, saving the picture or its GIF, deleting, restarting and
 * sharing. Both save actions use saveToGallery, which writes through MediaStore on Android 10 and
 * later, and into the public folder with a media scan before that. Each action reads the dialog's
 * task, bitmap or arguments when it runs; the save and share actions hide the dialog's loading
 * view before reporting with a toast.
 */
package com.norsalix.art.activity.fragment

import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.coloring.games.paint.by.number.magic.color.R
import com.ixvonix.lib.CrashReporter
import com.ixvonix.lib.EventTracker
import com.ixvonix.lib.TaskDataCenter
import com.ixvonix.lib.TaskStateStore
import com.ixvonix.lib.Toaster
import com.ixvonix.lib.shareFileFromFragment
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

// Pieces of the task detail dialog: its confirm dialogs and the actions behind its buttons.

/** A tap on a recommended picture opens it. */
class TaskDetailRecommendClickListener(private val fragment: TaskDetailDialogFragment) : (PaintingTaskBrief) -> Unit {
    override fun invoke(brief: PaintingTaskBrief) = TaskDetailDialogFragment.openRecommendTask(fragment, brief)
}

/** A sheet of more actions on a task (opened by other screens). */
open class TaskActionDialogFragment : BaseDialogFragment()

/** A yes/no dialog: a message, confirm and cancel. */
abstract class ConfirmDialogFragment(private val messageRes: Int) : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_confirm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_message).setText(messageRes)
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // Each button dismisses first and then calls its hook; in this code only these two
            // buttons call onConfirm and onCancelled.
            dismissAllowingStateLoss()
            onConfirm()
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismissAllowingStateLoss()
            onCancelled()
        }
    }

    abstract fun onConfirm()
    open fun onCancelled() {}
}

/** "Delete this picture?" */
class DeleteConfirmDialogFragment : ConfirmDialogFragment(R.string.task_detail_delete_confirm) {
    var confirmListener: (() -> Unit)? = null
    /**
     * With no listener set, confirming only closes the dialog.
     */
    override fun onConfirm() {
        confirmListener?.invoke()
    }
}

/** "Start this picture over?" */
class RestartConfirmDialogFragment : ConfirmDialogFragment(R.string.task_detail_restart_confirm) {
    interface OnConfirmListener {
        fun onConfirm()
        fun onCancel()
    }

    var confirmListener: OnConfirmListener? = null
    override fun onConfirm() {
        confirmListener?.onConfirm()
    }

    /**
     * Cancel is passed on only to a listener that is set; the dialog closes either way.
     */
    override fun onCancelled() {
        confirmListener?.onCancel()
    }
}

/** A greeting-card share (the greeting-card event is not part of this build): shares the card picture. */
class ShareGreetDialogFragment : BaseDialogFragment() {
    var resultListener: ((Boolean) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(taskId: String, type: Int, listener: (Boolean) -> Unit): ShareGreetDialogFragment =
            ShareGreetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_id", taskId)
                    putInt("extra_type", type)
                }
                resultListener = listener
            }
    }

    /**
     * Each time the dialog starts it reports true to the listener and closes at once.
     */
    override fun onStart() {
        super.onStart()
        resultListener?.invoke(true)
        dismissAllowingStateLoss()
    }
}

/** A task got unlocked while the dialog is open: its lists are told. */
class TaskDetailUnlockObserver(private val activity: FragmentActivity, private val fragment: TaskDetailDialogFragment) : (String?) -> Unit {
    override fun invoke(taskId: String?) {
        // My Works is refreshed only if its lazy holder already exists, so an unlock never creates
        // it; a null id does nothing.
        if (taskId != null && TaskDataCenter.myWorksLazy.isInitialized()) TaskDataCenter.myWorks.refresh()
    }
}

/** Saves the finished picture to the gallery (Pictures). */
class TaskDetailSaveImageAction(private val activity: FragmentActivity, private val fragment: TaskDetailDialogFragment) : () -> Unit {
    override fun invoke() {
        val bitmap = fragment.bitmapRef?.get()
        val task = fragment.task
        // Loading is hidden before either outcome, so it never stays on screen after this action.
        fragment.hideLoading()
        // If either the bitmap or the task is missing, the not-ready toast is shown and nothing is
        // written.
        if (bitmap == null || task == null) {
            Toaster.Companion.makeText(activity, R.string.task_detail_picture_not_ready, Toast.LENGTH_SHORT).show()
            return
        }
        // The file is named from the task id, so id "abc" becomes "abc.png"; PNG ignores the
        // quality value of 100.
        val saved = saveToGallery(activity, task.id + ".png", "image/png", Environment.DIRECTORY_PICTURES) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        Toaster.Companion.makeText(activity, if (saved) R.string.task_detail_saved else R.string.task_detail_save_failed, Toast.LENGTH_SHORT).show()
        if (saved) EventTracker.logEvent(Bundle().apply { putString("type", "image") }, "MyWorks_Save_onSuccess")
    }
}

/** Saves the finished painting's animation (GIF) to the gallery. */
class TaskDetailSaveAnimationAction(private val activity: FragmentActivity, private val fragment: TaskDetailDialogFragment) : () -> Unit {
    override fun invoke() {
        val task = fragment.task
        fragment.hideLoading()
        // gif stays null when there is no task, so both cases lead to the not-ready toast.
        val gif = if (task != null) File(PaintingTask.getAnimGif(activity, task.id)) else null
        if (gif == null || !gif.exists()) {
            Toaster.Companion.makeText(activity, R.string.task_detail_picture_not_ready, Toast.LENGTH_SHORT).show()
            return
        }
        // task is non-null here, since gif is only built when task is.
        val saved = saveToGallery(activity, task!!.id + ".gif", "image/gif", Environment.DIRECTORY_PICTURES) { out ->
            FileInputStream(gif).use { it.copyTo(out) }
        }
        Toaster.Companion.makeText(activity, if (saved) R.string.task_detail_saved else R.string.task_detail_save_failed, Toast.LENGTH_SHORT).show()
        if (saved) EventTracker.logEvent(Bundle().apply { putString("type", "animation") }, "MyWorks_Save_onSuccess")
    }
}

/** Writes a file into the shared gallery folder; false when the gallery did not take it. */
internal fun saveToGallery(activity: FragmentActivity, name: String, mime: String, folder: String, write: (OutputStream) -> Unit): Boolean {
    try {
        // On Android 10 (Q) and later, the file goes through MediaStore, with RELATIVE_PATH
        // choosing the folder, such as Pictures.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, mime)
                put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
            }
            // If the insert gives no URI or no stream can be opened, false comes back without an
            // exception.
            val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            val out = activity.contentResolver.openOutputStream(uri) ?: return false
            out.use(write)
        } else {
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(folder).apply { mkdirs() }
            val file = File(dir, name)
            file.outputStream().use(write)
            // The media scan makes the new file show in gallery apps.
            MediaScannerConnection.scanFile(activity, arrayOf(file.absolutePath), arrayOf(mime), null)
        }
        return true
    } catch (e: Exception) {
        CrashReporter.report(e)
        return false
    }
}

/** Deletes the picture: its progress is cleared and the dialog closes. */
class TaskDetailDeleteAction(private val activity: FragmentActivity, private val fragment: TaskDetailDialogFragment) : () -> Unit {
    override fun invoke() {
        // With no "extra_id" argument nothing happens and the dialog stays open.
        val id = fragment.arguments?.getString("extra_id") ?: return
        // Progress is cleared by resetting the status to None and deleting the task's folder.
        TaskStateStore.setExecuteStatus(id, ExecuteStatus.None)
        PaintingTask.taskFolder(activity, id).deleteRecursively()
        // The event name is "MyWorks", then the dialog's track suffix, then "_onClick".
        EventTracker.logEvent(Bundle().apply { putString("button", "delete") }, "MyWorks" + fragment.getTrackSuffix() + "_onClick")
        fragment.dismissAllowingStateLoss()
    }
}

/** After a restart: the task opens again from the start. */
class TaskDetailRestartCallback(
    private val task: PaintingTask, private val activity: FragmentActivity, private val fragmentManager: FragmentManager,
    private val fragment: TaskDetailDialogFragment
) : (PaintingTask?) -> Unit {
    override fun invoke(restarted: PaintingTask?) {
        // The folder is deleted under the original task's id. The restarted task, which may be
        // null, is stored in the dialog before painting continues.
        PaintingTask.taskFolder(activity, task.id).deleteRecursively()
        fragment.task = restarted
        fragment.continuePainting()
    }
}

/** Shares the picture file the share source wrote. */
class TaskDetailShareObserver(private val activity: FragmentActivity, private val fragment: TaskDetailDialogFragment) :
    Observer<String> {
    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {}

    /**
     * The emitted value is a file path, shared as a PNG under the "Share picture..." chooser
     * title.
     */
    override fun onNext(value: String) {
        fragment.hideLoading()
        shareFileFromFragment(activity, File(value), "image/png", "Share picture...")
    }

    /**
     * On an error, loading is hidden and the share-failed toast is shown.
     */
    override fun onError(error: Throwable) {
        fragment.hideLoading()
        Toaster.Companion.makeText(activity, R.string.task_detail_share_failed, Toast.LENGTH_SHORT).show()
    }
}
