/*
 * Places a ConstraintLayout child between a vertical anchor and the parent's end, directly below
 * the referenced element, stretched across that span.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainStartAnchorEndParentFillAltLambda(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchor)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Top follows the reference's bottom, so a taller reference pushes this child down.
        constrainAs.top.linkTo(reference.bottom)
        constrainAs.width = Dimension.fillToConstraints
    }
}
