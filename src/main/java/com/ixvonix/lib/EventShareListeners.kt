/*
 * Click listeners for the share and download buttons of the event screens. Each holds an activity
 * and an optional badge event; without a badge the click goes to the constellations fragment's
 * helpers, and with one the badge image is prepared off the main thread first. Work runs in the
 * activity's lifecycleScope, so it is cancelled when the activity is destroyed.
 */
package com.ixvonix.lib

import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.coloring.games.paint.by.number.magic.color.R
import com.norsalix.art.activity.BadgeEventActivity
import com.norsalix.art.activity.fragment.ConstellationsFragment
import com.norsalix.art.activity.fragment.saveToGallery
import com.norsalix.art.model.BadgeEventInfo
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Share buttons of the event screens: code 0 shares the finished picture (constellations or badge). */
class ShareClickListener private constructor(
    private val activity: FragmentActivity,
    private val code: Int,
    private val badgeEvent: BadgeEventInfo?
) : View.OnClickListener {
    /**
     * Constellations form: no badge event, so clicks take the ConstellationsFragment path.
     */
    constructor(activity: FragmentActivity, code: Int) : this(activity, code, null)
    /**
     * Badge form: the badge event selects the badge branch of onClick.
     */
    constructor(code: Int, activity: BadgeEventActivity, badgeEvent: BadgeEventInfo) : this(activity, code, badgeEvent)

    override fun onClick(v: View) {
        // Read once into a local so the coroutine sees a stable, smart-cast value.
        val event = badgeEvent
        activity.lifecycleScope.launch {
            if (event == null) {
                ConstellationsFragment.shareImage(activity)
            } else {
                // Exporting the image runs on the IO dispatcher; the coroutine then resumes on the
                // lifecycleScope's dispatcher with the returned path.
                val path = withContext(Dispatchers.IO) { event.exportBadgeImage(activity) }
                // Hands the raw continuation to shareBadge: if shareBadge returns
                // COROUTINE_SUSPENDED the coroutine waits until it resumes the continuation,
                // otherwise its return value is taken as the result at once.
                suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    BadgeEventActivity.BadgeEventHelper.shareBadge(activity, path, cont.asCoroutineContinuation())
                }
            }
        }
    }
}

/** Download buttons of the event screens: saves the finished picture (constellations or badge) to the gallery. */
class DownloadClickListener private constructor(
    private val activity: FragmentActivity,
    private val code: Int,
    private val badgeEvent: BadgeEventInfo?
) : View.OnClickListener {
    constructor(activity: FragmentActivity, code: Int) : this(activity, code, null)
    constructor(code: Int, activity: BadgeEventActivity, badgeEvent: BadgeEventInfo) : this(activity, code, badgeEvent)

    override fun onClick(v: View) {
        val event = badgeEvent
        activity.lifecycleScope.launch {
            if (event == null) {
                ConstellationsFragment.saveImageToGallery(activity)
            } else {
                // Loaded on the IO dispatcher; a null bitmap means nothing is saved and the
                // failure toast is shown.
                val badge = withContext(Dispatchers.IO) { event.loadBadgeImage(activity) }
                // The file name comes from the event id, e.g. id "b12" gives "badge_b12.png". PNG
                // is lossless, so the quality value 100 has no effect on the output.
                val saved = badge != null && saveToGallery(activity, "badge_${event.id}.png", "image/png", Environment.DIRECTORY_PICTURES) {
                    badge.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                // Shown only on the badge path; the constellations path leaves any feedback to
                // saveImageToGallery.
                Toast.makeText(
                    activity,
                    if (saved) R.string.toast_message_download_success else R.string.toast_message_download_fail,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
