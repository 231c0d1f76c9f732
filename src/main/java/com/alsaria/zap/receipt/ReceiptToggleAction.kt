/*
 * Toggles the flag and marks the inline constraint set dirty, so the next measure recomputes the
 * constraints rather than reusing them.
 */
package com.alsaria.zap.receipt

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ReceiptToggleAction(
    private val state: MutableState<Boolean>,
    private val layoutState: ConstraintSetForInlineDsl
): () -> Unit {
    override fun invoke() {
        state.value = !state.value
        layoutState.knownDirty = true
    }
}
