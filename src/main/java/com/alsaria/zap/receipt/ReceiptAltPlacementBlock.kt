/*
 * Places each measurable at the position the Measurer computed in its last performMeasure, so it
 * must run after that measure pass.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class ReceiptAltPlacementBlock(
    private val constraintSet: Measurer,
    private val measurables: List<Measurable>,
): (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(constraintSet) { placementScope.performLayout(measurables) }
    }
}
