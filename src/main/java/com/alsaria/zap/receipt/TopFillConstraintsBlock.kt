package com.alsaria.zap.receipt

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constrain block for the bottom-left text, built with the middle guideline and the middle-left
 * reference and cached by the content block.
 */
internal class TopFillConstraintsBlock(
    private val anchorRef: ConstraintLayoutBaseScope.VerticalAnchor,
    private val contentRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraintScope: ConstrainScope) {
        applyConstraints(constraintScope)
    }

    /**
     * Links the child to the parent, the guideline and the given reference,
     * then lets it fill its constraints.
     */
    fun applyConstraints(constraintScope: ConstrainScope) = with(constraintScope) {
        start.linkTo(parent.start)
        end.linkTo(anchorRef)
        top.linkTo(contentRef.bottom)
        width = Dimension.fillToConstraints
    }
}
