/*
 * Constraint block that fills the horizontal gap between two references, 16dp from each, and spans
 * vertically from under a third reference to the first reference's bottom.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class FillRowAlternateConstraint(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference,
    private val third: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(first.end, 16.dp)
            end.linkTo(second.start, 16.dp)
            top.linkTo(third.bottom, 0.dp)
            // Height stays wrap-content here, so linking both top and bottom centres the view
            // between third.bottom and first.bottom.
            bottom.linkTo(first.bottom, 0.dp)
            // Width is the gap minus both 16dp margins, e.g. first.end at 80dp and second.start at
            // 300dp gives 300 - 80 - 32 = 188dp.
            width = Dimension.fillToConstraints
        }
    }
}
