package com.ixrerex.core.processor

import com.ixrerex.commons.camera.ImageMetadata
import com.ixrerex.commons.camera.Size

/**
 * HoldStill and CoolDown carry a time. Finished and TakePicture default every field to null, so
 * consumers must handle them without a batch or result. Processors in other packages add their
 * own states.
 */
interface ProcessorState {
    data object Processing : ProcessorState
    data class Finished(val batchId: String? = null, val result: Any? = null) : ProcessorState
    data object Ready : ProcessorState
    data class HoldStill(val time: Long) : ProcessorState
    data object Skip : ProcessorState
    data class CoolDown(val time: Long) : ProcessorState
    data class TakePicture(
        val batchId: String? = null,
        val imageMetadata: ImageMetadata? = null,
        val outputSize: Size? = null
    ) : ProcessorState
}
