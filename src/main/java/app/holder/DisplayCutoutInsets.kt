/*
 * Exposes a DisplayCutout's four safe insets, in pixels, each read directly from the platform
 * object.
 */
package app.holder

import android.view.DisplayCutout

object DisplayCutoutInsets {

    fun getBottomInset(displayCutout: DisplayCutout): Int = displayCutout.safeInsetBottom
    fun getRightInset(displayCutout: DisplayCutout): Int = displayCutout.safeInsetRight
    fun getLeftInset(displayCutout: DisplayCutout): Int = displayCutout.safeInsetLeft
    fun getTopInset(displayCutout: DisplayCutout): Int = displayCutout.safeInsetTop
}
