/*
 * Constraint block that aligns a child with a reference's start edge and places it 12 dp below
 * that reference, keeping its measured size.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainEndMarginLambda(
    val rowGuide: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(rowGuide.start)
            // The 12 dp is the gap between the reference's bottom and this child's top.
            top.linkTo(rowGuide.bottom, margin = 12.dp)
        }
    }
}
