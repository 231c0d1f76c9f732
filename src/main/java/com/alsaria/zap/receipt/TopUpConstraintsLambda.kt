package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import com.alsaria.zap.data.entity.SetelReceipt

/**
 * Constraint block for a top-up receipt row, linking a composable to the parent and [ref];
 * the vertical anchor follows [ifTrueRef] or [ifFalseRef] depending on the top-up.
 */
internal class TopUpConstraintsLambda(
    private val ref: ConstraintLayoutBaseScope.VerticalAnchor,
    private val topUp: SetelReceipt.TopUp,
    private val ifTrueRef: ConstrainedLayoutReference,
    private val ifFalseRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    /**
     * Horizontal links are fixed; only the vertical anchor depends on the top-up.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(ref)
        // topUp.e() is read on each call, so the anchor matches the receipt's current value and
        // not the value at construction.
        val selectedRef = if (topUp.e()) ifTrueRef else ifFalseRef
        // Both refs must be in the same layout; the ref not chosen is never used on this call.
        constrainScope.top.linkTo(selectedRef.bottom)
        // Fill to constraints: the width is the span from the parent start to ref.
        constrainScope.width = Dimension.fillToConstraints
    }
}
