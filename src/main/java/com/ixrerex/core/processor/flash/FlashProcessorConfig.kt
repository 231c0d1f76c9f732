/*
 * Holds the single flash image for a flash processor, with a start-up time and a cool-down time
 * that default to 400 and 600.
 */
package com.ixrerex.core.processor.flash

import com.ixrerex.core.processor.ProcessorImage
import com.ixrerex.core.processor.SingleImageProcessorConfig

internal data class FlashProcessorConfig(override val image: ProcessorImage.FlashImage,
                                         override val startUpTime: Long = 400L,
                                         override val coolDownTime: Long = 600L
) : SingleImageProcessorConfig<ProcessorImage.FlashImage>
