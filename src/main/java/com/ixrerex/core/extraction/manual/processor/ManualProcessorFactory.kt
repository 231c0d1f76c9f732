/*
 * Picks the manual-mode processor for a config. A BaseProcessorConfig always gets a
 * ManualBaseImageProcessor. A CameraChallengeProcessorConfig gets a CameraChallengeImageProcessor
 * only when its challenge data has manual enabled. Every other config yields null.
 */
package com.ixrerex.core.extraction.manual.processor

import com.ixrerex.core.processor.ImageProcessorConfig
import com.ixrerex.core.processor.ImageProcessorFactoryInterface
import com.ixrerex.core.processor.ImageProcessorInterface
import com.ixrerex.core.processor.base.BaseProcessorConfig
import com.ixrerex.core.processor.challenge.CameraChallengeImageProcessor
import com.ixrerex.core.processor.challenge.CameraChallengeProcessorConfig

class ManualProcessorFactory : ImageProcessorFactoryInterface {
    override fun createImageProcessor(imageProcessorConfig: ImageProcessorConfig<*>): ImageProcessorInterface? = when (imageProcessorConfig) {
        is BaseProcessorConfig -> ManualBaseImageProcessor(imageProcessorConfig)
        is CameraChallengeProcessorConfig -> {
            // A challenge config without manual enabled falls to null rather than to a base
            // processor.
            if (imageProcessorConfig.cameraChallengeData.manualEnabled) {
                CameraChallengeImageProcessor(imageProcessorConfig)
            } else null
        }
        else -> null
    }
}
