package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.j
import androidx.constraintlayout.compose.w_2

/**
 * Unlike the reference forms, the vertical link goes to the parent itself, so this needs no
 * sibling reference.
 */
internal class ConstrainStartAnchorEndParentBothLambda(
    private val anchor: j.c_2
) : (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        H_2.a(constrainAs.e(), anchor)
        H_2.a(constrainAs.c(), constrainAs.d().d())
        w_2.a(constrainAs.f(), constrainAs.d().f())
        constrainAs.j(Dimension.a.fillToConstraints)
    }
}
