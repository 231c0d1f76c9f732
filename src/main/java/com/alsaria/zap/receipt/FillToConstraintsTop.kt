package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.j
import androidx.constraintlayout.compose.w_2

/**
 * Spans from the parent's start to the given anchor and sits at the parent's top;
 * fillToConstraints makes the width that exact span.
 */
private class FillToConstraintsTop(
    private val anchor: j.c_2,
) : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        H_2.a(scope.e(), scope.d().e(), 0.0f, 0.0f, 6, null)
        H_2.a(scope.c(), anchor, 0.0f, 0.0f, 6, null)
        w_2.a(scope.f(), scope.d().f(), 0.0f, 0.0f, 6, null)
        scope.j(Dimension.fillToConstraints)
    }
}
