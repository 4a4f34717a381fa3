/*
 * Fetches the whole task list from the server and passes it, together with the finished subset, to
 * BonusTaskShowHandler, which fills the dialog. onViewCreated sends the request, and both the
 * response and the failure go through show. show posts to the view and builds the handler only if
 * the fragment is still added. PreviewLoadListener hides the loading view once the preview loads
 * or fails. PreviewClickListener opens the chosen task and closes the dialog.
 */
package com.norsalix.art.activity.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.coloring.games.paint.by.number.magic.color.R
import com.ixvonix.lib.PagedLists
import com.ixvonix.lib.ResultWrapper
import com.ixvonix.lib.TaskStateStore
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.PaintingTaskBriefList
import com.norsalix.art.request.RequestManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A bonus picture after a finish: one of the library's pictures (BonusTaskShowHandler picks the
 * first three in list order, finished or not, then a random later one neither shown as a bonus nor
 * finished) with a button to colour it now.
 */
class BonusRewardDialog : BaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style is no title with a transparent theme, set in onCreate before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_bonus_reward, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismissAllowingStateLoss() }
        RequestManager.api().getTasks().enqueue(object : Callback<List<PaintingTaskBrief>> {
            override fun onResponse(call: Call<List<PaintingTaskBrief>>, response: Response<List<PaintingTaskBrief>>) {
                // A null body becomes an empty list. Each task is passed to TaskStateStore.apply
                // before the filter below reads its executeStatus.
                val tasks = response.body().orEmpty().onEach { TaskStateStore.apply(it) }
                // Only tasks whose status is Done go into the finished list.
                val finished = PaintingTaskBriefList(tasks.filter { it.executeStatus == ExecuteStatus.Done })
                show(view, ResultWrapper.Companion.success(finished), ResultWrapper.Companion.success(PagedLists.of(tasks)))
            }

            override fun onFailure(call: Call<List<PaintingTaskBrief>>, t: Throwable) {
                // On failure the finished list is an empty success, and the error message travels
                // in the task-list result for the handler to deal with.
                show(view, ResultWrapper.Companion.success(PaintingTaskBriefList(emptyList())), ResultWrapper.Companion.error(t.message))
            }
        })
    }

    private fun show(view: View, finished: ResultWrapper<PaintingTaskBriefList>, result: ResultWrapper<androidx.paging.PagedList<PaintingTaskBrief>>) {
        // Posting defers the work to the view's thread. The isAdded check drops the result if the
        // dialog was dismissed while the request was in flight.
        view.post {
            if (isAdded) {
                BonusTaskShowHandler(this, view.findViewById(R.id.iv_preview), view, finished, view.findViewById(R.id.loading)).invoke(result)
            }
        }
    }
}

/** The bonus preview has loaded (or failed): the loading view goes. */
class PreviewLoadListener(private val dialog: BonusRewardDialog, private val loadingView: View) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        loadingView.visibility = View.GONE
        // Returning false lets Glide go on and update the target itself, so the listener only
        // hides the loading view.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        loadingView.visibility = View.GONE
        return false
    }
}

/** The bonus dialog's button: the picture opens for colouring and the dialog closes. */
class PreviewClickListener(private val dialog: BonusRewardDialog, private val loadingLayout: View?, private val task: PaintingTaskBrief) : () -> Unit {
    override fun invoke() {
        // If the dialog is no longer attached to an activity, the click does nothing.
        val activity = dialog.activity ?: return
        loadingLayout?.visibility = View.VISIBLE
        activity.startActivity(PaintingTaskActivity.createIntent(activity, task, "bonus"))
        // The dialog closes after the painting screen has been started. State loss is allowed, so
        // this also works once state has been saved.
        dialog.dismissAllowingStateLoss()
    }
}
