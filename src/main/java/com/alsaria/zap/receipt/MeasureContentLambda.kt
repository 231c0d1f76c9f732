/*
 * Forwards the received scope and the captured measurables to measurer.h each time it is invoked.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.layout.e0_2
import androidx.constraintlayout.compose.C_2

class MeasureContentLambda(
    private val measurer: C_2,
    private val measurables: List<*>
) : (e0_2.a_2) -> Unit {
    override fun invoke(scope: e0_2.a_2) {
        measurer.h(scope, measurables)
    }
}
