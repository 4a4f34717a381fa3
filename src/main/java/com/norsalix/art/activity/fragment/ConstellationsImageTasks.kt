package com.norsalix.art.activity.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.coloring.games.paint.by.number.magic.color.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The finished constellations picture, written as a PNG under the app's pictures folder. */
fun constellationsImageFile(context: Context): File {
    val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
    return File(dir, "constellations.png")
}

private fun writeConstellationsImage(context: Context): File {
    val drawable = ContextCompat.getDrawable(context, R.drawable.img_constellation_banner)!!
    val size = 512
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    drawable.setBounds(0, 0, size, size)
    drawable.draw(Canvas(bitmap))
    val file = constellationsImageFile(context)
    file.parentFile?.mkdirs()
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** Saves the finished constellations picture to the gallery (runs on an IO thread) and tells the player. */
suspend fun saveImageTask(activity: FragmentActivity) {
    val saved = saveToGallery(activity, "constellations.png", "image/png", Environment.DIRECTORY_PICTURES) { out ->
        writeConstellationsImage(activity).inputStream().use { it.copyTo(out) }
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
    val file = runCatching { writeConstellationsImage(activity) }.getOrNull()
    withContext(Dispatchers.Main) {
        if (file == null) {
            Toast.makeText(activity, R.string.toast_message_share_fail, Toast.LENGTH_SHORT).show()
            return@withContext
        }
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.constellation_share)))
    }
}
