package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block linking a composable to the parent, [ref] and [fillRef],
 * filling the space between its constraints.
 */
internal class StartToParentEndToRefFillTopLambda(
    private val ref: ConstraintLayoutBaseScope.VerticalAnchor,
    private val fillRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    /**
     * Parent start to ref horizontally, with fillRef.bottom as the vertical anchor.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(ref)
        constrainScope.top.linkTo(fillRef.bottom)
        // Width fills the space from the parent start to ref.
        constrainScope.width = Dimension.fillToConstraints
    }
}
