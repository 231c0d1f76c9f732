/*
 * Places a ConstraintLayout child from a vertical anchor to the parent's end edge, aligned with
 * the parent's top.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainStartAnchorEndParentBothLambda(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchor)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        // Sizing to constraints makes the width track the anchor's position.
        constrainAs.width = Dimension.fillToConstraints
    }
}
