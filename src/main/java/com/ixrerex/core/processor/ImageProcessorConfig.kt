package com.ixrerex.core.processor

/**
 * What an image processor is set up with: how long it waits before it starts and after it has
 * taken its images.
 */
interface ImageProcessorConfig<T : ProcessorImage> {
    val startUpTime: Long
    val coolDownTime: Long
}

/** The configuration of a processor that takes one image. */
interface SingleImageProcessorConfig<T : ProcessorImage> : ImageProcessorConfig<T> {
    val image: T
}

/** The configuration of a processor that takes a series of images. */
interface MultiImageProcessorConfig<T : ProcessorImage> : ImageProcessorConfig<T> {
    val images: List<T>
}

/** The values a processor is given with each frame (corner points, a manual shot). */
interface ProcessorParameterInterface
