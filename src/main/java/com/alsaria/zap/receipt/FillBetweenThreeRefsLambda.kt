package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.w_2

/**
 * Constraint block linking a composable to [startRef], [middleRef], [endRef] and the parent,
 * filling the space between its constraints.
 */
internal class FillBetweenThreeRefsLambda(
    private val startRef: g_2,
    private val middleRef: g_2,
    private val endRef: g_2,
) : Function1<ConstrainScope, Unit> {
    /**
     * Three refs and the parent give one anchor each; the composable is sized only by the span
     * between them.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        w_2.a(constrainScope.f(), startRef.c(), 0.0f, 0.0f, 6, null)
        // middleRef gives this start anchor, while startRef and endRef give the two vertical
        // anchors.
        H_2.a(constrainScope.e(), middleRef.d(), 0.0f, 0.0f, 6, null)
        H_2.a(constrainScope.c(), constrainScope.d().d(), 0.0f, 0.0f, 6, null)
        w_2.a(constrainScope.a(), endRef.f(), 0.0f, 0.0f, 6, null)
        // Any anchor that moves here will resize the composable, because its size fills the space
        // between them.
        constrainScope.j(Dimension.a.fillToConstraints)
    }
}
