/*
 * Constraint block that pins a child to the parent's top and start and ends it at the reference's
 * start; with wrapContent the width is the content's own, not the span between the links.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class WrapContentBelowConstraint(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(reference.start)
        scope.top.linkTo(scope.parent.top)
        scope.width = Dimension.wrapContent
    }
}
