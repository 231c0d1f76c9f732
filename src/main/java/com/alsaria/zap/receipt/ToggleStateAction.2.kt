package com.alsaria.zap.receipt

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Action that invalidates the layout: it flips a state and marks the constraint set dirty.
 */
class ToggleStateAction(val toggleState: MutableState<Boolean>, val constraintSet: ConstraintSetForInlineDsl) : () -> Unit {
    override fun invoke() {
        // Flipping the state forces a remeasure of the layout.
        toggleState.value = !toggleState.value
        // Marks the constraint set for re-solving on the next measure.
        constraintSet.knownDirty = true
    }
}
