/*
 * Measures the children by passing the incoming constraints, the layout direction, the helper, the
 * measurables and the optimization level to the constraint set. It reads dirtyFlag and trigger
 * during measurement, builds the result size from measureResult, and defers placement to a
 * PlaceChildrenBlock holding the same constraint set and measurables.
 */
package com.alsaria.zap.receipt

import androidx.compose.runtime.u0_2
import androidx.compose.ui.layout.H_2
import androidx.compose.ui.layout.J_2
import androidx.compose.ui.layout.L_2
import androidx.compose.ui.layout.M_2
import androidx.compose.ui.layout.N_2
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.C_2
import androidx.constraintlayout.compose.q_2

class ConstraintLayoutMeasurePolicy(
    private val dirtyFlag: u0_2<*>,
    private val constraintSet: C_2,
    private val measureHelper: q_2,
    private val optimizationLevel: Int,
    private val trigger: u0_2<*>,
) : J_2 {
    override fun c(
        scope: N_2,
        measurables: List<H_2>,
        constraints: Long
    ): L_2 {
        // Both states are read only so that the measure pass observes them.
        @Suppress("UNUSED_VARIABLE")
        val rebuildToken = dirtyFlag.getValue_2()
        // dirtyFlag is read before this call and trigger after it.
        val measureResult = constraintSet.i(
            constraints,
            scope.layoutDirection,
            measureHelper,
            measurables,
            optimizationLevel,
        )
        @Suppress("UNUSED_VARIABLE")
        val recomposeSignal = trigger.getValue_2()
        // The placement block keeps a reference to this call's measurables list, so placement
        // works on the same children that were measured.
        return M_2.b(
            scope,
            IntSize.g(measureResult),
            IntSize.f(measureResult),
            null,
            PlaceChildrenBlock(constraintSet, measurables),
            4,
            null
        )
    }
}
