/*
 * Constraint block that places a child right after one reference's end and directly below
 * another's bottom, keeping its measured size.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainRefBottomLambda(
    val bottomRef: ConstrainedLayoutReference,
    val topRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // bottomRef feeds the start link, not any bottom link.
            start.linkTo(bottomRef.end)
            top.linkTo(topRef.bottom)
        }
    }
}
