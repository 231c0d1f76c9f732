package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block linking a composable to [ref], the parent and [fillRef],
 * filling the space between its constraints.
 */
internal class RefToEndFillWidthBottomAltLambda(
    private val ref: ConstraintLayoutBaseScope.VerticalAnchor,
    private val fillRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    /**
     * Same links as RefToEndFillWidthLambda, built for a separate row.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(ref)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(fillRef.top)
        // Fill to constraints, so the width is the span from ref to the parent end.
        constrainScope.width = Dimension.fillToConstraints
    }
}
