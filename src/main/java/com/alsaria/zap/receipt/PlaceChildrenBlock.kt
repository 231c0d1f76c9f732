package com.alsaria.zap.receipt

import androidx.compose.ui.layout.H_2
import androidx.compose.ui.layout.e0_2
import androidx.constraintlayout.compose.C_2
import kotlin.jvm.internal.Lambda

/**
 * Placement block returned with the measure result, so placement uses the same constraint set and
 * measurables that were measured.
 */
class PlaceChildrenBlock(
    private val constraintSet: C_2,
    private val measurables: List<H_2>
) : Lambda<Unit>(1), Function1<e0_2.a_2, Unit> {
    override fun invoke(scope: e0_2.a_2) {
        placeChildren(scope)
    }

    /**
     * Places the measured children inside the current placement scope,
     * delegating actual placement to the compose library.
     */
    fun placeChildren(scope: e0_2.a_2) = constraintSet.h(
        scope,
        measurables
    )
}
