/*
 * Places each measurable at the position the Measurer solved during its last performMeasure, so it
 * must only run after that measure pass.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer
import androidx.compose.ui.layout.Measurable

internal class ReceiptPlacementBlock(
    private val constraintSet: Measurer,
    private val measurables: List<Measurable>,
): (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(constraintSet) { placementScope.performLayout(measurables) }
    }
}
