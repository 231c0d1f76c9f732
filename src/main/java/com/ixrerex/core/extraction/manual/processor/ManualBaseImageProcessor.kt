/*
 * Runs manual capture as a small state machine. The parameter overload reads the take-image flag
 * from ManualParameters, treats any other parameter type as false, and forwards to the Boolean
 * overload. There, a set flag moves the state to TakePicture. The next call moves it to Finished,
 * whatever its flag. Otherwise the current state comes back unchanged.
 */
package com.ixrerex.core.extraction.manual.processor

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.processor.ManualParameters
import com.ixrerex.core.processor.ProcessorImage
import com.ixrerex.core.processor.ProcessorParameterInterface
import com.ixrerex.core.processor.ProcessorState
import com.ixrerex.core.processor.SingleImageProcessorBase
import com.ixrerex.core.processor.UhdAwareProcessor
import com.ixrerex.core.processor.base.BaseProcessorConfig

class ManualBaseImageProcessor(config: BaseProcessorConfig) :
    SingleImageProcessorBase<BaseProcessorConfig, ProcessorImage.BaseImage>(config), UhdAwareProcessor {
    override val uhdImageRequired = true
    override fun process(
        bitmap: Bitmap,
        extractionArea: Rect,
        metadata: Frame.Metadata,
        parameterInterface: ProcessorParameterInterface
    ): ProcessorState {
        val manualParameters = parameterInterface as? ManualParameters
        return process(bitmap, extractionArea, metadata, manualParameters?.takeImage ?: false)
    }

    override fun process(
        bitmap: Bitmap,
        extractionArea: Rect,
        metadata: Frame.Metadata,
        takeImage: Boolean
    ): ProcessorState {
        // A requested picture is taken first; the next frame finishes processing
        when {
            // This is checked before the flag, so a repeat request while a picture is pending
            // still ends in Finished and does not ask for another picture.
            currentState is ProcessorState.TakePicture -> {
                currentState = ProcessorState.Finished()
            }

            takeImage -> {
                currentState = ProcessorState.TakePicture()
            }

        }
        return currentState
    }
}
