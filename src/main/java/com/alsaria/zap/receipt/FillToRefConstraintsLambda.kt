package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block linking a composable to [ref] and the parent,
 * filling the space between its constraints.
 */
internal class FillToRefConstraintsLambda(
    private val ref: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
    /**
     * Only one anchor comes from ref; the other two come from the parent through
     * constrainScope.parent.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(ref)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
        // Fill to constraints: the span comes from the anchors set above, so none of those links
        // can be dropped.
        constrainScope.width = Dimension.fillToConstraints
    }
}
