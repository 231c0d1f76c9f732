package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block linking a composable to [ref], the parent and [fillRef],
 * filling the space between its constraints.
 */
internal class RefToEndFillWidthBottomLambda(
    private val ref: ConstraintLayoutBaseScope.VerticalAnchor,
    private val fillRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    /**
     * Same links as RefToEndFillWidthLambda, but the dimension is set before the vertical link.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(ref)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.width = Dimension.fillToConstraints
        // Vertical link to fillRef.top, added after the dimension is set.
        constrainScope.top.linkTo(fillRef.top)
    }
}
