package com.alsaria.zap.utils

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Density-independent pixels to pixels, on the display's density, rounded to whole pixels.
 */
fun dpToPx(dp: Int): Int = dpToPxFloat(dp.toFloat()).roundToInt()

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

val Int.dpToPx: Int
    get() = dpToPx(this)

/**
 * Density-independent pixels to pixels, on the display's density, unrounded.
 */
fun dpToPxFloat(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

@JvmName("floatDpToPxFloat")
fun Float.dpToPxFloat(): Float = dpToPxFloat(this)

val Float.dpToPxFloat: Float
    get() = dpToPxFloat(this)
