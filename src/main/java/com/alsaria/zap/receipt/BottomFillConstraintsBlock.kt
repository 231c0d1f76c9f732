package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.j
import androidx.constraintlayout.compose.w_2

/**
 * Constrain block for the bottom-right text, built with the middle-right guideline and the
 * bottom-left reference.
 */
internal class BottomFillConstraintsBlock(
    private val anchorRef: j.c_2,
    private val contentRef: g_2
) : Function1<f_2, Unit> {
    override fun invoke(constraintScope: f_2) {
        applyConstraints(constraintScope)
    }

    /**
     * Links the child to the guideline, the parent and the given reference,
     * then lets it fill its constraints.
     */
    fun applyConstraints(constraintScope: f_2) = with(constraintScope) {
        // Top links to the passed reference, bottom to the parent, so the child fills the space
        // below the guideline.
        H_2.a(e(), anchorRef, 0f, 0f, 6, null)
        H_2.a(c(), d().d(), 0f, 0f, 6, null)
        // Start aligns with the referenced child's start.
        w_2.a(f(), contentRef.f(), 0f, 0f, 6, null)
        j(Dimension.fillToConstraints)
    }
}
