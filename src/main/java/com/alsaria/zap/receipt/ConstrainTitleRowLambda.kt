/*
 * Singleton constraint block for a full-width row at the parent's top, inset 16 dp on each side.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ConstrainTitleRowLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start, 16.dp)
            top.linkTo(parent.top)
            end.linkTo(parent.end, 16.dp)
            // The width becomes the parent width minus 32 dp, for example 328 dp in a 360 dp
            // parent.
            width = Dimension.fillToConstraints
        }
    }
}
