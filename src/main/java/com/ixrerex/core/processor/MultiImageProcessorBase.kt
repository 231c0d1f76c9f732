package com.ixrerex.core.processor

/**
 * Abstract base implementation for image processors handling multiple input images.
 *
 * [C] refers to the specific [ImageProcessorConfig] implementation supported by this processor.
 * [T] represents the type of images to be processed.
 */
internal abstract class MultiImageProcessorBase<C : MultiImageProcessorConfig<T>, T : ProcessorImage>(config: C) : ImageProcessorBase(config),
    MultiImageProcessorInterface {

    /**
     * May run past the last image; currentImage then falls back to the last one.
     */
    private var currentIndex: Int = 0

    override val images: List<T> = config.images

    val currentImage: T
        get() = if (currentIndex < images.size) images[currentIndex] else images.last()

    override val image: T get() = currentImage

    val nextImage: T?
        get() = if (currentIndex + 1 < images.size) images[currentIndex + 1] else null

    /**
     * Includes the current image, not only those after it.
     */
    val nextImages: List<T>
        get() = images.drop(currentIndex)

    /**
     * Start, hold-still and cool-down timers are reset so the next image is timed from scratch.
     */
    fun moveToNextImage() {
        resetStart()
        resetHoldStillTimestamp()
        resetCoolDownTimestamp()
        currentIndex++
        imageStarted = true
    }

    override fun reset() {
        super.reset()
        // Rewinds to the first image after the base state is reset.
        currentIndex = 0
    }
}
