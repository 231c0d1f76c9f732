/*
 * Same placement as ConstrainFillParentStartAnchorEnd: start on the parent, end on the guideline,
 * top on the parent's top.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainFillParentStartAnchorEndFourth(val guideline: ConstraintLayoutBaseScope.VerticalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(guideline)
            top.linkTo(parent.top)
            // fillToConstraints makes the width equal to the gap between the two horizontal links.
            width = Dimension.fillToConstraints
        }
    }
}
