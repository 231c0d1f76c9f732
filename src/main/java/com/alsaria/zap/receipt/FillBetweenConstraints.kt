package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.j
import androidx.constraintlayout.compose.w_2

/**
 * Spans from the anchor to the parent's end and shares the top of the reference, so the value
 * lines up with its label.
 */
private class FillBetweenConstraints(
    private val anchor: j.c_2,
    private val reference: g_2,
) : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        H_2.a(scope.e(), anchor, 0.0f, 0.0f, 6, null)
        H_2.a(scope.c(), scope.d().d(), 0.0f, 0.0f, 6, null)
        w_2.a(scope.f(), reference.f(), 0.0f, 0.0f, 6, null)
        // Fills the gap between the anchor and the parent's end instead of wrapping, so end
        // alignment reaches the parent edge.
        scope.j(Dimension.fillToConstraints)
    }
}
