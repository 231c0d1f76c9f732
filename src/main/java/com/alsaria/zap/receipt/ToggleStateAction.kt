package com.alsaria.zap.receipt

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.q_2

/**
 * Flips the expanded flag and flags the measurer so the layout is recomputed for the new state.
 */
private class ToggleStateAction(
    private val expandedState: MutableState<Boolean>,
    private val measurer: q_2,
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
        // Without this the constraint solution could be reused and the toggled content keep its
        // old size.
        measurer.j(true)
    }
}
