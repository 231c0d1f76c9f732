package com.alsaria.zap.receipt

import androidx.compose.ui.layout.e0_2
import androidx.constraintlayout.compose.C_2
import kotlin.jvm.internal.Lambda

/**
 * Layout block that places the measurables through the given measurer.
 */
class ApplyConstraintSetLambda(
    private val measurer: C_2,
    private val measurables: List<*>,
) : Lambda<Unit>(1),
    Function1<e0_2.a_2, Unit> {
    /**
     * Places the held measurables through the measurer, with the list passed in as it was given.
     */
    override fun invoke(scope: e0_2.a_2) {
        // The measurer reads the list handed to the constructor; no other list is used.
        measurer.h(scope, measurables)
    }
}
