/*
 * Placement callback that forwards the placement scope and the stored measurables to the held
 * constraint set's h.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.layout.e0_2
import androidx.constraintlayout.compose.C_2

private class ConstraintPlacementApply(
    private val constraintSet: C_2,
    private val measurables: List<*>,
) : (e0_2.a_2) -> Unit {
    override fun invoke(placementScope: e0_2.a_2) {
        constraintSet.h(placementScope, measurables)
    }
}
