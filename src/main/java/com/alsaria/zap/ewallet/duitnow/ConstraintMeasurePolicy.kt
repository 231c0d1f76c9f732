/*
 * Measures and places the constrained children. measure reads stateA, then passes the constraints,
 * layout direction, constraint set, measurables and helper hash to scope's i. After reading
 * stateB, it reports the returned width and height as the layout size and leaves placement to
 * PlaceChildrenAction.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.C_2
import androidx.constraintlayout.compose.q_2

internal class ConstraintMeasurePolicy(
    private val stateA: MutableState<Unit>,
    private val scope: C_2,
    private val constraintSet: q_2,
    private val helpersHash: Int,
    private val stateB: MutableState<Unit>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Reading the states subscribes this measure pass to their changes.
        stateA.value
        val measureResult = scope.i(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            helpersHash,
        )
        stateB.value

        // The placement block runs after the size is reported, using the same scope and
        // measurables that were just measured.
        return layout(
            measureResult.width,
            measureResult.height,
        ) {
            PlaceChildrenAction(
                scope = scope,
                measurables = measurables,
            ).placeChildren(this)
        }
    }
}
