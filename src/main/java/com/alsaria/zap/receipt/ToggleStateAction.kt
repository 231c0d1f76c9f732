package com.alsaria.zap.receipt

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Flips the expanded flag and flags the constraint set so the layout is recomputed for the new
 * state.
 */
class ToggleStateAction(
    val toggleState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        toggleState.value = !toggleState.value
        // Without this the constraint solution could be reused and the toggled content keep its
        // old size.
        constraintSet.knownDirty = true
    }
}
