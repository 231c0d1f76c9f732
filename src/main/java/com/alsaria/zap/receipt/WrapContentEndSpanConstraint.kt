/*
 * Constraint block that pins a view to the parent's end, sizes its width to its content, and
 * stretches its height from one reference's top to another's bottom.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class WrapContentEndSpanConstraint(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end, 0.dp)
            top.linkTo(first.top, 0.dp)
            bottom.linkTo(second.bottom, 0.dp)
            width = Dimension.wrapContent
            // The height equals second.bottom minus first.top, so a span from 24dp to 96dp yields
            // a 72dp tall view.
            height = Dimension.fillToConstraints
        }
    }
}
