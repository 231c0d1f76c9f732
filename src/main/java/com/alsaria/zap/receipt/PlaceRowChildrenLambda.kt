/*
 * Placement callback, identical to PlaceChildrenLambda, that delegates placing the measurables to
 * a Measurer.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class PlaceRowChildrenLambda(val helper: Measurer, val list: List<Measurable>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(helper) {
            // This call only resolves with the Measurer in scope as receiver.
            placementScope.performLayout(list)
        }
    }
}
