/*
 * Semantics callback that, when invoked, passes the semantics receiver together with the stored
 * constraint set to G_2.a.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.C_2
import androidx.constraintlayout.compose.G_2

private class ApplyConstraintSemantics(
    private val constraintSet: C_2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        G_2.a(semantics, constraintSet)
    }
}
