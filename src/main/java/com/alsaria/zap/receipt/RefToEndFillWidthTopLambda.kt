package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block linking a composable to [ref], the parent and [fillRef],
 * filling the space between its constraints.
 */
internal class RefToEndFillWidthTopLambda(
    private val ref: ConstraintLayoutBaseScope.VerticalAnchor,
    private val fillRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    /**
     * Spans from ref to the parent end and follows fillRef.top vertically.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(ref)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(fillRef.top)
        // Fill to constraints: the width is the gap between ref and the parent end.
        constrainScope.width = Dimension.fillToConstraints
    }
}
