/*
 * Holds a fixed set of camera capability flags, the names of the white balance modes and an info
 * string. It gives these value equality, so two instances built from the same values compare and
 * hash alike. The no-argument constructor gives an instance that reports every flag false and
 * lists no white balance modes.
 */
package com.ixrerex.commons.camera

internal class DefaultCameraCapabilities(
    override val hasFlash: Boolean,
    override val hasMultipleCameras: Boolean,
    override val hasHighResolutionSupport: Boolean,
    override val hasExposureAndWhiteBalanceLock: Boolean,
    override val canAdjustFocus: Boolean,
    override val canAdjustExposure: Boolean,
    override val canAdjustWhiteBalance: Boolean,
    override val availableWhiteBalanceModes: Array<String>,
    override val info: String
) : CameraCapabilities {

    constructor() : this(
        hasFlash = false,
        hasMultipleCameras = false,
        hasHighResolutionSupport = false,
        hasExposureAndWhiteBalanceLock = false,
        canAdjustFocus = false,
        canAdjustExposure = false,
        canAdjustWhiteBalance = false,
        availableWhiteBalanceModes = emptyArray(),
        info = ""
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so null or any other CameraCapabilities
        // implementation is never equal.
        if (javaClass != other?.javaClass) return false

        other as DefaultCameraCapabilities

        if (hasFlash != other.hasFlash) return false
        if (hasMultipleCameras != other.hasMultipleCameras) return false
        if (hasHighResolutionSupport != other.hasHighResolutionSupport) return false
        if (hasExposureAndWhiteBalanceLock != other.hasExposureAndWhiteBalanceLock) return false
        if (canAdjustFocus != other.canAdjustFocus) return false
        if (canAdjustExposure != other.canAdjustExposure) return false
        if (canAdjustWhiteBalance != other.canAdjustWhiteBalance) return false
        // Arrays are compared by content, not by reference
        if (!availableWhiteBalanceModes.contentEquals(other.availableWhiteBalanceModes)) return false
        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in the same order as equals, using the usual multiply-by-31 step.
        // The array contributes its content hash, so two instances holding separate arrays with
        // the same strings get the same hash, which keeps hashCode consistent with equals.
        var result = hasFlash.hashCode()
        result = 31 * result + hasMultipleCameras.hashCode()
        result = 31 * result + hasHighResolutionSupport.hashCode()
        result = 31 * result + hasExposureAndWhiteBalanceLock.hashCode()
        result = 31 * result + canAdjustFocus.hashCode()
        result = 31 * result + canAdjustExposure.hashCode()
        result = 31 * result + canAdjustWhiteBalance.hashCode()
        result = 31 * result + availableWhiteBalanceModes.contentHashCode()
        result = 31 * result + info.hashCode()
        return result
    }

    override fun toString(): String = defaultToString()

}
