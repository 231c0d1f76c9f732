/*
 * Constraint block pinning a child to the parent's top-start corner with no end link, so its width
 * comes from wrapContent.
 */
package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object WrapContentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.width = Dimension.wrapContent
    }
}
