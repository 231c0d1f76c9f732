/*
 * Constraint block placing a child between the parent's start and a vertical guideline, top on the
 * parent's top.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainFillParentStartAnchorEnd(val guideline: ConstraintLayoutBaseScope.VerticalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(guideline)
            top.linkTo(parent.top)
            // Width fills the start-to-guideline span: with a guideline at 0.65 of a 400 px
            // parent, that is 0 to 260 px.
            width = Dimension.fillToConstraints
        }
    }
}
