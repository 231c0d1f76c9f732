/*
 * Combines an Android Size and an orientation into a single Kotlin Pair.
 */
package com.jallelor.sdk.floating

import android.util.Size
import com.jallelor.sdk.cameray.Orientation

internal object SizeOrientationPairing {
    internal suspend fun pairSizeAndOrientation(size: Size, orientation: Orientation) = size to orientation
}
