/*
 * Constraint block that places a view directly under another reference and stretches it from the
 * given vertical anchor to the parent's end.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class FillBetweenStartAnchorsAltConstraint(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val other: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(anchor, 0.dp)
            end.linkTo(parent.end, 0.dp)
            top.linkTo(other.bottom, 0.dp)
            // With the anchor at 100dp in a 360dp parent and zero margins, fillToConstraints
            // yields a 260dp wide view.
            width = Dimension.fillToConstraints
        }
    }
}
