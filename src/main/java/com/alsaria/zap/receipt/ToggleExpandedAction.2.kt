package com.alsaria.zap.receipt

import androidx.compose.runtime.u0_2
import androidx.constraintlayout.compose.q_2
import kotlin.jvm.internal.Lambda

/**
 * Click action that flips the expanded state and marks the measure helper.
 */
class ToggleExpandedAction(
    private val expanded: u0_2<Boolean>,
    private val helper: q_2
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        toggle()
    }

    /**
     * Flips the state and notifies the helper.
     */
    fun toggle() {
        expanded.setValue(!expanded.getValue_2())
        // Passing true flags the layout for rebuilding, so the next measure picks up the flipped
        // state.
        helper.j(true)
    }
}
