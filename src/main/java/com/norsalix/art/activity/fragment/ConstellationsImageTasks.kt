/*
 * Draws the twelve finished constellation pictures into one 4-by-3 bitmap and either saves it to
 * the gallery or shares it as a PNG. The pictures come from the ConstellationsFragment found
 * anywhere in the activity's fragment tree. Each one is loaded with Glide's blocking get, which
 * Glide does not allow on the main thread, so both suspend functions must run on a background
 * thread. They switch to Main only for the toast or the share sheet. A missing view, a missing URL
 * or a failed load yields no bitmap, and that ends in a failure toast.
 */
package com.norsalix.art.activity.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.coloring.games.paint.by.number.magic.color.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The finished constellations picture, written as a PNG under the app's pictures folder. */
fun constellationsImageFile(context: Context): File {
    // When external storage is unavailable, the picture falls back to the internal files
    // directory.
    val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
    return File(dir, "constellations.png")
}

/**
 * Searches depth-first through each fragment's child manager and returns the first
 * ConstellationsFragment it finds, or null if there is none.
 */
private fun findConstellations(manager: FragmentManager): ConstellationsFragment? =
    manager.fragments.firstNotNullOfOrNull { it as? ConstellationsFragment ?: findConstellations(it.childFragmentManager) }

/**
 * The finished constellations picture: each constellation's own picture (its task card's finished
 * picture), four to a row as the event shows them; null while one cannot be loaded.
 */
private fun constellationsPicture(activity: FragmentActivity): Bitmap? {
    val fragment = findConstellations(activity.supportFragmentManager) ?: return null
    val cell = 256
    // With a 256-pixel cell the grid is 1024 by 768 pixels.
    val picture = Bitmap.createBitmap(cell * 4, cell * 3, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(picture)
    for (i in 0 until 12) {
        // A missing view or URL stops the whole picture, not just that one cell.
        val url = fragment.getConstellationTaskView(i)?.taskBrief?.previewFinish ?: return null
        val image = runCatching {
            Glide.with(activity.applicationContext).asBitmap().load(url).submit(cell, cell).get()
        }.getOrNull() ?: return null
        // The row-major placement works like this: for i = 6, left = 6 % 4 * 256 = 512 and top = 6
        // / 4 * 256 = 256, which is column 2 of row 1.
        val left = i % 4 * cell
        val top = i / 4 * cell
        // Because the source rectangle is null, the whole loaded image is scaled into the cell.
        canvas.drawBitmap(image, null, Rect(left, top, left + cell, top + cell), null)
    }
    return picture
}

private fun writeConstellationsImage(activity: FragmentActivity): File? {
    val bitmap = constellationsPicture(activity) ?: return null
    val file = constellationsImageFile(activity)
    file.parentFile?.mkdirs()
    // use closes the stream even if compress throws. PNG is lossless, so the quality argument of
    // 100 has no effect.
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** Saves the finished constellations picture to the gallery (runs on an IO thread) and tells the player. */
suspend fun saveImageTask(activity: FragmentActivity) {
    val bitmap = constellationsPicture(activity)
    // A null bitmap short-circuits to a failed save without calling saveToGallery.
    val saved = bitmap != null && saveToGallery(activity, "constellations.png", "image/png", Environment.DIRECTORY_PICTURES) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
    }
    withContext(Dispatchers.Main) {
        Toast.makeText(
            activity,
            if (saved) R.string.toast_message_download_success else R.string.toast_message_download_fail,
            Toast.LENGTH_SHORT
        ).show()
    }
}

/** Shares the finished constellations picture through the system's share sheet. */
suspend fun shareImageTask(activity: FragmentActivity) {
    // runCatching turns any exception thrown while drawing or writing into null, which is handled
    // the same as having no picture.
    val file = runCatching { writeConstellationsImage(activity) }.getOrNull()
    withContext(Dispatchers.Main) {
        if (file == null) {
            Toast.makeText(activity, R.string.toast_message_share_fail, Toast.LENGTH_SHORT).show()
            return@withContext
        }
        // getUriForFile requires a FileProvider registered under this authority whose paths cover
        // the file, and it throws otherwise.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.constellation_share)))
    }
}
