package com.alsaria.zap.receipt

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.C_2
import androidx.constraintlayout.compose.q_2

private class ConstraintMeasurePolicy(
    private val preState: MutableState<Unit>,
    private val constraintSet: C_2,
    private val measurer: q_2,
    private val optimizationLevel: Int,
    private val postState: MutableState<Unit>,
) : MeasurePolicy {
    /**
     * Measures all children against the constraint set, then places them with the same set, so
     * measure and placement stay in step.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Reading this state here subscribes measurement to it, so a write to it forces a
        // remeasure even when no child changed.
        preState.value
        val size =
            constraintSet.i(
                constraints,
                layoutDirection,
                measurer,
                measurables,
                optimizationLevel,
            )

        // Read after measuring as well, so a write between the two reads still invalidates this
        // pass.
        postState.value
        return layout(size.width, size.height) {
            constraintSet.h(this, measurables)
        }
    }
}
