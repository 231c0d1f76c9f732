/*
 * Constrains a child below the referenced element, spanning from the parent's start edge to a
 * vertical anchor.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainStartParentEndAnchorFillAltLambda(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(anchor)
        constrainAs.top.linkTo(reference.bottom)
        // fillToConstraints gives the child the anchor's offset from the parent start as its
        // width, e.g. an anchor at 100dp with no margins yields 100dp.
        constrainAs.width = Dimension.fillToConstraints
    }
}
