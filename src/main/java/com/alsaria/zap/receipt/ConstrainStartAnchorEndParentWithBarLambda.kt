package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.j
import androidx.constraintlayout.compose.w_2

/**
 * Same horizontal links as the plain anchor-to-parent form, but the vertical link uses a different
 * edge of the reference, so swapping the two changes placement.
 */
internal class ConstrainStartAnchorEndParentWithBarLambda(
    private val anchor: j.c_2,
    private val reference: g_2
) : (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        H_2.a(constrainAs.e(), anchor)
        H_2.a(constrainAs.c(), constrainAs.d().d())
        w_2.a(constrainAs.f(), reference.c())
        constrainAs.j(Dimension.a.fillToConstraints)
    }
}
