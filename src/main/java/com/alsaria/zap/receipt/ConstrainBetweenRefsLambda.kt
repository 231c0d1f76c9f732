package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.w_2

/**
 * Constraint block linking a composable to [startRef], [endRef] and the parent,
 * with a wrap-content dimension.
 */
internal class ConstrainBetweenRefsLambda(
    private val startRef: g_2,
    private val endRef: g_2,
) : Function1<ConstrainScope, Unit> {
    /**
     * Called each time the constraints are built, so it links to the current anchors of startRef,
     * endRef and the parent.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        // Uses startRef.c() as the anchor, the same one other blocks in this package use for their
        // vertical link.
        w_2.a(constrainScope.f(), startRef.c(), 0.0f, 0.0f, 6, null)
        H_2.a(constrainScope.e(), constrainScope.d().e(), 0.0f, 0.0f, 6, null)
        H_2.a(constrainScope.c(), endRef.e(), 0.0f, 0.0f, 6, null)
        w_2.a(constrainScope.a(), constrainScope.d().c(), 0.0f, 0.0f, 6, null)
        // Wrap content: the width comes from the content, not from the span between the anchors.
        constrainScope.j(Dimension.a.wrapContent)
    }
}
