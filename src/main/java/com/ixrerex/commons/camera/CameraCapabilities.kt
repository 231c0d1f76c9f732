package com.ixrerex.commons.camera

/**
 * What the device camera can do; the SDK reports it with a capture and decides from it which
 * camera challenges to run.
 */
interface CameraCapabilities {
    val hasFlash: Boolean
    val hasMultipleCameras: Boolean
    val hasHighResolutionSupport: Boolean
    val hasExposureAndWhiteBalanceLock: Boolean
    val canAdjustFocus: Boolean
    val canAdjustExposure: Boolean
    val canAdjustWhiteBalance: Boolean
    val availableWhiteBalanceModes: Array<String>
    val info: String

    /** The current values, kept apart from the camera that may change them later. */
    fun copy(): CameraCapabilities = DefaultCameraCapabilities(
        hasFlash = hasFlash,
        hasMultipleCameras = hasMultipleCameras,
        hasHighResolutionSupport = hasHighResolutionSupport,
        hasExposureAndWhiteBalanceLock = hasExposureAndWhiteBalanceLock,
        canAdjustFocus = canAdjustFocus,
        canAdjustExposure = canAdjustExposure,
        canAdjustWhiteBalance = canAdjustWhiteBalance,
        availableWhiteBalanceModes = availableWhiteBalanceModes.copyOf(),
        info = info,
    )

    fun defaultToString(): String =
        "CameraCapabilities(hasFlash=$hasFlash, hasMultipleCameras=$hasMultipleCameras, " +
            "hasHighResolutionSupport=$hasHighResolutionSupport, " +
            "hasExposureAndWhiteBalanceLock=$hasExposureAndWhiteBalanceLock, " +
            "canAdjustFocus=$canAdjustFocus, canAdjustExposure=$canAdjustExposure, " +
            "canAdjustWhiteBalance=$canAdjustWhiteBalance, " +
            "availableWhiteBalanceModes=${availableWhiteBalanceModes.contentToString()}, info=$info)"
}
