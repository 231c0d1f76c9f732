package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.w_2

/**
 * Pins an element to the parent's start and top at its natural size, for an element with no
 * neighbour to align to.
 */
private object WrapContentConstraint : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        H_2.a(scope.e(), scope.d().e(), 0.0f, 0.0f, 6, null)
        w_2.a(scope.f(), scope.d().f(), 0.0f, 0.0f, 6, null)
        scope.j(Dimension.wrapContent)
    }
}
