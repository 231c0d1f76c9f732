/*
 * Constraint block that stacks a view directly below another reference and spans it from the
 * parent's start to the given vertical anchor.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class FillBetweenAnchorsWithEndConstraint(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val other: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, 0.dp)
            end.linkTo(anchor, 0.dp)
            // A zero margin to other.bottom puts this view flush under it, so its vertical
            // position moves whenever that reference grows or shrinks.
            top.linkTo(other.bottom, 0.dp)
            // The width is the gap from parent start to the anchor, with no margins subtracted.
            width = Dimension.fillToConstraints
        }
    }
}
