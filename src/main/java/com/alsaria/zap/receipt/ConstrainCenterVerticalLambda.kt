/*
 * Constraint block that puts a child in the column between the parent's start and a vertical
 * guide, directly below another reference's bottom.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

internal class ConstrainCenterVerticalLambda(
    val guide: VerticalAnchor,
    val rowGuide: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            end.linkTo(guide)
            top.linkTo(rowGuide.bottom)
            // Without fillToConstraints the child would keep its measured width and be centered
            // between the parent's start and the guide.
            width = Dimension.fillToConstraints
        }
    }
}
