/*
 * Constraint block that stretches a child from a vertical anchor to one reference's end, while
 * linking both its top and its bottom to a second reference.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

internal class ConstrainChainLambda(
    val startRef: VerticalAnchor,
    val bottomRef: ConstrainedLayoutReference,
    val topRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // bottomRef supplies both vertical links and topRef only the end link.
            start.linkTo(startRef)
            top.linkTo(bottomRef.top)
            // Height stays wrap content, so linking top and bottom to the same reference centers
            // the child vertically on it.
            bottom.linkTo(bottomRef.bottom)
            end.linkTo(topRef.end)
            width = Dimension.fillToConstraints
        }
    }
}
