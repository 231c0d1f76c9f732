package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.w_2

/**
 * Like the plain wrap-content constraint, with the end side tied to the reference, which fixes the
 * horizontal span.
 */
private class WrapContentBelowConstraint(
    private val reference: g_2,
) : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        H_2.a(scope.e(), scope.d().e(), 0.0f, 0.0f, 6, null)
        // The end is tied to the reference's start edge, which keeps the element clear of that
        // reference.
        H_2.a(scope.c(), reference.e(), 0.0f, 0.0f, 6, null)
        w_2.a(scope.f(), scope.d().f(), 0.0f, 0.0f, 6, null)
        scope.j(Dimension.wrapContent)
    }
}
