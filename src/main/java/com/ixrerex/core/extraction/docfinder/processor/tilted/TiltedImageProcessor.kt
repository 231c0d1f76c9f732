package com.ixrerex.core.extraction.docfinder.processor.tilted

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageMetadata
import com.ixrerex.core.data.document.CornerPoints
import com.ixrerex.core.extraction.docfinder.calculator.DocumentTiltCalculator
import com.ixrerex.core.extraction.docfinder.calculator.DocumentTiltCalculatorInterface
import com.ixrerex.core.extraction.docfinder.calculator.TiltDirection
import com.ixrerex.core.models.TiltRange
import com.ixrerex.core.processor.MultiImageProcessorBase
import com.ixrerex.core.processor.ProcessorImage
import com.ixrerex.core.processor.ProcessorState
import com.ixrerex.core.processor.alignment.AlignmentConfig
import com.ixrerex.core.processor.alignment.AlignmentProcessorInterface
import com.ixrerex.core.processor.alignment.AlignmentProcessorState
import com.ixrerex.core.processor.tilted.TiltedProcessorConfig
import com.ixrerex.sdk.enums.IxrerexFlashState

/**
 * Drives capture of a batch of tilted images, one frame at a time. It first records a reference
 * aspect ratio from an untilted document, then guides the user toward each image's tilt range, and
 * toggles the flash between images.
 */
internal class TiltedImageProcessor(
    config: TiltedProcessorConfig,
    private val alignmentConfig: AlignmentConfig,
    private val tiltCalculator: DocumentTiltCalculatorInterface = DocumentTiltCalculator()
) : MultiImageProcessorBase<TiltedProcessorConfig, ProcessorImage.TiltedImage>(config), AlignmentProcessorInterface {

    companion object {
        const val BATCH_ID = "TILT"
    }

    /**
     * Stays null until corners are seen in the ReferenceCorners state. While it is null, every
     * valid frame returns ReferenceCorners instead of measuring tilt.
     */
    private var referenceAspectRatio: Float? = null

    override fun checkRequirements(cameraSettings: CameraSettings): Boolean {
        return true
    }

    /**
     * The reference ratio is cleared together with the base state, so a restarted batch measures
     * new reference corners.
     */
    override fun reset() {
        super.reset()
        referenceAspectRatio = null
    }

    override fun process(
        bitmap: Bitmap,
        extractionArea: Rect,
        metadata: Frame.Metadata,
        corners: CornerPoints
    ): ProcessorState {
        var stateMachineForward = false
        when {
            // After a capture or skip, the processor decides whether the batch is finished before
            // it advances. If the last image used the flash, it passes through Flash(OFF) first,
            // and that state finishes the batch on the next frame.
            currentState is ProcessorState.TakePicture || currentState is ProcessorState.Skip -> {
                val nextState = when {
                    // The last image used the flash, so turn it off first
                    currentImage.flash && nextImage == null -> TiltedProcessorState.Flash(IxrerexFlashState.OFF)

                    // Done with the tilted pictures
                    nextImage == null -> ProcessorState.Finished(BATCH_ID)
                    else -> null
                }

                if (nextState != null) {
                    // Perform the state change
                    currentState = nextState
                    return nextState
                }

                // If we did not reach our next image we can move next
                stateMachineForward = true
            }
        }

        // State change potentially for the flash or start of recording
        (currentState as? TiltedProcessorState.Flash)?.let { state ->
            // Once we are done with the picture, we use the flash request as signal to stop
            if (!imageStarted && nextImage == null && state.requestedState == IxrerexFlashState.OFF) {
                // This is reached only once the final image is done and the flash-off request has
                // been seen.
                val nextState = ProcessorState.Finished(BATCH_ID)
                currentState = nextState
                return nextState
            }

            // By completing the flash state, we signal that we are ready for the recording
            imageStarted = false
        }

        // If we start the recording, the image is taken, the state forward follows the image index
        if (stateMachineForward) {
            // The advance runs after the flash check, so the Flash state above still refers to the
            // image that was just captured.
            moveToNextImage()
        }

        // Invalid corners put the processor back into centering, whatever state it was in, and the
        // hold-still timer restarts.
        if (!corners.isValid) {
            // If we do not have corners the alignment is invalid and we can hold for the next frame
            resetHoldStillTimestamp()
            currentState = AlignmentProcessorState.CenterId
            return currentState
        }

        // Check the alignment of the corners, first so every next state can assume its fine
        when {
            // While getting the reference corners, we do not request alignment
            currentState is TiltedProcessorState.ReferenceCorners -> {
                // Alignment is not checked here, because the current corners define the ratio that
                // later tilt measurements are compared against.
                referenceAspectRatio = corners.aspectRatio
            }

            else -> {
                when (
                    val alignmentState = checkDocumentPosition(
                        alignmentConfig,
                        corners,
                        extractionArea,
                        metadata.isPortrait
                    )
                ) {
                    is AlignmentProcessorState.Valid -> {
                        // alignmentProcessorState can be ignored here
                    }

                    else -> {
                        // When we have an invalid alignment we can only hold for the next frame
                        resetHoldStillTimestamp()
                        currentState = alignmentState
                        return alignmentState
                    }
                }
            }
        }

        // If the aspect ratio is not known we have to take reference corners first
        if (referenceAspectRatio == null) {
            currentState = TiltedProcessorState.ReferenceCorners
            return currentState
        }

        // At the start of each image, one Flash state is emitted so the flash setting for that
        // image is applied before the tilt is evaluated.
        if (imageStarted) {
            // Once the image has started, request the flash state the current image needs
            val flashState = if (currentImage.flash) {
                IxrerexFlashState.ON
            } else {
                IxrerexFlashState.OFF
            }

            // The state machine will consider this state as the start of the image and it will
            // continue having a state change for toggling the flash once we finished the image
            currentState = TiltedProcessorState.Flash(flashState)
            return currentState
        }

        // At this point we have a valid alignment and reference corners, so the aspect ratio
        // is set and the angle can be calculated
        val referenceAspectRatio = referenceAspectRatio ?: return (
                AlignmentProcessorState.Invalid
                    .also { currentState = it }
                )
        // The angle is measured against the reference ratio. For a downward tilt it is negated
        // below so that looking up comes out positive.
        val documentTilt = tiltCalculator.calculateTilt(corners, referenceAspectRatio)
        when {
            // A downward tilt never triggers a capture. The user is pointed at the median of the
            // next image that needs a hold-still, or of the last image.
            documentTilt.verticalDirection == TiltDirection.DOWN -> {
                // Since we know that we need another angle, we reset the timer and make sure we
                // do not count the frames as stable
                resetHoldStillTimestamp()

                // Tilted corners are vertically mirrored. Therefore, we invert the result so that
                // we get positive tilt for looking up and negative for looking down
                val currentTilt = -documentTilt.angle
                val holdStillMedian = (
                        nextImages
                            // Find the first pending image that requires a still
                            .firstOrNull { it.holdStillTime != 0L }
                            // If not found, default to targeting the last image
                            ?: images.last()
                        )
                    // The goal is to reach the image center in the center of its tilt range
                    .let { image ->
                        image.tiltRange.asRange().median
                    }
                currentState = TiltedProcessorState.Tilt(currentTilt, holdStillMedian)
                return currentState
            }

            // The range is inclusive. With a range of 10..30 and a hold-still configured, the hold
            // starts only within 19..21 (median 20, plus or minus 1).
            documentTilt.angle in currentImage.tiltRange.asRange() -> {
                val holdStillTime = currentImage.holdStillTime
                val tiltRange = currentImage.tiltRange

                // No hold-still time is configured, so the capture is triggered immediately
                if (holdStillTime == 0L) {
                    currentState = ProcessorState.TakePicture(BATCH_ID, ImageMetadata.Tilted(documentTilt.angle, metadata.isFlashOn))
                    return currentState
                }

                // A null result means the hold-still time has passed, and the code falls through
                // to take the picture.
                val stateRequest: ProcessorState? = when {
                    // If we are already in hold state but not yet beyond the required time we request
                    // another holdStill state as signalized to the client, that it should keep
                    // displaying the requirement
                    currentState is ProcessorState.HoldStill &&
                            documentTilt.angle in tiltRange.asRange() -> {
                        // Check if we require the user to keep still long enough
                        if (shouldHoldStill(holdStillTime)) {
                            ProcessorState.HoldStill(holdStillTime)
                        } else {
                            null
                        }
                    }
                    else -> {
                        // A hold still time is configured, so we check if we are close enough to
                        // the middle of the tilt range to hold still there
                        val isInTiltRangeMidpoint = tiltRange.asRange().median
                        // The window only widens the entry point. Once in HoldStill, any angle
                        // inside the full range keeps the hold going.
                        if (documentTilt.angle in (isInTiltRangeMidpoint - 1)..(isInTiltRangeMidpoint + 1) &&
                            shouldHoldStill(holdStillTime)
                        ) {
                            // We need to hold our position for the configured duration
                            ProcessorState.HoldStill(holdStillTime)
                        } else {
                            // Reset the timestamp, because we require a stable angle
                            // Once we get back in, it will wait for the configured duration again
                            resetHoldStillTimestamp()

                            // Keep displaying our position and the middle of the tilt range as target
                            TiltedProcessorState.Tilt(
                                currentAngle = documentTilt.angle,
                                targetAngle = isInTiltRangeMidpoint
                            )
                        }
                    }
                }

                if (stateRequest != null) {
                    currentState = stateRequest
                    return currentState
                }

                currentState = ProcessorState.TakePicture(
                    BATCH_ID,
                    ImageMetadata.Tilted(documentTilt.angle, metadata.isFlashOn)
                )
                return currentState
            }

            // An image with no hold-still time is skipped once the user tilts past it, unless it
            // is the last image. For the last image, the code falls through to the Tilt guidance
            // below.
            currentImage.holdStillTime == 0L && (documentTilt.angle > currentImage.tiltRange.maxAngle) -> {
                if (nextImage != null) {
                    currentState = ProcessorState.Skip
                    return currentState
                }
            }
        }

        // We might have passed a tilted image before and now we are actively tilting again, so
        // we have to reset the timer
        resetHoldStillTimestamp()

        // Unlike the DOWN branch, this angle is not negated.
        val currentTilt = documentTilt.angle

        // Look at any next image that also requires hold still time
        val holdStillMedian = (
                nextImages
                    // Find the first pending image that requires a still
                    .firstOrNull { it.holdStillTime != 0L }
                    // If not found, default to targeting the last image
                    ?: images.last()
                )
            // The goal is to reach the image center in the center of its tilt range
            .let { image ->
                image.tiltRange.asRange().median
            }

        currentState = TiltedProcessorState.Tilt(currentTilt, holdStillMedian)
        return currentState
    }
}

/**
 * Inclusive range, so both minAngle and maxAngle count as inside it.
 */
private fun TiltRange.asRange() = minAngle..maxAngle

/**
 * Integer division truncates toward zero. For example, 10..25 gives 17, and -25..-10 gives -17.
 */
private val IntRange.median: Int
    get() = (first + last) / 2
