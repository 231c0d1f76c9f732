package com.ixrerex.commons.utils

import android.content.Context
import android.content.res.Configuration
import android.view.WindowManager

/**
 * Tells how the device is held: the display rotation and whether the screen is in portrait.
 */
class DeviceRotationManager(private val context: Context) {

    /** One of the Surface.ROTATION_ constants. */
    @Suppress("DEPRECATION")
    fun getDisplayRotation(): Int =
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation

    /** One of the Configuration.ORIENTATION_ constants. */
    fun getScreenOrientation(): Int = context.resources.configuration.orientation

    /** A square or undefined screen counts as portrait. */
    fun isScreenPortrait(): Boolean = getScreenOrientation() != Configuration.ORIENTATION_LANDSCAPE

    companion object {
        /** A screen at least 600dp wide on its shortest side is a tablet's. */
        @JvmStatic
        fun isTabletDevice(context: Context): Boolean =
            context.resources.configuration.smallestScreenWidthDp >= 600
    }
}
