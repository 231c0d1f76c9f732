/*
 * Constraint block that fills the space between two references with 16dp gaps on each side and
 * hangs 4dp below a third reference.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class FillRowStartConstraint(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference,
    private val third: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(first.end, 16.dp)
            end.linkTo(second.start, 16.dp)
            // Only the top is linked, so the view starts at third.bottom plus 4dp and extends
            // downward with its content.
            top.linkTo(third.bottom, 4.dp)
            // For first.end at 40dp and second.start at 200dp, the width is 200 - 40 - 32 = 128dp.
            width = Dimension.fillToConstraints
        }
    }
}
