/*
 * Constraint block placing a child between a vertical guideline and the parent's end, top-aligned
 * with another referenced child.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainFillAnchorStartParentEndBottomAnchor(
    val guideline: ConstraintLayoutBaseScope.VerticalAnchor,
    val label: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(guideline)
            end.linkTo(parent.end)
            // Linking to label.top, not label.bottom, lines this child's top edge up with the
            // label's instead of stacking it underneath.
            top.linkTo(label.top)
            width = Dimension.fillToConstraints
        }
    }
}
