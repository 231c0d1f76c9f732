package com.alsaria.zap.receipt

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.q_2

/**
 * Flips the expanded flag and then calls state.j(true), so the flag is already updated when that
 * call runs.
 */
class ToggleExpandedAction(
    val isExpanded: MutableState<Boolean>,
    val state: q_2
) : Function0<Unit> {
    override fun invoke() {
        isExpanded.value = !isExpanded.value
        state.j(true)
    }
}
