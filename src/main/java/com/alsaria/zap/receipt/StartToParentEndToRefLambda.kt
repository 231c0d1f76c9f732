package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block linking a composable between the parent and [ref],
 * filling the space between its constraints.
 */
internal class StartToParentEndToRefLambda(
    private val ref: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
    /**
     * Sets only the horizontal links, so the vertical position is left to the layout's defaults.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(ref)
        // Fills from the parent start to ref, so this width shrinks as ref moves toward the start.
        constrainScope.width = Dimension.fillToConstraints
    }
}
