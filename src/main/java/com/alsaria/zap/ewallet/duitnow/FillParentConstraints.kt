/*
 * Constrains an element to the parent's top and links its start and end to the parent's edges.
 * fillToConstraints then makes the width span the full gap between those links. The object holds
 * no state, so the same instance serves every layout.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object FillParentConstraints : Function1<ConstrainScope, Unit> {
    fun applyFillConstraints(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.width = Dimension.fillToConstraints
    }

    override fun invoke(constrainScope: ConstrainScope) {
        applyFillConstraints(constrainScope)
    }
}
