package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.j
import androidx.constraintlayout.compose.w_2

/**
 * Constraint block linking a composable to the parent, [ref] and [fillRef],
 * filling the space between its constraints.
 */
internal class StartToParentEndToRefFillTopLambda(
    private val ref: j.c_2,
    private val fillRef: g_2,
) : Function1<ConstrainScope, Unit> {
    /**
     * Parent start to ref horizontally, with fillRef.c() as the vertical anchor.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        H_2.a(constrainScope.e(), constrainScope.d().e(), 0.0f, 0.0f, 6, null)
        H_2.a(constrainScope.c(), ref, 0.0f, 0.0f, 6, null)
        w_2.a(constrainScope.f(), fillRef.c(), 0.0f, 0.0f, 6, null)
        // Width fills the space from the parent start to ref.
        constrainScope.j(Dimension.a.fillToConstraints)
    }
}
