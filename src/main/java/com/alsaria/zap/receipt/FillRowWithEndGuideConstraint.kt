/*
 * Constraint block that fills the gap between two references with 16dp on each side and is bounded
 * vertically by the first reference's top and the third reference's top.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class FillRowWithEndGuideConstraint(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference,
    private val third: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(first.end, 16.dp)
            end.linkTo(second.start, 16.dp)
            top.linkTo(first.top, 0.dp)
            // Bottom links to third.top, so the slot ends where third begins; with wrap-content
            // height the view is centred within that slot.
            bottom.linkTo(third.top, 0.dp)
            width = Dimension.fillToConstraints
        }
    }
}
