package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constrain block for the bottom-right text, built with the middle-right guideline and the
 * bottom-left reference.
 */
internal class BottomFillConstraintsBlock(
    private val anchorRef: ConstraintLayoutBaseScope.VerticalAnchor,
    private val contentRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope) {
        applyConstraints(constraintScope)
    }

    /**
     * Links the child to the guideline, the parent and the given reference,
     * then lets it fill its constraints.
     */
    fun applyConstraints(constraintScope: ConstrainScope) = with(constraintScope) {
        // Top links to the passed reference, bottom to the parent, so the child fills the space
        // below the guideline.
        start.linkTo(anchorRef)
        end.linkTo(parent.end)
        // Start aligns with the referenced child's start.
        top.linkTo(contentRef.top)
        width = Dimension.fillToConstraints
    }
}
