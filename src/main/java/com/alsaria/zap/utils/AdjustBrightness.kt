package com.alsaria.zap.utils

import androidx.fragment.app.Fragment

/**
 * Sets the host window's screen brightness (0..1, or a negative value for the system default).
 * Does nothing while the fragment has no activity.
 */
fun Fragment.adjustBrightness(brightness: Float) {
    activity?.window?.let { window ->
        val params = window.attributes
        params.screenBrightness = brightness
        window.attributes = params
    }
}

/**
 * The host window's current screen brightness; the system default (-1) while the fragment has no
 * activity.
 */
fun Fragment.getBrightness(): Float =
    activity?.window?.attributes?.screenBrightness ?: -1f
