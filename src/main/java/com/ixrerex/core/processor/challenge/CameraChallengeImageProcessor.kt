/*
 * Measures each camera frame's average color and pixel standard deviation and walks a list of
 * challenge images, each of which asks the camera for one non-auto exposure, focus distance or
 * white balance setting. Each call to process appends a CameraChallengeFrame to the shared result
 * and returns the next state: apply default settings and cool down, apply the image's settings and
 * hold still, take or skip a picture, or finish with the result. Every reaction check compares the
 * current frame with the first frame recorded since the last reset. checkRequirements fills the
 * capabilities that process consults before each comparison.
 */
package com.ixrerex.core.processor.challenge

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect

import com.ixrerex.android.renderscript.Toolkit
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.CaptureSettings
import com.ixrerex.commons.camera.ExposureLevel
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.LensDistance
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.camera.WhiteBalance
import com.ixrerex.commons.log.Log
import com.ixrerex.core.processor.MultiImageProcessorBase
import com.ixrerex.core.processor.ProcessorImage
import com.ixrerex.core.processor.ProcessorParameterInterface
import com.ixrerex.core.processor.ProcessorState

internal class CameraChallengeImageProcessor(private val config: CameraChallengeProcessorConfig) :
    MultiImageProcessorBase<CameraChallengeProcessorConfig, ProcessorImage.ChallengeImage>(config) {

    /**
     * Shared across calls: it collects every frame, and frames[0] is the baseline for all
     * comparisons. It is passed out when the challenge finishes.
     */
    internal val result = CameraChallengeResult(config.cameraChallengeData.classifier)

    override fun checkRequirements(cameraSettings: CameraSettings): Boolean {
        // Always returns true, so no camera is rejected here. The copied capabilities decide later
        // whether a setting change can be expected to show in the frames at all.
        result.capabilities = cameraSettings.capabilities.copy()
        return true
    }

    override fun process(
        bitmap: Bitmap,
        extractionArea: Rect,
        metadata: Frame.Metadata,
        parameterInterface: ProcessorParameterInterface
    ): ProcessorState {
        // These defaults stay at zero if the toolkit fails, so a frame is still recorded, just
        // with zero color and deviation.
        var color = 0
        var colorTime = 0L
        var deviation = 0.0
        var deviationTime = 0L
        try {
            // use closes the toolkit once both measurements are done, even on failure.
            Toolkit().use { toolkit ->
                var executionTimestamp = System.currentTimeMillis()
                color = toolkit.averageColor(bitmap)
                colorTime = System.currentTimeMillis() - executionTimestamp
                executionTimestamp = System.currentTimeMillis()
                deviation = toolkit.standardDeviationFast(bitmap)
                deviationTime = System.currentTimeMillis() - executionTimestamp
            }
        } catch (e: Exception) {
            // The error is only logged, and processing continues with whatever values were set
            // before the failure.
            Log.printStackTrace(e)
        }
        // Every call records a frame tagged SETUP. The branches below may retag it and replace its
        // settings.
        val frame = CameraChallengeFrame(
            image.classifier, color, colorTime, deviation, deviationTime,
            image.settings, metadata, CameraChallengeState.SETUP
        )
        result.frames.add(frame)
        // Runs right after a picture was taken or skipped, since currentState holds the previous
        // call's return value. Default settings are restored for the dimension the image changed,
        // and cool-down starts.
        val state: ProcessorState = if (!imageStarted && (currentState is ProcessorState.TakePicture || currentState is ProcessorState.Skip)) {
            frame.state = CameraChallengeState.COOL_DOWN
            frame.settings = buildCaptureSettings()
            startCoolDown()
            CameraChallengeProcessorState.ApplyCaptureSettings(
                buildCaptureSettings()
            )
        } else {
            // Keep cooling down while the frame still differs from the first frame beyond the threshold
            val coolDown: Boolean = !imageStarted && shouldCoolDown(image.holdStillTime) && run {
                if (image.settings.level != ExposureLevel.AUTO) {
                    val firstFrame = getFirstFrame()
                    if (firstFrame != null) {
                        val firstFrameColor = firstFrame.color
                        // Brightness is the integer mean of the three channels. For example, (90,
                        // 100, 113) gives 101.
                        val firstFrameBrightness = (Color.red(firstFrameColor) + Color.green(firstFrameColor) + Color.blue(firstFrameColor)) / 3
                        val currentFrameColor = frame.color
                        val currentBrightness = (Color.red(currentFrameColor) + Color.green(currentFrameColor) + Color.blue(currentFrameColor)) / 3
                        // If exposure cannot be adjusted, the frames are not expected to change,
                        // so cool-down is skipped.
                        if (!result.capabilities.canAdjustExposure) {
                            return@run false
                        }
                        // Cool-down ends once brightness is back near the baseline. With
                        // coolDownThreshold 0.1 and baseline 100, OVER_EXPOSED stops at 110 or
                        // below and UNDER_EXPOSED stops at 90 or above. Other levels keep cooling
                        // down.
                        when (image.settings.level) {
                            ExposureLevel.OVER_EXPOSED -> {
                                if (currentBrightness <= (image.coolDownThreshold + 1.0) * firstFrameBrightness) {
                                    return@run false
                                }
                            }
                            ExposureLevel.UNDER_EXPOSED -> {
                                if (currentBrightness >= (1.0 - image.coolDownThreshold) * firstFrameBrightness) {
                                    return@run false
                                }
                            }
                            else -> {
                            }
                        }
                    }
                } else if (image.settings.distance != LensDistance.AUTO) {
                    val firstFrame = getFirstFrame()
                    if (firstFrame != null) {
                        val firstFrameStandardDeviation = firstFrame.deviation
                        val currentFrameStandardDeviation = frame.deviation
                        if (!result.capabilities.canAdjustFocus) {
                            return@run false
                        }
                        // Cool-down ends once sharpness recovers. With threshold 0.2 and baseline
                        // deviation 50, it stops at 40 or more.
                        if (currentFrameStandardDeviation >= (1.0 - image.coolDownThreshold) * firstFrameStandardDeviation) {
                            return@run false
                        }
                    }
                } else if (image.settings.whiteBalance != WhiteBalance.AUTO) {
                    val firstFrame = getFirstFrame()
                    if (firstFrame != null) {
                        val firstFrameColor = firstFrame.color
                        val currentFrameColor = frame.color
                        if (!result.capabilities.canAdjustWhiteBalance) {
                            return@run false
                        }
                        val offset = image.coolDownThreshold.toFloat()
                        // Cool-down ends only when all three channels are within ±offset of the
                        // baseline. For example, red 200 with offset 0.1 allows 180 to 220.
                        if ((Color.red(firstFrameColor) * (1f - offset) .. Color.red(firstFrameColor) * (1f + offset))
                                .contains(Color.red(currentFrameColor).toFloat()) &&
                            (Color.green(firstFrameColor) * (1f - offset) .. Color.green(firstFrameColor) * (1f + offset))
                                .contains(Color.green(currentFrameColor).toFloat()) &&
                            (Color.blue(firstFrameColor) * (1f - offset) .. Color.blue(firstFrameColor) * (1f + offset))
                                .contains(Color.blue(currentFrameColor).toFloat())) {
                            return@run false
                        }
                    }
                }
                // Reached when no setting is non-auto or the frame is still too far from the
                // baseline, so cooling down continues.
                true
            }
            if (coolDown) {
                frame.state = CameraChallengeState.COOL_DOWN
                frame.settings = buildCaptureSettings()
                ProcessorState.CoolDown(image.holdStillTime)
            } else if (!imageStarted && nextImage == null) {
                frame.state = CameraChallengeState.COOL_DOWN
                frame.settings = buildCaptureSettings()
                ProcessorState.Finished("CAMERA_CHALLENGE", result)
            } else if (imageStarted && !shouldStart()) {
                if (shouldHoldStill(image.holdStillTime)) {
                    // Keep waiting until the frame reacts to the applied settings
                    val holdStill: Boolean = run {
                        // Mirrors the cool-down checks with setupThreshold but in the opposite
                        // direction: true means the frame has not yet moved away from the
                        // baseline. With 0.2 and baseline brightness 100, OVER_EXPOSED keeps
                        // holding while brightness is 120 or below.
                        if (image.settings.level != ExposureLevel.AUTO) {
                            val firstFrame = getFirstFrame()
                            if (firstFrame != null) {
                                val firstFrameColor = firstFrame.color
                                val firstFrameBrightness = (Color.red(firstFrameColor) + Color.green(firstFrameColor) + Color.blue(firstFrameColor)) / 3
                                val currentFrameColor = frame.color
                                val currentBrightness = (Color.red(currentFrameColor) + Color.green(currentFrameColor) + Color.blue(currentFrameColor)) / 3
                                if (!result.capabilities.canAdjustExposure) {
                                    return@run false
                                }
                                when (image.settings.level) {
                                    ExposureLevel.OVER_EXPOSED -> {
                                        if (currentBrightness > (image.setupThreshold + 1.0) * firstFrameBrightness) {
                                            return@run false
                                        }
                                    }
                                    ExposureLevel.UNDER_EXPOSED -> {
                                        if (currentBrightness < (1.0 - image.setupThreshold) * firstFrameBrightness) {
                                            return@run false
                                        }
                                    }
                                    else -> {
                                    }
                                }
                            }
                        } else if (image.settings.distance != LensDistance.AUTO) {
                            val firstFrame = getFirstFrame()
                            if (firstFrame != null) {
                                val firstFrameStandardDeviation = firstFrame.deviation
                                val currentFrameStandardDeviation = frame.deviation
                                if (!result.capabilities.canAdjustFocus) {
                                    return@run false
                                }
                                // The hold ends once the deviation drops below (1 −
                                // setupThreshold) × baseline. With 0.2 and baseline 50, that is
                                // below 40.
                                if (currentFrameStandardDeviation < (1.0 - image.setupThreshold) * firstFrameStandardDeviation) {
                                    return@run false
                                }
                            }
                        } else if (image.settings.whiteBalance != WhiteBalance.AUTO) {
                            val firstFrame = getFirstFrame()
                            if (firstFrame != null) {
                                val firstFrameColor = firstFrame.color
                                val currentFrameColor = frame.color
                                if (!result.capabilities.canAdjustWhiteBalance) {
                                    return@run false
                                }
                                val offset = image.setupThreshold.toFloat()
                                // The hold ends as soon as any single channel leaves its ±offset
                                // band around the baseline.
                                if (!(Color.red(firstFrameColor) * (1f - offset) .. Color.red(firstFrameColor) * (1f + offset))
                                        .contains(Color.red(currentFrameColor).toFloat()) ||
                                    !(Color.green(firstFrameColor) * (1f - offset) .. Color.green(firstFrameColor) * (1f + offset))
                                        .contains(Color.green(currentFrameColor).toFloat()) ||
                                    !(Color.blue(firstFrameColor) * (1f - offset) .. Color.blue(firstFrameColor) * (1f + offset))
                                        .contains(Color.blue(currentFrameColor).toFloat())) {
                                    return@run false
                                }
                            }
                        }
                        true
                    }
                    // The frame has not reacted yet, so waiting continues.
                    if (holdStill) {
                        ProcessorState.Processing
                    } else if (shouldTakePicture()) {
                        // Clearing imageStarted makes the next call, which sees TakePicture or
                        // Skip in currentState, take the cool-down branch.
                        imageStarted = false
                        frame.state = CameraChallengeState.IMAGE_TAKEN
                        if (config.cameraChallengeData.uploadImages) {
                            // The batch name equals BATCH_ID. The picture size is fixed at 64×64.
                            ProcessorState.TakePicture("CAMERA_CHALLENGE", null, Size(64, 64))
                        } else {
                            ProcessorState.Skip
                        }
                    } else {
                        ProcessorState.Processing
                    }
                } else if (shouldTakePicture()) {
                    imageStarted = false
                    frame.state = CameraChallengeState.IMAGE_TAKEN
                    if (config.cameraChallengeData.uploadImages) {
                        ProcessorState.TakePicture("CAMERA_CHALLENGE", null, Size(64, 64))
                    } else {
                        ProcessorState.Skip
                    }
                } else {
                    ProcessorState.Processing
                }
            } else {
                // If no image is running, the processor advances to the next one. Otherwise the
                // current image's settings are sent again.
                if (!imageStarted) {
                    frame.state = CameraChallengeState.COOL_DOWN
                    frame.settings = buildCaptureSettings()
                    moveToNextImage()
                }
                // Only the first image in the list is flagged to start the challenge.
                if (image == images.first()) {
                    image.settings.startChallenge = true
                }
                // The hold-still timer starts before the image's own settings are returned for the
                // camera to apply.
                startHoldStill()
                CameraChallengeProcessorState.ApplyCaptureSettings(
                    image.settings
                )
            }
        }
        // Stored so the next call can tell that a picture was just taken or skipped.
        currentState = state
        return state
    }

    /**
     * Resets only the dimension the current image changes. It uses the same order as the checks in
     * process: exposure first, then focus, then white balance. If all three are auto, it returns
     * the default CaptureSettings.
     */
    private fun buildCaptureSettings(): CaptureSettings {
        return if (image.settings.level != ExposureLevel.AUTO) {
            CaptureSettings(level = ExposureLevel.DEFAULT)
        } else if (image.settings.distance != LensDistance.AUTO) {
            CaptureSettings(distance = LensDistance.DEFAULT)
        } else if (image.settings.whiteBalance != WhiteBalance.AUTO) {
            CaptureSettings(whiteBalance = WhiteBalance.DEFAULT)
        } else {
            CaptureSettings()
        }
    }

    /**
     * Inside process this is never null, because the current frame is added before any lookup. On
     * the first call, the baseline is that same frame.
     */
    private fun getFirstFrame(): CameraChallengeFrame? {
        return result.frames.getOrNull(0)
    }

    /**
     * Clearing the frames makes the next recorded frame the new baseline. The capabilities are
     * left as they are.
     */
    public override fun reset() {
        super.reset()
        result.frames.clear()
    }

    companion object {
        /**
         * Matches the batch name used in the Finished and TakePicture states.
         */
        const val BATCH_ID = "CAMERA_CHALLENGE"
    }
}
