/*
 * Lists every alignment outcome as a singleton in a sealed interface, so a `when` over these
 * states can be exhaustive without an else branch.
 */
package com.ixrerex.core.processor.alignment

import com.ixrerex.core.processor.ProcessorState

sealed interface AlignmentProcessorState : ProcessorState {
    data object MoveCloser : AlignmentProcessorState
    data object CenterId : AlignmentProcessorState
    data object Valid : AlignmentProcessorState
    data object TooClose : AlignmentProcessorState
    data object Invalid : AlignmentProcessorState
    data object HoldStraight : AlignmentProcessorState
}
