/*
 * Constraint block with the same links as ConstrainRefStartLambda, but with its constructor
 * arguments in the opposite order.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainRefTopLambda(
    val topRef: ConstrainedLayoutReference,
    val startRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Each call sets a separate anchor, so their order here does not change the result.
            top.linkTo(topRef.bottom)
            start.linkTo(startRef.start)
        }
    }
}
