/*
 * Deferred placement step: it keeps the scope and measurables from a measure pass. When invoked
 * with a placement scope, it hands all of them to scope's h.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.C_2

internal class PlaceChildrenAction(
    private val scope: C_2,
    private val measurables: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {
    fun placeChildren(placementScope: Placeable.PlacementScope) {
        scope.h(placementScope, measurables)
    }

    override fun invoke(placementScope: Placeable.PlacementScope) {
        placeChildren(placementScope)
    }
}
