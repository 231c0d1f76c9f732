/*
 * Pairs a share file on disk with its media type and source Background, and decodes it on demand
 * as a full bitmap, a center-cropped scaled bitmap, or a drawable.
 */
package app.sharing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils

import java.io.File

data class StoryShareFile(
    val mediaType: String,
    val downloadFile: Background,
    val file: File
) {
    fun loadBitmap(): Bitmap? {
        return BitmapFactory.decodeFile(file.absolutePath)
    }

    fun loadScaledBitmap(width: Int, height: Int): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        return ThumbnailUtils.extractThumbnail(bitmap, width, height)
    }

    fun loadDrawable(): Drawable? {
        return Drawable.createFromPath(file.absolutePath)
    }
}
