package com.ixrerex.core.processor

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame

/**
 * Takes the frames of one scan step through its states (see [ProcessorState]) for the image it
 * captures; [ImageProcessorHandler] runs the queued processors one after the other.
 */
interface ImageProcessorInterface {
    val image: ProcessorImage

    /** The state that the last processed frame gave. */
    val state: ProcessorState

    /** True when the step wants a high-resolution picture taken for its image. */
    val uhdImageRequired: Boolean
        get() = false

    /** False when the camera lacks what the step needs, so that it is skipped. */
    fun checkRequirements(cameraSettings: CameraSettings): Boolean

    fun process(
        bitmap: Bitmap,
        extractionArea: Rect,
        metadata: Frame.Metadata,
        parameterInterface: ProcessorParameterInterface
    ): ProcessorState

    fun reset()
}

/** A processor that captures several images in a row. */
interface MultiImageProcessorInterface : ImageProcessorInterface {
    val images: List<ProcessorImage>
}
