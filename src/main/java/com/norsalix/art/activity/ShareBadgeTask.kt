/*
 * Turns the badge image path into a content URI through the app's FileProvider, then opens a share
 * chooser for it on the main thread. Returns Unit once the chooser has been started.
 */
package com.norsalix.art.activity

import android.content.Intent
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.coloring.games.paint.by.number.magic.color.R
import com.ixvonix.lib.SuspendWork
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shares a badge picture file through the system's share sheet. */
class ShareBadgeTask(
    private val activity: FragmentActivity,
    private val imagePath: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : SuspendWork {
    override suspend fun run(): Any? {
        val file = File(imagePath)
        // The authority is the package name plus ".fileprovider". getUriForFile throws
        // IllegalArgumentException if the file is outside the provider's configured paths.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        // The URI lookup runs on the caller's dispatcher; only starting the chooser switches to
        // Main.
        withContext(Dispatchers.Main) {
            // The read-grant flag lets the receiving app open the content URI.
            val send = Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.constellation_share)))
        }
        return Unit
    }
}
