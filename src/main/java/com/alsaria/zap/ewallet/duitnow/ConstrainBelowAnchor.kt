package com.alsaria.zap.ewallet.duitnow

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.w_2

/**
 * Constraint block that places a composable below the given anchor; the other two links tie it to
 * the parent reference returned by d().
 */
internal class ConstrainBelowAnchor(
    private val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        H_2.a(constrainAs.e(), constrainAs.d().e(), 0.0f, 0.0f, 6, null)
        H_2.a(constrainAs.c(), anchor.e(), 0.0f, 0.0f, 6, null)
        w_2.a(constrainAs.f(), constrainAs.d().f(), 0.0f, 0.0f, 6, null)
    }
}
