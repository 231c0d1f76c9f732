package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.j

/**
 * Constraint block linking a composable between the parent and [ref],
 * filling the space between its constraints.
 */
internal class StartToParentEndToRefLambda(
    private val ref: j.c_2,
) : Function1<ConstrainScope, Unit> {
    /**
     * Sets only the horizontal links, so the vertical position is left to the layout's defaults.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        H_2.a(constrainScope.e(), constrainScope.d().e(), 0.0f, 0.0f, 6, null)
        H_2.a(constrainScope.c(), ref, 0.0f, 0.0f, 6, null)
        // Fills from the parent start to ref, so this width shrinks as ref moves toward the start.
        constrainScope.j(Dimension.a.fillToConstraints)
    }
}
