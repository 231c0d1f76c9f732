/*
 * Constraint block placing one child between a vertical guideline and the parent's end, with its
 * top on the parent's top.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainFillAnchorStartParentEnd(val guideline: ConstraintLayoutBaseScope.VerticalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(guideline)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            // Width fills the guideline-to-end span instead of wrapping the content.
            width = Dimension.fillToConstraints
        }
    }
}
