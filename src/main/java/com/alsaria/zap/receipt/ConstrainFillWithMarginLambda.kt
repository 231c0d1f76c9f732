/*
 * Constraint block that places a child just past one reference's end and 4 dp below another's
 * bottom, with height set to fill its constraints.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainFillWithMarginLambda(
    val bottomRef: ConstrainedLayoutReference,
    val topRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // bottomRef supplies the horizontal link and topRef the vertical one.
            start.linkTo(bottomRef.end)
            top.linkTo(topRef.bottom, margin = 4.dp)
            height = Dimension.fillToConstraints
        }
    }
}
