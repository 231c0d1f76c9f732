/*
 * Holds the exposure level, white balance and lens distance for a capture, each defaulting to
 * AUTO, plus a mutable startChallenge flag.
 */
package com.ixrerex.commons.camera

import java.io.Serializable

data class CaptureSettings(
    val level: ExposureLevel = ExposureLevel.AUTO,
    val whiteBalance: WhiteBalance = WhiteBalance.AUTO,
    val distance: LensDistance = LensDistance.AUTO
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var startChallenge: Boolean = false

    /**
     * check all internal attributes against automatic/locked
     *
     * @return is everything automatic?
     */
    fun isAuto(): Boolean {
        // startChallenge plays no part in this check.
        return level == ExposureLevel.AUTO && whiteBalance == WhiteBalance.AUTO
                && distance == LensDistance.AUTO
    }
}
