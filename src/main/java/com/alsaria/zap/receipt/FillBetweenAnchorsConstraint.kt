/*
 * Constraint block that pins a view to the parent's top and start and stretches its width up to
 * the given vertical anchor.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class FillBetweenAnchorsConstraint(
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, 0.dp)
            end.linkTo(anchor, 0.dp)
            top.linkTo(parent.top, 0.dp)
            // With zero margins the width equals the gap from parent start to the anchor, so an
            // anchor at 120dp gives a 120dp wide view.
            width = Dimension.fillToConstraints
        }
    }
}
