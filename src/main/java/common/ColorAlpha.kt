package common

import android.graphics.Color
import kotlin.math.roundToInt

/** This colour with its alpha scaled by [factor] (0..1); used to dim days that cannot be picked. */
fun Int.adjustAlpha(factor: Float): Int =
    Color.argb((Color.alpha(this) * factor).roundToInt(), Color.red(this), Color.green(this), Color.blue(this))
