package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.j
import androidx.constraintlayout.compose.w_2

/**
 * Links the start to the given anchor, the end to the parent and the top to the reference, then
 * fills the width between the two horizontal links.
 */
internal class ConstrainStartAnchorEndParentLambda(
    private val anchor: j.c_2,
    private val reference: g_2
) : (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        H_2.a(constrainAs.e(), anchor)
        H_2.a(constrainAs.c(), constrainAs.d().d())
        w_2.a(constrainAs.f(), reference.f())
        constrainAs.j(Dimension.a.fillToConstraints)
    }
}
