package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.j
import androidx.constraintlayout.compose.w_2

/**
 * Constrain block for the bottom-left text, built with the middle guideline and the middle-left
 * reference and cached by the content block.
 */
internal class TopFillConstraintsBlock(
    private val anchorRef: j.c_2,
    private val contentRef: g_2
) : Function1<f_2, Unit> {
    override fun invoke(constraintScope: f_2) {
        applyConstraints(constraintScope)
    }

    /**
     * Links the child to the parent, the guideline and the given reference,
     * then lets it fill its constraints.
     */
    fun applyConstraints(constraintScope: f_2) = with(constraintScope) {
        H_2.a(e(), d().e(), 0f, 0f, 6, null)
        H_2.a(c(), anchorRef, 0f, 0f, 6, null)
        w_2.a(f(), contentRef.c(), 0f, 0f, 6, null)
        j(Dimension.fillToConstraints)
    }
}
