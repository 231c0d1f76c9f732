/*
 * Constraint block that places a child directly under the first anchor, matching that anchor's
 * start and end edges, and stretches it down to the second anchor's bottom edge.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBetweenAnchors(
    private val firstAnchor: ConstrainedLayoutReference,
    private val secondAnchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(firstAnchor.start)
        constrainAs.end.linkTo(firstAnchor.end)
        constrainAs.top.linkTo(firstAnchor.bottom)
        constrainAs.bottom.linkTo(secondAnchor.bottom)
        // fillToConstraints makes the height follow the top and bottom links instead of wrapping
        // the content, so the child covers the whole gap between the two anchors.
        constrainAs.height = Dimension.fillToConstraints
    }
}
