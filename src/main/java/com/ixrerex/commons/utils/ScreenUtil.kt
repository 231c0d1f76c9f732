/*
 * Converts between dp, sp and pixels using the display metrics of the given context.
 */
package com.ixrerex.commons.utils

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

fun Int.dpToPx(c: Context) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), c.resources.displayMetrics).roundToInt()
/**
 * Divides by densityDpi/160, so at 320 dpi 100 px gives 50 dp; toInt truncates instead of
 * rounding.
 */
fun Int.pxToDp(c: Context) = (this / (c.resources.displayMetrics.densityDpi / 160F)).toInt()
fun Float.spToPx(c: Context) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, c.resources.displayMetrics)
