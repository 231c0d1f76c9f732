package com.alsaria.zap.receipt

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Flips the expanded flag and then marks the constraint set dirty, so the flag is already updated
 * when the layout is rebuilt.
 */
class ToggleExpandedAction(
    val isExpanded: MutableState<Boolean>,
    val state: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        toggle()
    }

    /**
     * Flips the state and notifies the constraint set.
     */
    fun toggle() {
        isExpanded.value = !isExpanded.value
        // Marking it dirty flags the layout for rebuilding, so the next measure picks up the
        // flipped state.
        state.knownDirty = true
    }
}
