/*
 * Measures children by passing the constraints, layout direction, constraint set, measurables and
 * generation to helper.performMeasure. It uses the returned size as the layout size and places
 * children with PlaceChildrenLambda over the same helper and list.
 */
package com.alsaria.zap.receipt

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintMeasurePolicy(
    val beforeState: MutableState<Int>,
    val helper: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val generation: Int,
    val afterState: MutableState<Int>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The value is discarded; the read only exists so that a write to either state invalidates
        // this measure pass.
        beforeState.value
        val layoutSize =
            helper.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                generation,
            )
        afterState.value
        return layout(layoutSize.width, layoutSize.height, placementBlock = PlaceChildrenLambda(helper, measurables))
    }
}
