/*
 * Measures receipt content through a ConstraintLayout Measurer and passes placement to a
 * ReceiptPlacementBlock, which lays out the same measurables with the same Measurer. The expanded
 * and details states are read inside measure, so changing either flag leads to a new layout.
 */
package com.alsaria.zap.receipt

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ReceiptConstraintMeasurePolicy(
    expandedMutableState: MutableState<Boolean>,
    val constraintSet: Measurer,
    layoutState: ConstraintSetForInlineDsl,
    optimizationLevel: Int,
    detailsMutableState: MutableState<Boolean>,
): MeasurePolicy {

    private val expandedState = expandedMutableState
    private val layoutState = layoutState
    private val detailsState = detailsMutableState
    private val optimizationLevel = optimizationLevel

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Both states are read so that changing them triggers a new measure pass.
        expandedState.value
        // Solves the constraints in layoutState against the incoming constraints and layout
        // direction. The Measurer keeps this solution for the placement block to read later.
        val size: IntSize = constraintSet.performMeasure(constraints, layoutDirection, layoutState, measurables, optimizationLevel)
        detailsState.value
        return layout(size.width, size.height, placementBlock = ReceiptPlacementBlock(constraintSet, measurables))
    }
}
