package com.alsaria.zap.receipt

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.VerticalChainScope

// Stretches a vertical chain between the top and bottom of the given reference.
private class ParentLinkConstraint(
    private val anchor: ConstrainedLayoutReference,
) : (VerticalChainScope) -> Unit {
    /**
     * Both ends link to the anchor with zero margin and zero gone margin, so the chain spans
     * exactly the anchor's height even when the anchor is gone.
     */
    override fun invoke(scope: VerticalChainScope) {
        with(scope) {
            top.linkTo(anchor.top, 0.dp, 0.dp)
            bottom.linkTo(anchor.bottom, 0.dp, 0.dp)
        }
    }
}
