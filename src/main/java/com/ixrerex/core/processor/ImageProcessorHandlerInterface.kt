package com.ixrerex.core.processor

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame

/**
 * Drives a queue of image processors: selection, per-frame processing and advancing.
 */
interface ImageProcessorHandlerInterface {

    /**
     * Select the next needed processor in the queue.
     * @param cameraSettings Current camera settings untill this point
     */
    suspend fun selectNextProcessor(
        cameraSettings: CameraSettings,
        skipClassifier: (classifier: String) -> Unit
    ): Boolean

    /**
     * Do the actual automation for the currentl selected processor.
     */
    suspend fun doProcess(
        bitmap: Bitmap,
        extractionArea: Rect,
        metadata: Frame.Metadata,
        parameterInterface: ProcessorParameterInterface,
        handleState: suspend (
            ProcessorState,
            ImageProcessorInterface,
            Boolean
        ) -> Unit
    )

    /**
     * Advances the queue; returns true when it is now empty.
     */
    suspend fun finishCurrentProcessor(): Boolean
    fun getCurrentProcessor(): ImageProcessorInterface?
    fun getProcessingDone(): Boolean
    /**
     * Adds a processor for the config to the queue, or records the config as unmatched if none can
     * be built.
     */
    fun initProcessorWithConfig(processorConfig: ImageProcessorConfig<*>)

    /**
     * Clear the processor queue and all pending configs.
     */
    fun reset()

    /**
     * Reset the current image processor that is processing frames.
     */
    fun resetCurrentProcessor()
}
