/*
 * Constraint block that stretches a child horizontally from the given vertical anchor to the
 * parent's end and aligns its top with the reference's top; fillToConstraints makes the width the
 * span between those two links.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class FillBetweenConstraints(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(reference.top)
        scope.width = Dimension.fillToConstraints
    }
}
