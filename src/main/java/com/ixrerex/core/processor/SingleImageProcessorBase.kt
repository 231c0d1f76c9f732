package com.ixrerex.core.processor

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.Frame

/** A processor that captures the one image of its config. */
abstract class SingleImageProcessorBase<C : SingleImageProcessorConfig<T>, T : ProcessorImage>(config: C) :
    ImageProcessorBase(config) {

    override val image: T = config.image

    /** Processes a frame for which the caller tells whether a picture is asked for. */
    abstract fun process(
        bitmap: Bitmap,
        extractionArea: Rect,
        metadata: Frame.Metadata,
        takeImage: Boolean
    ): ProcessorState
}
