/*
 * Constraint block that spans a view from the given vertical anchor to the parent's end and aligns
 * its top with another reference's top, so both begin on the same line.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class FillBetweenStartAnchorsConstraint(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val other: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(anchor, 0.dp)
            end.linkTo(parent.end, 0.dp)
            // Top-to-top alignment keeps this view level with other rather than below it, so the
            // two sit side by side in a row.
            top.linkTo(other.top, 0.dp)
            width = Dimension.fillToConstraints
        }
    }
}
