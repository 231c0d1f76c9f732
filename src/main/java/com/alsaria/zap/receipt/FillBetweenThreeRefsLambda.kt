package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block linking a composable to [startRef], [middleRef], [endRef] and the parent,
 * filling the space between its constraints.
 */
internal class FillBetweenThreeRefsLambda(
    private val startRef: ConstrainedLayoutReference,
    private val middleRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    /**
     * Three refs and the parent give one anchor each; the composable is sized only by the span
     * between them.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(startRef.bottom)
        // middleRef gives this start anchor, while startRef and endRef give the two vertical
        // anchors.
        constrainScope.start.linkTo(middleRef.end)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(endRef.top)
        // Any anchor that moves here will resize the composable, because its size fills the space
        // between them.
        constrainScope.width = Dimension.fillToConstraints
    }
}
