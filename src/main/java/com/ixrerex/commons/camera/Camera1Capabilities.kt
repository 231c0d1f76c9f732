/*
 * Reports what a legacy android.hardware.Camera supports by reading its Parameters on every
 * property access rather than caching them. The camera comes from the supplied lambda each time,
 * so answers follow whichever camera it currently returns. A null camera gives false or an empty
 * array. Any exception from reading parameters is logged and treated the same way.
 */
package com.ixrerex.commons.camera

import android.hardware.Camera
import com.ixrerex.commons.log.Log

class Camera1Capabilities(
    private val hasHighResolutionSupportProvider: () -> Boolean,
    private val camera: () -> Camera?,
) : CameraCapabilities {

    /**
     * Exposure counts as adjustable when either compensation bound is nonzero, since a range of 0
     * to 0 means no compensation is offered.
     */
    override val canAdjustExposure: Boolean
        get() = camera()?.let {
            try {
                val cameraParams = it.parameters
                cameraParams.minExposureCompensation != 0 || cameraParams.maxExposureCompensation != 0
            } catch (e: Exception) {
                Log.printStackTrace(e)
                false
            }
        } ?: false

    override val canAdjustFocus: Boolean
        get() = false

    /**
     * This derives from availableWhiteBalanceModes, so a camera offering only auto white balance
     * reports false here.
     */
    override val canAdjustWhiteBalance: Boolean
        get() = availableWhiteBalanceModes.isNotEmpty()

    override val hasExposureAndWhiteBalanceLock: Boolean
        get() = camera()?.let {
            try {
                val cameraParams = it.parameters
                cameraParams.isAutoExposureLockSupported && cameraParams.isAutoWhiteBalanceLockSupported
            } catch (e: Exception) {
                Log.printStackTrace(e)
                false
            }
        } ?: false

    override val hasFlash: Boolean
        get() = camera()?.let {
            try {
                val flashes = it.parameters.supportedFlashModes
                // supportedFlashModes may be null, so the null check comes first; either torch or
                // on mode counts as having a flash.
                flashes != null && (flashes.contains(Camera.Parameters.FLASH_MODE_TORCH) || flashes.contains(Camera.Parameters.FLASH_MODE_ON))
            } catch (e: Exception) {
                Log.printStackTrace(e)
                false
            }
        } ?: false

    override val hasHighResolutionSupport: Boolean
        get() = hasHighResolutionSupportProvider()

    /**
     * This uses the static device-wide camera count and never calls the camera lambda, so it works
     * even when no camera is open.
     */
    override val hasMultipleCameras: Boolean
        get() = Camera.getNumberOfCameras() > 1

    override val availableWhiteBalanceModes: Array<String>
        get() = ArrayList<String>().apply {
            camera()?.let {
                try {
                    // Auto is filtered out, so only selectable manual modes remain, for example a
                    // list of auto, daylight and cloudy yields two entries.
                    addAll(it.parameters.supportedWhiteBalance.filter { whiteBalance -> whiteBalance != Camera.Parameters.WHITE_BALANCE_AUTO })
                } catch (e: Exception) {
                    Log.printStackTrace(e)
                }
            }
        }.toTypedArray()

    override val info: String
        get() = "Camera1"

    override fun toString(): String = defaultToString()
}
