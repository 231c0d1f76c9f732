/*
 * Positions a child under the referenced element, stretched between a vertical anchor and the
 * parent's end edge.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainStartAnchorEndParentWithBarLambda(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchor)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(reference.bottom)
        // Width is computed from the anchor and parent end links, so it shrinks as the anchor
        // moves toward the end.
        constrainAs.width = Dimension.fillToConstraints
    }
}
