package com.alsaria.zap.ewallet.duitnow

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.w_2

/**
 * Constraint block that spans from the first anchor to the second; links to both are needed
 * because fillToConstraints sizes the composable by the distance between them.
 */
internal class ConstrainBetweenAnchors(
    private val firstAnchor: ConstrainedLayoutReference,
    private val secondAnchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        H_2.a(constrainAs.e(), firstAnchor.e(), 0.0f, 0.0f, 6, null)
        H_2.a(constrainAs.c(), firstAnchor.d(), 0.0f, 0.0f, 6, null)
        w_2.a(constrainAs.f(), firstAnchor.c(), 0.0f, 0.0f, 6, null)
        w_2.a(constrainAs.a(), secondAnchor.c(), 0.0f, 0.0f, 6, null)
        constrainAs.i(Dimension.fillToConstraints)
    }
}
