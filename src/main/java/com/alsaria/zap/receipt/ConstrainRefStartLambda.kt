/*
 * Constraint block that aligns a child's start with one reference's start and places it directly
 * below another reference's bottom.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainRefStartLambda(
    val startRef: ConstrainedLayoutReference,
    val topRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(startRef.start)
            // With no margin, the child's top meets topRef's bottom edge.
            top.linkTo(topRef.bottom)
        }
    }
}
