/*
 * A mutable width-and-height pair with helpers for the aspect ratio, swapping axes and converting
 * to a Rect at the origin.
 */
package com.ixrerex.commons.camera

import android.graphics.Rect
import java.io.Serializable

data class Size(var width: Int, var height: Int) : Serializable {

    companion object

    val ratio: Float
        get() = width.toFloat() / height

    fun flip(): Size {
        return Size(height, width)
    }

    fun isEmpty(): Boolean {
        // Only both sides being zero counts, so Size(0, 5) is not empty.
        return width == 0 && height == 0
    }

    fun isPortrait(): Boolean {
        // A square size counts as portrait.
        return width <= height
    }

    fun toRect(): Rect {
        return Rect(0, 0, width, height)
    }
}
