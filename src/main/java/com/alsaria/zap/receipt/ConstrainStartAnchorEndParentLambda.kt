/*
 * Stretches a child from a vertical anchor to the parent's end, with its top aligned to the
 * referenced element's top rather than below it.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainStartAnchorEndParentLambda(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchor)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Sharing the reference's top edge lines both up at the same vertical position.
        constrainAs.top.linkTo(reference.top)
        constrainAs.width = Dimension.fillToConstraints
    }
}
