package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block linking a composable to [ref] and the parent,
 * filling the space between its constraints.
 */
internal class FillFromRefConstraintsLambda(
    private val ref: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    /**
     * Uses ref twice, for the vertical and the start anchor, so moving ref moves this composable
     * on both axes.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(ref.bottom)
        constrainScope.start.linkTo(ref.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        // Fills between ref and the parent, so its size follows ref's position.
        constrainScope.width = Dimension.fillToConstraints
    }
}
