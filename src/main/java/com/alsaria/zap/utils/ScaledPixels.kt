package com.alsaria.zap.utils

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Scaled pixels to pixels, on the display's density and font scale, rounded to whole pixels.
 */
fun spToPx(sp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics)
        .roundToInt()
