package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.j
import androidx.constraintlayout.compose.w_2
import com.alsaria.zap.data.entity.SetelReceipt

/**
 * Constraint block for a top-up receipt row, linking a composable to the parent and [ref];
 * the vertical anchor follows [ifTrueRef] or [ifFalseRef] depending on the top-up.
 */
internal class TopUpConstraintsLambda(
    private val ref: j.c_2,
    private val topUp: SetelReceipt.TopUp,
    private val ifTrueRef: g_2,
    private val ifFalseRef: g_2,
) : Function1<ConstrainScope, Unit> {
    /**
     * Horizontal links are fixed; only the vertical anchor depends on the top-up.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        H_2.a(constrainScope.e(), constrainScope.d().e(), 0.0f, 0.0f, 6, null)
        H_2.a(constrainScope.c(), ref, 0.0f, 0.0f, 6, null)
        // topUp.e() is read on each call, so the anchor matches the receipt's current value and
        // not the value at construction.
        val selectedRef = if (topUp.e()) ifTrueRef else ifFalseRef
        // Both refs must be in the same layout; the ref not chosen is never used on this call.
        w_2.a(constrainScope.f(), selectedRef.c(), 0.0f, 0.0f, 6, null)
        // Fill to constraints: the width is the span from the parent start to ref.
        constrainScope.j(Dimension.a.fillToConstraints)
    }
}
