/*
 * Positions a child below the referenced element, stretched from the parent's start to the
 * vertical anchor.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainStartParentEndAnchorWithBarLambda(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(anchor)
        constrainAs.top.linkTo(reference.bottom)
        // The child's width is the start-to-anchor span, so moving the anchor resizes it rather
        // than shifting it.
        constrainAs.width = Dimension.fillToConstraints
    }
}
