/*
 * Adapts a ConstraintLayout Measurer into a placement block: when Compose runs it in a placement
 * scope, the measurer places the captured measurables there using its solved constraints.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.alsaria.zap.receipt

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer
import kotlin.jvm.internal.Lambda

// Places the measured children according to the solved constraints.
class ContentMeasureLambda(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : Lambda<Unit>(1),
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) {
            // The with block is needed because performLayout is an extension on PlacementScope
            // declared inside Measurer, so it only resolves with the measurer as receiver.
            placementScope.performLayout(measurables)
        }
    }
}
