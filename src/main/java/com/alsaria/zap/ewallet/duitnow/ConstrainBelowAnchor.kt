/*
 * Constraint block for a Compose ConstraintLayout child that sits at the parent's top and spans
 * from the parent's start edge to the anchor's start edge.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowAnchor(
    private val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(anchor.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
