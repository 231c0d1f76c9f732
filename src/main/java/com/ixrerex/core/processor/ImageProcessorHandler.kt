/*
 * Drives a queue of image processors built from configs: the factory's processors are appended,
 * and configs it cannot serve are kept as unmatched. selectNextProcessor reports unmatched
 * configs' classifiers through skipClassifier and skips queued processors whose requirements the
 * camera settings fail. doProcess runs the head processor on a frame and hands its state to a
 * callback, and finishCurrentProcessor advances the queue. resumePending carries state across
 * doProcess calls when the callback throws.
 */
package com.ixrerex.core.processor

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.log.Log
import com.ixrerex.core.processor.queue.ProcessorQueueInterface

internal class ImageProcessorHandler(
    private val processors: ProcessorQueueInterface,
    private val processorFactory: ImageProcessorFactoryInterface
) : ImageProcessorHandlerInterface {

    private var resumePending = false
    private val unmatchedConfigs: MutableList<ImageProcessorConfig<*>> = ArrayList()

    override suspend fun selectNextProcessor(
        cameraSettings: CameraSettings,
        skipClassifier: (classifier: String) -> Unit
    ): Boolean {
        // Each unmatched config's classifiers are reported once; the list is then cleared, so a
        // later call does not report them again.
        for (config in unmatchedConfigs) {
            if (config is MultiImageProcessorConfig<*>) {
                config.images.forEach { skipClassifier(it.classifier) }
            } else if (config is SingleImageProcessorConfig<*>) {
                skipClassifier(config.image.classifier)
            }
        }

        unmatchedConfigs.clear()
        var processor = processors.peekFirst()
        // Processors that fail their requirements are reported and passed over via moveToNext; the
        // loop stops at the first processor that passes or when no processor is left.
        while (processor != null && !processor.checkRequirements(cameraSettings)) {
            Log.w(
                TAG,
                "Capabilities missing for ${processor::class.simpleName}, skipping..."
            )

            if (processor is MultiImageProcessorInterface) {
                processor.images.forEach { skipClassifier(it.classifier) }
            } else {
                skipClassifier(processor.image.classifier)
            }
            processor = processors.moveToNext()
        }

        return processor != null
    }

    override suspend fun doProcess(
        bitmap: Bitmap,
        extractionArea: Rect,
        metadata: Frame.Metadata,
        parameterInterface: ProcessorParameterInterface,
        handleState: suspend (
            ProcessorState,
            ImageProcessorInterface,
            Boolean
        ) -> Unit
    ) {
        val processor = processors.peekFirst()
        var doStateUpdateCallback = false
        // With no head processor the state stays null and handleState is not called.
        val state =
            if (processor == null) {
                null
            } else if (resumePending) {
                resumePending = false
                processor.state
            } else {
                val state = processor.process(bitmap, extractionArea, metadata, parameterInterface)
                Log.v(TAG, "Processing state $state")
                doStateUpdateCallback = true
                state
            }

        if (state != null && processor != null) {
            try {
                handleState(state, processor, doStateUpdateCallback)
            } catch (e: Exception) {
                // Exception was thrown during the listener being called. This means that
                // the state of the processor was not updated. To remember to resume
                // the processor actually being processed, store this information in
                // resumePending.
                resumePending = true
                throw e
            }
        }
    }

    override suspend fun finishCurrentProcessor(): Boolean {
        // Returns true only when moveToNext yields null, the same condition selectNextProcessor
        // treats as the end of the queue.
        return processors.moveToNext() == null
    }

    override fun getCurrentProcessor(): ImageProcessorInterface? {
        return processors.peekFirst()
    }

    override fun getProcessingDone(): Boolean {
        return processors.isEmpty()
    }

    override fun initProcessorWithConfig(processorConfig: ImageProcessorConfig<*>) {
        val processor = processorFactory.createImageProcessor(processorConfig)
        if (processor != null) {
            this.processors.add(processor)
            Log.d(TAG, "${processor::class.java.simpleName} registered for processing")
        } else {
            // Kept until the next selectNextProcessor call reports its classifiers as skipped, or
            // until reset clears it.
            unmatchedConfigs.add(processorConfig)
            Log.d(
                TAG,
                "No processor found in factory for ${processorConfig::class.java.simpleName}"
            )
        }
    }

    override fun reset() {
        processors.clear()
        unmatchedConfigs.clear()
    }

    override fun resetCurrentProcessor() {
        getCurrentProcessor()?.reset()
    }

    companion object {
        private const val TAG = "ImageProcessorHandler"
    }
}
