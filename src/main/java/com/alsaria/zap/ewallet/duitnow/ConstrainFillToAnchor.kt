package com.alsaria.zap.ewallet.duitnow

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.w_2

/**
 * Constraint block that stretches a composable up to the anchor; fillToConstraints makes its size
 * follow the linked edges instead of its content.
 */
internal class ConstrainFillToAnchor(
    private val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        H_2.a(constrainAs.e(), anchor.d(), 0.0f, 0.0f, 6, null)
        H_2.a(constrainAs.c(), constrainAs.d().d(), 0.0f, 0.0f, 6, null)
        w_2.a(constrainAs.f(), constrainAs.d().f(), 0.0f, 0.0f, 6, null)
        w_2.a(constrainAs.a(), constrainAs.d().c(), 0.0f, 0.0f, 6, null)
        constrainAs.j(Dimension.fillToConstraints)
    }
}
