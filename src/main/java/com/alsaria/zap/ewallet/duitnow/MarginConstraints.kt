/*
 * Constrains an element to span the parent's width, with its top tied to the bottom of a given
 * reference. ConstraintLayoutContent uses it to place the instruction card against the header.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

internal class MarginConstraints(
    private val topReference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    fun applyMarginConstraints(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // Negative margin pulls the card up so it overlaps the header's bottom edge.
        constrainScope.top.linkTo(topReference.bottom, margin = (-69).dp)
        // Width fills the space between the start and end links, so the element stretches across
        // the parent instead of wrapping its content.
        constrainScope.width = Dimension.fillToConstraints
    }

    override fun invoke(constrainScope: ConstrainScope) {
        applyMarginConstraints(constrainScope)
    }
}
