/*
 * Placement callback that has a Measurer place the given measurables.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class PlaceChildrenLambda(val helper: Measurer, val list: List<Measurable>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(helper) {
            // performLayout is a member extension of Measurer, hence the with(helper) receiver.
            placementScope.performLayout(list)
        }
    }
}
