/*
 * Configures a processor that works on one base image; start-up and cool-down times default to
 * zero.
 */
package com.ixrerex.core.processor.base

import com.ixrerex.core.processor.ProcessorImage
import com.ixrerex.core.processor.SingleImageProcessorConfig

data class BaseProcessorConfig(
    override val image: ProcessorImage.BaseImage,
    override val startUpTime: Long = 0,
    override val coolDownTime: Long = 0,
) : SingleImageProcessorConfig<ProcessorImage.BaseImage>
