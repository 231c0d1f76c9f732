/*
 * Placement callback with the same body as PlaceChildrenLambda: a Measurer places the measurables.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class PlaceColumnChildrenLambda(val helper: Measurer, val list: List<Measurable>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(helper) {
            // helper must be the receiver because performLayout is a member extension of Measurer.
            placementScope.performLayout(list)
        }
    }
}
