/*
 * Sets the Measurer as the designInfoProvider semantics property of the receiving node, so tooling
 * can query layout design information.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ReceiptSemanticsBlock(
    private val constraintSet: Measurer,
): (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = constraintSet
    }
}
