package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.j
import androidx.constraintlayout.compose.w_2

/**
 * Parent-start, anchor-end layout with a top link to the reference; the width is filled between
 * the parent and the anchor.
 */
internal class ConstrainStartParentEndAnchorFillAltLambda(
    private val anchor: j.c_2,
    private val reference: g_2
) : (f_2) -> Unit {
    override fun invoke(constrainAs: f_2) {
        H_2.a(constrainAs.e(), constrainAs.d().e())
        H_2.a(constrainAs.c(), anchor)
        w_2.a(constrainAs.f(), reference.c())
        constrainAs.j(Dimension.a.fillToConstraints)
    }
}
