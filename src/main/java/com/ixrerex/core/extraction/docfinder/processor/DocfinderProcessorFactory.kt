/*
 * Maps an image-processor configuration to its processor by the config's runtime type, and returns
 * null for any other config, so callers must handle a missing processor. One AlignmentConfig is
 * shared by the base and tilted processors. It is a fresh default instance when none is passed.
 * The flash and camera-challenge processors receive only their own config.
 */
package com.ixrerex.core.extraction.docfinder.processor

import com.ixrerex.core.extraction.docfinder.processor.base.DocfinderBaseImageProcessor
import com.ixrerex.core.extraction.docfinder.processor.flash.FlashImageProcessor
import com.ixrerex.core.extraction.docfinder.processor.tilted.TiltedImageProcessor
import com.ixrerex.core.processor.ImageProcessorConfig
import com.ixrerex.core.processor.ImageProcessorFactoryInterface
import com.ixrerex.core.processor.ImageProcessorInterface
import com.ixrerex.core.processor.alignment.AlignmentConfig
import com.ixrerex.core.processor.base.BaseProcessorConfig
import com.ixrerex.core.processor.challenge.CameraChallengeImageProcessor
import com.ixrerex.core.processor.challenge.CameraChallengeProcessorConfig
import com.ixrerex.core.processor.flash.FlashProcessorConfig
import com.ixrerex.core.processor.tilted.TiltedProcessorConfig

class DocfinderProcessorFactory(private val alignmentConfig: AlignmentConfig = AlignmentConfig()) : ImageProcessorFactoryInterface {
    override fun createImageProcessor(imageProcessorConfig: ImageProcessorConfig<*>): ImageProcessorInterface? {
        // The first matching branch wins, which matters only if one config type extends another.
        return when (imageProcessorConfig) {
            is BaseProcessorConfig -> DocfinderBaseImageProcessor(imageProcessorConfig, alignmentConfig)
            is FlashProcessorConfig -> FlashImageProcessor(imageProcessorConfig)
            is TiltedProcessorConfig -> TiltedImageProcessor(imageProcessorConfig, alignmentConfig)
            is CameraChallengeProcessorConfig -> CameraChallengeImageProcessor(imageProcessorConfig)
            else -> null
        }
    }
}
