package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.w_2

/**
 * Constraint block linking a composable to [ref] and the parent,
 * filling the space between its constraints.
 */
internal class FillFromRefConstraintsLambda(
    private val ref: g_2,
) : Function1<ConstrainScope, Unit> {
    /**
     * Uses ref twice, for the vertical and the start anchor, so moving ref moves this composable
     * on both axes.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        w_2.a(constrainScope.f(), ref.c(), 0.0f, 0.0f, 6, null)
        H_2.a(constrainScope.e(), ref.e(), 0.0f, 0.0f, 6, null)
        H_2.a(constrainScope.c(), constrainScope.d().d(), 0.0f, 0.0f, 6, null)
        w_2.a(constrainScope.a(), constrainScope.d().c(), 0.0f, 0.0f, 6, null)
        // Fills between ref and the parent, so its size follows ref's position.
        constrainScope.j(Dimension.a.fillToConstraints)
    }
}
