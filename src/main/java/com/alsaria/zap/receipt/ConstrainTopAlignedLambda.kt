/*
 * Constraint block with the same links as ConstrainBottomAlignedLambda: it spans from a vertical
 * anchor to the parent's end and puts its top level with topRef's top.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

internal class ConstrainTopAlignedLambda(
    val lastBaseline: VerticalAnchor,
    val topRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(lastBaseline)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            // Setting the width before the top link is harmless, since each assignment is
            // independent of the others.
            top.linkTo(topRef.top)
        }
    }
}
