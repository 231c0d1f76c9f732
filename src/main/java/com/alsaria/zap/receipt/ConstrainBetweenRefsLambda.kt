package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block linking a composable to [startRef], [endRef] and the parent,
 * with a wrap-content dimension.
 */
internal class ConstrainBetweenRefsLambda(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    /**
     * Called each time the constraints are built, so it links to the current anchors of startRef,
     * endRef and the parent.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        // Uses startRef.bottom as the anchor, the same one other blocks in this package use for their
        // vertical link.
        constrainScope.top.linkTo(startRef.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(endRef.start)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        // Wrap content: the width comes from the content, not from the span between the anchors.
        constrainScope.width = Dimension.wrapContent
    }
}
