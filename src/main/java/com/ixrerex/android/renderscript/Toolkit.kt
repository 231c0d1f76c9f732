package com.ixrerex.android.renderscript

import android.graphics.Bitmap
import android.graphics.Color
import java.io.Closeable
import kotlin.math.sqrt

/**
 * Measures a camera frame for the camera challenge: its average colour, and the standard
 * deviation of its brightness, which drops as the picture blurs.
 */
class Toolkit : Closeable {

    /** The mean of each colour channel over all pixels, as an opaque colour. */
    fun averageColor(bitmap: Bitmap): Int {
        val pixels = pixelsOf(bitmap)
        var red = 0L
        var green = 0L
        var blue = 0L
        for (pixel in pixels) {
            red += Color.red(pixel)
            green += Color.green(pixel)
            blue += Color.blue(pixel)
        }
        return Color.rgb((red / pixels.size).toInt(), (green / pixels.size).toInt(), (blue / pixels.size).toInt())
    }

    /** The standard deviation of the pixels' brightness (the mean of their three channels). */
    fun standardDeviationFast(bitmap: Bitmap): Double {
        val pixels = pixelsOf(bitmap)
        var sum = 0.0
        var sumOfSquares = 0.0
        for (pixel in pixels) {
            val brightness = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3.0
            sum += brightness
            sumOfSquares += brightness * brightness
        }
        val mean = sum / pixels.size
        return sqrt(maxOf(0.0, sumOfSquares / pixels.size - mean * mean))
    }

    private fun pixelsOf(bitmap: Bitmap): IntArray {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels
    }

    /** Holds no native resources; closing it releases nothing. */
    override fun close() {
    }
}
