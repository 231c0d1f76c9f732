/*
 * Wraps a constraint set as a one-argument lambda over SemanticsPropertyReceiver. Calling invoke
 * forwards directly to applySemantics, which passes the receiver and the set to G_2.a.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.C_2
import androidx.constraintlayout.compose.G_2
import kotlin.jvm.internal.Lambda

class ConstraintSemanticsBlock(
    private val constraintSet: C_2,
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applySemantics(semantics)
    }

    /**
     * Hands the semantics receiver and the constraint set to the library helper.
     */
    fun applySemantics(semantics: SemanticsPropertyReceiver) = G_2.a(
        semantics,
        constraintSet
    )
}
