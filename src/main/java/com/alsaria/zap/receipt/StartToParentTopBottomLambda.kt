package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.w_2

/**
 * Constraint block linking a composable to [ref] and to both horizontal anchors of the parent.
 */
internal class StartToParentTopBottomLambda(
    private val ref: g_2,
) : Function1<ConstrainScope, Unit> {
    /**
     * No dimension is set here, so the composable keeps the default size the layout gives it.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        w_2.a(constrainScope.f(), ref.c(), 0.0f, 0.0f, 6, null)
        H_2.a(constrainScope.e(), constrainScope.d().e(), 0.0f, 0.0f, 6, null)
        // Both horizontal anchors come from the parent, so it sits between the parent's start and
        // end.
        H_2.a(constrainScope.c(), constrainScope.d().d(), 0.0f, 0.0f, 6, null)
    }
}
