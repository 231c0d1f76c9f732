/*
 * Immutable record of capture values that the controller keeps as its baseline: shutter time in
 * nanoseconds, ISO, aperture, AF mode, lens distance, and a colour transform and channel gains
 * that may be null.
 */
package ixrerex.camerax

import android.hardware.camera2.params.ColorSpaceTransform
import android.hardware.camera2.params.RggbChannelVector

internal data class CaptureResultData(val shutterSpeedInNs: Long,
                                      val iso: Int,
                                      val aperture: Float,
                                      val afMode: Int,
                                      val lensDistance: Float,
                                      val colorSpaceTransform: ColorSpaceTransform?,
                                      val rggbChannelVector: RggbChannelVector?){

    /**
     * Prints one field per line. trimMargin strips each line up to its bar, which leaves a leading
     * space.
     */
    override fun toString(): String {
        return """
        | shutterSpeedInNs: $shutterSpeedInNs
        | iso: $iso
        | aperture: $aperture
        | afMode: $afMode
        | lensDistance: $lensDistance
        | colorSpaceTransform: $colorSpaceTransform
        | rggbChannelVector: $rggbChannelVector
        """.trimMargin()
    }
}
