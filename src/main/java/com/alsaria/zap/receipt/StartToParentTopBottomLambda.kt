package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint block linking a composable to [ref] and to both horizontal anchors of the parent.
 */
internal class StartToParentTopBottomLambda(
    private val ref: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    /**
     * No dimension is set here, so the composable keeps the default size the layout gives it.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(ref.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        // Both horizontal anchors come from the parent, so it sits between the parent's start and
        // end.
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
