/*
 * Constraint block placing a child from the parent's start to a vertical guideline, with its top
 * on the parent's top.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainFillParentStartAnchorEndSixth(val guideline: ConstraintLayoutBaseScope.VerticalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(guideline)
            top.linkTo(parent.top)
            // Width fills exactly the start-to-guideline distance, whatever the content's own
            // width.
            width = Dimension.fillToConstraints
        }
    }
}
