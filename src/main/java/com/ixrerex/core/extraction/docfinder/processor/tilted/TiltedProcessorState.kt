/*
 * Adds tilt-capture states to ProcessorState: recording reference corners, guiding the user toward
 * a target angle, and requesting a flash change.
 */
package com.ixrerex.core.extraction.docfinder.processor.tilted

import com.ixrerex.core.processor.ProcessorState
import com.ixrerex.sdk.enums.IxrerexFlashState

sealed interface TiltedProcessorState: ProcessorState {
    data object ReferenceCorners : TiltedProcessorState

    /**
     * The processor sets targetAngle to the midpoint of an image's tilt range.
     */
    data class Tilt(
        val currentAngle: Int,
        val targetAngle: Int
    ) : TiltedProcessorState

    data class Flash(val requestedState: IxrerexFlashState) : TiltedProcessorState
}
