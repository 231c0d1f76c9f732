/*
 * Same placement as ConstrainFillAnchorStartParentEnd: start on the guideline, end on the parent's
 * end, top on the parent's top.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainFillAnchorStartParentEndFourth(val guideline: ConstraintLayoutBaseScope.VerticalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(guideline)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            // fillToConstraints sizes the width to the gap between the two horizontal links.
            width = Dimension.fillToConstraints
        }
    }
}
