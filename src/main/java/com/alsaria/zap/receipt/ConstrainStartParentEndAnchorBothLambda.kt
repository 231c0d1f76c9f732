/*
 * Places a child from the parent's start edge to a vertical anchor, pinned to the parent's top.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainStartParentEndAnchorBothLambda(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(anchor)
        constrainAs.top.linkTo(constrainAs.parent.top)
        // Width equals the distance from the parent's start to the anchor, so this child ends at
        // the anchor.
        constrainAs.width = Dimension.fillToConstraints
    }
}
