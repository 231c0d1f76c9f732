/*
 * Lays out a child beneath the referenced element, from the parent's start edge to a given
 * vertical anchor, with width taken from that span.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainStartParentEndAnchorLambda(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(anchor)
        // Top tracks the reference's bottom, so the child moves down when the reference grows.
        constrainAs.top.linkTo(reference.bottom)
        constrainAs.width = Dimension.fillToConstraints
    }
}
