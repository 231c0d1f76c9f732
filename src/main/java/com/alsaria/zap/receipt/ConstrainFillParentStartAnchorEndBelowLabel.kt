/*
 * Constraint block placing a child between the parent's start and a vertical guideline, directly
 * under another referenced child.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainFillParentStartAnchorEndBelowLabel(
    val guideline: ConstraintLayoutBaseScope.VerticalAnchor,
    val label: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(guideline)
            // Linking to the label's bottom stacks this child under it, so it moves down whenever
            // the label grows taller.
            top.linkTo(label.bottom)
            width = Dimension.fillToConstraints
        }
    }
}
