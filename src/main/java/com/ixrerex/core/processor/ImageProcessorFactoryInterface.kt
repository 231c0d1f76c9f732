package com.ixrerex.core.processor

/**
 * Factories return null for unsupported configs so the handler can record them as unmatched.
 */
interface ImageProcessorFactoryInterface {

    /**
     * Create an image processor for the given configuration. Return null
     * if no image processor can be constructed for the given config.
     */
    fun createImageProcessor(imageProcessorConfig: ImageProcessorConfig<*>): ImageProcessorInterface?
}
