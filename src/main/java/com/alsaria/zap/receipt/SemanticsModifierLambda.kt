/*
 * Semantics callback that exposes a Measurer as the node's design info provider.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsModifierLambda(val helper: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        with(semantics) {
            // Setting this semantics property makes the Measurer reachable from the semantics
            // tree.
            designInfoProvider = helper
        }
    }
}
