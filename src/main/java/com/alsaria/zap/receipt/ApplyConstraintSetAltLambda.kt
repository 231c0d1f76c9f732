package com.alsaria.zap.receipt

import androidx.compose.ui.layout.e0_2
import androidx.constraintlayout.compose.C_2
import kotlin.jvm.internal.Lambda

/**
 * Layout block that places the measurables through the given measurer.
 */
class ApplyConstraintSetAltLambda(
    private val measurer: C_2,
    private val measurables: List<*>,
) : Lambda<Unit>(1),
    Function1<e0_2.a_2, Unit> {
    /**
     * Same as ApplyConstraintSetLambda: passes the held list to the measurer unchanged.
     */
    override fun invoke(scope: e0_2.a_2) {
        // Placement uses the measurables given at construction; nothing is filtered or copied
        // here.
        measurer.h(scope, measurables)
    }
}
