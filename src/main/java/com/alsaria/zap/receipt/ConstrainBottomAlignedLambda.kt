/*
 * Constraint block that stretches a child from a vertical anchor to the parent's end and puts its
 * top level with another reference's top.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBottomAlignedLambda(
    val lastBaseline: VerticalAnchor,
    val topRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(lastBaseline)
            end.linkTo(parent.end)
            top.linkTo(topRef.top)
            // Filling to constraints makes the width the distance between that anchor and the
            // parent's end, not the content width.
            width = Dimension.fillToConstraints
        }
    }
}
