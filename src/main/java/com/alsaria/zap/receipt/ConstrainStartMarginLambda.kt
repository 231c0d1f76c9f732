/*
 * Constraint block that pins a child to the parent's top-start corner, inset from the start by the
 * given margin.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

internal class ConstrainStartMarginLambda(val margin: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // The margin applies only horizontally.
            start.linkTo(parent.start, margin)
            top.linkTo(parent.top)
        }
    }
}
