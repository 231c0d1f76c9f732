/*
 * Keeps the latest sensor, lens and color-correction values from completed Camera2 capture results
 * so that other code can read them through snapshot. Each result overwrites only the keys it
 * contains; missing keys keep their previous value, so one snapshot may combine values from
 * different frames. Before any result arrives, snapshot reports zeros, null color data and the
 * continuous-picture autofocus mode.
 */
package ixrerex.camerax

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.ColorSpaceTransform
import android.hardware.camera2.params.RggbChannelVector

internal class CaptureResultRecorder : CameraCaptureSession.CaptureCallback() {

    private var iso: Int = 0
    private var exposureTime: Long = 0
    private var aperture: Float = 0f
    private var focusDistance: Float = 0f
    private var autoFocusMode: Int = CaptureResult.CONTROL_AF_MODE_CONTINUOUS_PICTURE
    private var colorTransform: ColorSpaceTransform? = null
    private var colorGains: RggbChannelVector? = null

    /**
     * Builds a new CaptureResultData on each call, so later results do not change a snapshot
     * already returned. Exposure time is passed as shutterSpeedInNs and focus distance as
     * lensDistance.
     */
    fun snapshot(): CaptureResultData =
        CaptureResultData(
            shutterSpeedInNs = exposureTime,
            iso = iso,
            aperture = aperture,
            afMode = autoFocusMode,
            lensDistance = focusDistance,
            colorSpaceTransform = colorTransform,
            rggbChannelVector = colorGains
        )

    override fun onCaptureCompleted(
        session: CameraCaptureSession,
        request: CaptureRequest,
        result: TotalCaptureResult
    ) {
        super.onCaptureCompleted(session, request, result)

        // Each key may be absent from a result; a null means it was not reported this time, so the
        // last known value is kept.
        result.get(CaptureResult.SENSOR_SENSITIVITY)?.also {
            iso = it
        }

        result.get(CaptureResult.SENSOR_EXPOSURE_TIME)?.also {
            exposureTime = it
        }

        result.get(CaptureResult.LENS_APERTURE)?.also {
            aperture = it
        }

        result.get(CaptureResult.CONTROL_AF_MODE)?.also {
            autoFocusMode = it
        }

        result.get(CaptureResult.LENS_FOCUS_DISTANCE)?.also {
            focusDistance = it
        }

        result.get(CaptureResult.COLOR_CORRECTION_TRANSFORM)?.also {
            colorTransform = it
        }

        result.get(CaptureResult.COLOR_CORRECTION_GAINS)?.also {
            colorGains = it
        }
    }
}
