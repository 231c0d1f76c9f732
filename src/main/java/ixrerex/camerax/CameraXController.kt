/*
 * Turns capture settings for exposure, white balance and lens distance into Camera2 capture
 * request options on a CameraX camera, and also drives the torch and reports lock and
 * white-balance capabilities. applySettings is the entry point. When the settings start a
 * challenge, it first stores the current exposure compensation index and a CaptureResultData
 * baseline, and the DEFAULT levels later restore these. If the hardware level is in
 * WhiteBalanceGains.getSupportedModes(), exposure, colour and focus are set manually. Otherwise
 * exposure goes through the compensation index and colour through preset AWB modes.
 */
package ixrerex.camerax

import android.annotation.SuppressLint
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata.COLOR_CORRECTION_MODE_TRANSFORM_MATRIX
import android.hardware.camera2.CameraMetadata.CONTROL_AE_MODE_OFF
import android.hardware.camera2.CameraMetadata.CONTROL_AE_MODE_ON
import android.hardware.camera2.CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE
import android.hardware.camera2.CameraMetadata.CONTROL_AF_MODE_OFF
import android.hardware.camera2.CameraMetadata.CONTROL_AWB_MODE_AUTO
import android.hardware.camera2.CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT
import android.hardware.camera2.CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT
import android.hardware.camera2.CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT
import android.hardware.camera2.CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT
import android.hardware.camera2.CameraMetadata.CONTROL_AWB_MODE_OFF
import android.hardware.camera2.CameraMetadata.CONTROL_AWB_MODE_SHADE
import android.hardware.camera2.CameraMetadata.CONTROL_AWB_MODE_TWILIGHT
import android.hardware.camera2.CameraMetadata.CONTROL_AWB_MODE_WARM_FLUORESCENT
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.ColorSpaceTransform
import android.os.Build

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.Camera
import androidx.camera.core.TorchState

import com.ixrerex.commons.camera.CaptureSettings
import com.ixrerex.commons.camera.ExposureLevel
import com.ixrerex.commons.camera.LensDistance
import com.ixrerex.commons.camera.WhiteBalance
import com.ixrerex.commons.log.Log

import java.util.concurrent.Executor

@SuppressLint("RestrictedApi", "UnsafeOptInUsageError")
internal class CameraXController(private val camera: Camera) : CameraController {

    companion object {
        private const val TAG = "DefaultCameraX"
    }

    /**
     * Written by the torch future's listener, so it holds the torch state the camera reports after
     * the request completes, not the value that was asked for.
     */
    var torchEnabled = false
        private set

    /**
     * Index stored at challenge start; in the fallback path, AUTO and DEFAULT exposure return to
     * it.
     */
    private var exposureCompensation = 0
    /**
     * Last settings applied. It starts as CaptureSettings(), so a first call with settings equal
     * to that default sends nothing.
     */
    private var captureSettings = CaptureSettings()
    /**
     * Baseline for the manual exposure, white-balance and focus steps. Until a startChallenge call
     * replaces it, those steps use zero shutter time, ISO and lens distance, with
     * continuous-picture AF.
     */
    private var captureData = CaptureResultData(0, 0, 0f, CONTROL_AF_MODE_CONTINUOUS_PICTURE, 0f, null, null)

    /**
     * Sets the AE and AWB locks to the same value in one batch. addCaptureRequestOptions merges
     * them into the options already held, so exposure and colour options stay. Nothing happens if
     * there is no camera control.
     */
    override fun setAeAwbLock(locked: Boolean) {
        val cameraControll = camera?.getCameraControl()
        if (cameraControll != null){
            val camera2Control = Camera2CameraControl.from(cameraControll)
            val mBuilder = CaptureRequestOptions.Builder()
            mBuilder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_LOCK, locked)
            mBuilder.setCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK, locked)
            camera2Control.addCaptureRequestOptions(mBuilder.build())
        }
    }

    /**
     * Reads back the options this control holds rather than a capture result, so it reports what
     * was requested. Both locks must be true; a missing option counts as false, and any exception
     * gives false.
     */
    override fun isAeAwbLocked(): Boolean {
        val _camera = camera
        if (_camera != null){
            val cameraControll = _camera.getCameraControl()
            if (cameraControll != null){
                try{
                    val camera2Control = Camera2CameraControl.from(cameraControll)
                    val autoExposureLocked = camera2Control.captureRequestOptions.getCaptureRequestOption(CaptureRequest.CONTROL_AE_LOCK) ?: false
                    val autoWhiteBalanceLocked = camera2Control.captureRequestOptions.getCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK) ?: false
                    return autoExposureLocked && autoWhiteBalanceLocked
                }catch (e: Exception){ }
            }
        }
        return false
    }

    /**
     * The two lock-availability characteristics exist from API 23 on. There, both must be true,
     * and a missing value or any exception gives false. Below API 23 it returns true without
     * querying.
     */
    override fun isAeAwbLockAvailable(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            try{
                val cameraInfo = camera?.cameraInfo
                if (cameraInfo != null){
                    val info  =  Camera2CameraInfo.from(cameraInfo)
                    if (info != null){
                        val aeLock = info.getCameraCharacteristic(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE) ?: false
                        val awbLock = info.getCameraCharacteristic(CameraCharacteristics.CONTROL_AWB_LOCK_AVAILABLE) ?: false
                        return aeLock && awbLock
                    }
                }
            }catch (e: Exception){ }
            false
        }else{
            true
        }
    }

    /**
     * Falls back to LIMITED when camera info or the characteristic is missing; applySettings uses
     * the same default.
     */
    override fun getHardwareLevel(): Int {
        val cameraInfo = camera?.cameraInfo
        if (cameraInfo != null){
            val info  =  Camera2CameraInfo.from(cameraInfo)
            if (info != null){
                val hardwareLevel = info.getCameraCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                if (hardwareLevel != null){
                    return hardwareLevel
                }
            }
        }
        return CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED
    }

    /**
     * A hardware level in WhiteBalanceGains.getSupportedModes() gives true at once. Otherwise the
     * camera must list at least one AWB mode, and missing info gives false.
     */
    override fun isWhiteBalanceSupported(): Boolean {
        if (!WhiteBalanceGains.getSupportedModes().contains(getHardwareLevel())) {
            return camera?.cameraInfo?.let {
                Camera2CameraInfo.from(it)?.let {
                    it.getCameraCharacteristic(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES)?.let {
                        it.size != 0
                    }
                }
            } ?: false
        }
        return true
    }

    /**
     * Names the camera's AWB modes in the camera's order and drops AUTO, OFF and any unknown mode.
     * Example: [AUTO, DAYLIGHT, SHADE] gives ["daylight", "shade"]. With no camera info the result
     * is an empty array.
     */
    override fun getSupportedWhiteBalanceModes(): Array<String> {
        return camera?.cameraInfo?.let {
            val modes = mutableListOf<String>()
            Camera2CameraInfo.from(it)?.let {
                it.getCameraCharacteristic(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES)?.let {
                    for (mode in it) {
                        when (mode) {
                            CONTROL_AWB_MODE_INCANDESCENT -> modes.add("incandescent")
                            CONTROL_AWB_MODE_FLUORESCENT -> modes.add("fluorescent")
                            CONTROL_AWB_MODE_WARM_FLUORESCENT -> modes.add("warm-fluorescent")
                            CONTROL_AWB_MODE_DAYLIGHT -> modes.add("daylight")
                            CONTROL_AWB_MODE_CLOUDY_DAYLIGHT -> modes.add("cloudy-daylight")
                            CONTROL_AWB_MODE_TWILIGHT -> modes.add("twilight")
                            CONTROL_AWB_MODE_SHADE -> modes.add("shade")
                        }
                    }
                }
            }
            modes.toTypedArray()
        } ?: arrayOf()
    }

    @SuppressLint("MissingPermission")
    override fun enableTorch(enable: Boolean, executor: Executor) {
        val cameraInfo = camera?.cameraInfo
        if (cameraInfo == null || !cameraInfo.hasFlashUnit()){
            torchEnabled = false
            return
        }
        camera?.getCameraControl()?.enableTorch(enable)?.apply {
            addListener(Runnable{
                try {
                    get()
                } catch (e: Exception) {
                    Log.d(TAG, e)
                }
                val cameraTorchState = camera?.cameraInfo?.torchState?.value
                torchEnabled = cameraTorchState == TorchState.ON
            }, executor)
        }
    }

    override fun applySettings(settings: CaptureSettings, captureData: CaptureResultData) {
        // The baseline is stored before the equality check, so a startChallenge call refreshes it
        // even when the settings match the last ones.
        if (settings.startChallenge){
            exposureCompensation = camera.cameraInfo.exposureState.exposureCompensationIndex
            this.captureData = captureData
        }

        if (this.captureSettings == settings) {
            return
        }
        // Stored before any option is built, so if building or sending throws, a later call with
        // the same settings returns early and does not retry.
        this.captureSettings = settings

        try{
            val info  =  Camera2CameraInfo.from(camera.cameraInfo)
            val cameraControll = camera.getCameraControl()
            val camera2Control = Camera2CameraControl.from(cameraControll)
            val mBuilder = CaptureRequestOptions.Builder()

            // A missing level counts as LIMITED, as in getHardwareLevel.
            val hardwareLevel = info.getCameraCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) ?: CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED
            if (WhiteBalanceGains.getSupportedModes().contains(hardwareLevel)) {
                applySensorExposure(info, mBuilder, settings.level)
                applyWhiteBalance(mBuilder, settings.whiteBalance)
                applyFocusDistance(info, mBuilder, settings.distance)
            } else {
                // Fallback path: exposure is set directly through CameraControl, so only the AWB
                // mode goes into the builder. Focus is not changed on this path.
                applyExposureLevel(camera, settings.level)
                applyAwbMode(info, mBuilder, settings.whiteBalance)
            }
            camera2Control.addCaptureRequestOptions(mBuilder.build())
        }catch (e: Exception){
            // The failure is logged and swallowed, and the builder's options are not sent. A
            // compensation index that applyExposureLevel set before the failure stays applied.
            Log.printStackTrace(e)
        }
    }

    /**
     * Example: for a range of [-12, 12] with a step of 1/6, OVER_EXPOSED sets 12 and logs 2.0, the
     * step times the index. Nothing is set when compensation is unsupported or the index falls
     * outside the range.
     */
    private fun applyExposureLevel(camera: Camera, exposure: ExposureLevel) {
        if (camera.cameraInfo.exposureState.isExposureCompensationSupported){
            val range = camera.cameraInfo.exposureState.exposureCompensationRange
            val compensation = when (exposure) {
                ExposureLevel.AUTO, ExposureLevel.DEFAULT -> exposureCompensation
                ExposureLevel.UNDER_EXPOSED -> range.lower
                ExposureLevel.OVER_EXPOSED -> range.upper
            }
            if (range.contains(compensation)){
                camera.getCameraControl().setExposureCompensationIndex(compensation);
                Log.d(TAG, "Exposure Value: ${camera.cameraInfo.exposureState.exposureCompensationStep.toFloat() * compensation}")
            }
        }
    }

    /**
     * AUTO only turns AE on and writes no sensor values. Every other level turns AE off and sets
     * time and ISO from the baseline. Example with a 10,000,000 ns baseline: OVER_EXPOSED asks for
     * 30,000,000 ns at the top ISO, and UNDER_EXPOSED for 100,000 ns at the bottom ISO. A missing
     * sensitivity range leaves ISO unset.
     */
    private fun applySensorExposure(info: Camera2CameraInfo, builder: CaptureRequestOptions.Builder, exposure: ExposureLevel) = run {
        val sensitivity = info.getCameraCharacteristic(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE)
        var aeMode: Int
        var iso: Number? = null
        var exposureTime: Number? = null
        when (exposure) {
            ExposureLevel.AUTO -> aeMode = CONTROL_AE_MODE_ON
            ExposureLevel.OVER_EXPOSED -> {
                aeMode = CONTROL_AE_MODE_OFF
                iso = sensitivity?.upper
                exposureTime = captureData.shutterSpeedInNs * 3f
            }
            ExposureLevel.UNDER_EXPOSED -> {
                aeMode = CONTROL_AE_MODE_OFF
                iso = sensitivity?.lower
                exposureTime = captureData.shutterSpeedInNs * 0.01f
            }
            ExposureLevel.DEFAULT -> {
                aeMode = CONTROL_AE_MODE_OFF
                iso = captureData.iso
                exposureTime = captureData.shutterSpeedInNs
            }
        }
        builder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE, aeMode)
        exposureTime?.toLong()?.let { builder.setCaptureRequestOption(CaptureRequest.SENSOR_EXPOSURE_TIME, it) }
        iso?.toInt()?.let { builder.setCaptureRequestOption(CaptureRequest.SENSOR_SENSITIVITY, it) }
        builder.setCaptureRequestOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START) // Always start sensor exposure
    }

    /**
     * Keeps the camera's AWB modes other than AUTO and OFF, in order, and falls back to [AUTO]
     * when none remain. The coloured presets take slots 0 to 5, wrapping by the list size.
     * Example: with [INCANDESCENT, DAYLIGHT, SHADE], RED gives INCANDESCENT, GREEN_BLUE wraps to
     * INCANDESCENT and BLUE gives DAYLIGHT.
     */
    private fun applyAwbMode(info: Camera2CameraInfo,
                             builder: CaptureRequestOptions.Builder,
                             whiteBalance: WhiteBalance)  = run {

        val availableAwbModes = info.getCameraCharacteristic(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES)?.let {
            val awbModes = mutableListOf<Int>()
            it.forEach { if (it != CONTROL_AWB_MODE_AUTO && it != CONTROL_AWB_MODE_OFF) awbModes.add(it) }
            awbModes.ifEmpty { listOf(CONTROL_AWB_MODE_AUTO) }
        } ?: listOf(CONTROL_AWB_MODE_AUTO)
        val awbMode = when (whiteBalance) {
            WhiteBalance.DEFAULT -> CONTROL_AWB_MODE_AUTO
            WhiteBalance.AUTO -> CONTROL_AWB_MODE_AUTO
            WhiteBalance.RED -> availableAwbModes.getOrElse(0) { CONTROL_AWB_MODE_AUTO }
            WhiteBalance.RED_GREEN -> availableAwbModes.getOrElse(1 % availableAwbModes.size) { CONTROL_AWB_MODE_AUTO }
            WhiteBalance.GREEN -> availableAwbModes.getOrElse(2 % availableAwbModes.size) { CONTROL_AWB_MODE_AUTO }
            WhiteBalance.GREEN_BLUE -> availableAwbModes.getOrElse(3 % availableAwbModes.size) { CONTROL_AWB_MODE_AUTO }
            WhiteBalance.BLUE -> availableAwbModes.getOrElse(4 % availableAwbModes.size) { CONTROL_AWB_MODE_AUTO }
            WhiteBalance.BLUE_RED -> availableAwbModes.getOrElse(5 % availableAwbModes.size) { CONTROL_AWB_MODE_AUTO }
        }

        builder.setCaptureRequestOption(CaptureRequest.CONTROL_AWB_MODE, awbMode)
    }

    /**
     * DEFAULT turns AWB off and restores the baseline colour values. AUTO only switches AWB back
     * on. The coloured presets turn AWB off and write a transform whose diagonal holds the
     * preset's three gains, with every off-diagonal entry zero.
     */
    private fun applyWhiteBalance(builder: CaptureRequestOptions.Builder,
                                  whiteBalance: WhiteBalance)  = run {

        when (whiteBalance) {
            WhiteBalance.DEFAULT -> {
                builder.setCaptureRequestOption(CaptureRequest.CONTROL_AWB_MODE, CONTROL_AWB_MODE_OFF)
                builder.setCaptureRequestOption(CaptureRequest.COLOR_CORRECTION_MODE, COLOR_CORRECTION_MODE_TRANSFORM_MATRIX)

                // A null baseline value is not written in this batch, so any earlier value held by
                // the control stays in place.
                captureData.rggbChannelVector?.let { builder.setCaptureRequestOption(CaptureRequest.COLOR_CORRECTION_GAINS, it) }
                captureData.colorSpaceTransform?.let { builder.setCaptureRequestOption(CaptureRequest.COLOR_CORRECTION_TRANSFORM, it) }
            }
            WhiteBalance.AUTO -> {
                builder.setCaptureRequestOption(CaptureRequest.CONTROL_AWB_MODE, CONTROL_AWB_MODE_AUTO)
            }
            else -> {
                val gains: Triple<Float, Float, Float> = when (whiteBalance) {
                    WhiteBalance.RED -> WhiteBalanceGains.lowLightPreset
                    WhiteBalance.RED_GREEN -> WhiteBalanceGains.softPreset
                    WhiteBalance.GREEN -> WhiteBalanceGains.warmPreset
                    WhiteBalance.GREEN_BLUE -> WhiteBalanceGains.coolPreset
                    WhiteBalance.BLUE -> WhiteBalanceGains.dimPreset
                    WhiteBalance.BLUE_RED -> WhiteBalanceGains.flatPreset
                    else -> WhiteBalanceGains.neutralPreset
                }
                // Matches the 256 denominators, so each entry equals its gain after truncation. A
                // gain of 1.5 gives 384/256, and 1.003 gives 256/256.
                val multiplier = 256f


                // 3x3 matrix as numerator/denominator pairs
                val colorTransform = intArrayOf(
                    256,256, 0,256, 0,256,
                    0,256, 256,256, 0,256,
                    0,256, 0,256, 256,256
                )
                // Each row holds six ints, so the numerator of entry (r, c) sits at 6r + 2c; 0, 8
                // and 16 are the diagonal.
                colorTransform[0] = (multiplier * gains.first.toFloat()).toInt()
                colorTransform[8] = (multiplier * gains.second.toFloat()).toInt()
                colorTransform[16] = (multiplier * gains.third.toFloat()).toInt()

                builder.setCaptureRequestOption(CaptureRequest.CONTROL_AWB_MODE, CONTROL_AWB_MODE_OFF)
                builder.setCaptureRequestOption(CaptureRequest.COLOR_CORRECTION_MODE, COLOR_CORRECTION_MODE_TRANSFORM_MATRIX)
                builder.setCaptureRequestOption(CaptureRequest.COLOR_CORRECTION_TRANSFORM, ColorSpaceTransform(colorTransform))
            }
        }
    }

    /**
     * ZOOM, MACRO and NORMAL keep AF off and set the lens distance to 4, 2 or 1 times the
     * baseline, in diopters: a 2.0 baseline gives 8.0, 4.0 or 2.0. DEFAULT sets no distance and
     * picks the first AF mode the camera supports from: the baseline's mode, continuous-picture,
     * continuous-video, then auto. If none is supported, AF stays off.
     */
    private fun applyFocusDistance(info: Camera2CameraInfo, builder: CaptureRequestOptions.Builder, lensDistance: LensDistance) = run {
        val availableAfModes = info.getCameraCharacteristic(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES) ?: intArrayOf()
        var afMode = CONTROL_AF_MODE_OFF
        var lensFocusDistance: Number? = null
        when (lensDistance) {
            LensDistance.ZOOM -> lensFocusDistance = captureData.lensDistance * 4f
            LensDistance.MACRO -> lensFocusDistance = captureData.lensDistance * 2f
            LensDistance.NORMAL -> lensFocusDistance = captureData.lensDistance
            LensDistance.DEFAULT -> {
                when {
                    availableAfModes.contains(captureData.afMode) -> afMode = captureData.afMode
                    availableAfModes.contains(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE) -> afMode = CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                    availableAfModes.contains(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO) -> afMode = CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO
                    availableAfModes.contains(CaptureRequest.CONTROL_AF_MODE_AUTO) -> afMode = CaptureRequest.CONTROL_AF_MODE_AUTO
                }
            }
            else -> {}
        }
        builder.setCaptureRequestOption(CaptureRequest.CONTROL_AF_MODE, afMode)
        lensFocusDistance?.toFloat()?.let { builder.setCaptureRequestOption(CaptureRequest.LENS_FOCUS_DISTANCE, it) }
        // AUTO mode scans only when triggered, so the start trigger goes with it; the continuous
        // modes need none.
        if (afMode == CaptureRequest.CONTROL_AF_MODE_AUTO) {
            builder.setCaptureRequestOption(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
        }
    }

}
