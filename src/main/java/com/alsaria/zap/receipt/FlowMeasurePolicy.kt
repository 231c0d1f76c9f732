/*
 * Measure policy that hands the sizing and placement of a constraint layout's children to a
 * Measurer, then reports the computed size as its own.
 */
package com.alsaria.zap.receipt

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.q_2

class FlowMeasurePolicy(
    val measurerTrigger: MutableState<Unit>,
    val measurer: Measurer,
    val state: q_2,
    val optimizationLevel: Int,
    val isExpanded: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Read only to make this measurement depend on the state.
        measurerTrigger.value
        // Computes every child's size and position for these constraints; performLayout below
        // reuses that result, so this call must come first.
        val size = measurer.performMeasure(constraints, layoutDirection, state, measurables, optimizationLevel)
        // Read only to make this measurement depend on the state.
        isExpanded.value
        return layout(size.width, size.height) {
            with(measurer) {
                // Runs in the placement block, after measurement has finished for all children.
                performLayout(measurables)
            }
        }
    }
}
