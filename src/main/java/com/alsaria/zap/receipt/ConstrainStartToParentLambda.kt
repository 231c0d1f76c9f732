/*
 * Constraint block that stretches a child from the parent's start to a vertical guide and leaves
 * its vertical position unlinked.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

internal class ConstrainStartToParentLambda(
    val guide: VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            end.linkTo(guide)
            // fillToConstraints makes the width equal the distance between the parent's start and
            // the guide.
            width = Dimension.fillToConstraints
        }
    }
}
