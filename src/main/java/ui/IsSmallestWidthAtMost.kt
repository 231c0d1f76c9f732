package ui

import androidx.fragment.app.Fragment

/**
 * True when the device's smallest screen width is at most [widthDp] dp.
 */
fun Fragment.isSmallestWidthAtMost(widthDp: Int): Boolean =
    resources.configuration.smallestScreenWidthDp <= widthDp
