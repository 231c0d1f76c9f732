/*
 * Constraint block that places a child directly under a reference, start-aligned with it, with
 * width set to fill its constraints.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainFillWidthLambda(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Start and top both come from the same reference.
            start.linkTo(reference.start)
            top.linkTo(reference.bottom)
            width = Dimension.fillToConstraints
        }
    }
}
