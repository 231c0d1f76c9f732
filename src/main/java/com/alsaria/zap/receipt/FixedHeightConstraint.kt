/*
 * Stateless constraint block that sets only a fixed 4dp height, leaving position and width to
 * other constraints.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * A single shared object suffices because the block holds no state.
 */
private object FixedHeightConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            height = Dimension.value(4.dp)
        }
    }
}
