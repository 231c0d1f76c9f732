/*
 * Draws a sticker's caption, centered near the bottom, onto a copy of a bitmap and returns that
 * copy; if anything throws, the error is reported and the original bitmap is returned instead.
 */
package app.sharing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import com.alsaria.zap.manager.CrashReporter

fun Background.Sticker.renderSticker(bitmap: Bitmap): Bitmap {
    return try {
        val width = bitmap.width
        val height = bitmap.height
        val fontSizePercent = 0.10f // 10% of height
        val height85Percent = height * 0.85f
        val fontSize = height * fontSizePercent

        // A null source config falls back to ARGB_8888.
        val resultBitmap =
            Bitmap.createBitmap(
                width,
                height,
                bitmap.config ?: Bitmap.Config.ARGB_8888
            )

        val canvas = Canvas(resultBitmap)
        val text = text ?: ""

        canvas.drawBitmap(bitmap, 0f, 0f, null)

        val paint =
            Paint().apply {
                // Without a color, the Paint's default color is kept.
                this@renderSticker.color?.let {
                    setColor(it)
                }
                letterSpacing = 0.1f
                textSize = fontSize
                style = Paint.Style.FILL
                isAntiAlias = true
                textAlign = Paint.Align.CENTER
                font?.let {
                    typeface = it
                }
            }

        // The baseline sits at 85% of the height plus one font size, which is 95%; for a bitmap
        // 1000px high the centered text's baseline lands at y=950.
        canvas.drawText(text, width / 2f, height85Percent + fontSize, paint)

        resultBitmap
    } catch (e: Exception) {
        CrashReporter.logException(e)
        bitmap
    }
}
