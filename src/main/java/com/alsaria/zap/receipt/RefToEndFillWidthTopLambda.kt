package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.j
import androidx.constraintlayout.compose.w_2

/**
 * Constraint block linking a composable to [ref], the parent and [fillRef],
 * filling the space between its constraints.
 */
internal class RefToEndFillWidthTopLambda(
    private val ref: j.c_2,
    private val fillRef: g_2,
) : Function1<ConstrainScope, Unit> {
    /**
     * Spans from ref to the parent end and follows fillRef.f() vertically.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        H_2.a(constrainScope.e(), ref, 0.0f, 0.0f, 6, null)
        H_2.a(constrainScope.c(), constrainScope.d().d(), 0.0f, 0.0f, 6, null)
        w_2.a(constrainScope.f(), fillRef.f(), 0.0f, 0.0f, 6, null)
        // Fill to constraints: the width is the gap between ref and the parent end.
        constrainScope.j(Dimension.a.fillToConstraints)
    }
}
