/*
 * Adapts semantics for the layout: as a Function1, it can go where a SemanticsPropertyReceiver
 * lambda is expected, and invoke forwards the receiver together with the stored scope to G_2.a.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.C_2
import androidx.constraintlayout.compose.G_2

internal class ConstraintSemantics(
    private val scope: C_2,
) : Function1<SemanticsPropertyReceiver, Unit> {
    fun applyConstraintSemantics(semantics: SemanticsPropertyReceiver) {
        G_2.a(semantics, scope)
    }

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applyConstraintSemantics(semantics)
    }
}
