package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.j
import androidx.constraintlayout.compose.w_2

/**
 * Constraint block linking a composable to [ref] and the parent,
 * filling the space between its constraints.
 */
internal class FillToRefConstraintsLambda(
    private val ref: j.c_2,
) : Function1<ConstrainScope, Unit> {
    /**
     * Only one anchor comes from ref; the other two come from the parent through
     * constrainScope.d().
     */
    override fun invoke(constrainScope: ConstrainScope) {
        H_2.a(constrainScope.e(), ref, 0.0f, 0.0f, 6, null)
        H_2.a(constrainScope.c(), constrainScope.d().d(), 0.0f, 0.0f, 6, null)
        w_2.a(constrainScope.f(), constrainScope.d().f(), 0.0f, 0.0f, 6, null)
        // Fill to constraints: the span comes from the anchors set above, so none of those links
        // can be dropped.
        constrainScope.j(Dimension.a.fillToConstraints)
    }
}
