/*
 * Composes the card body of the pay-to-account screen: inside a ColumnScope, it hands the stored
 * fragment and instructions text to the fragment's composeInstructions.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.compose.foundation.layout.ColumnScope

internal class CardContent(
    private val fragment: DuitNowPayToAccountFragment,
    private val instructions: String,
) {
    @androidx.compose.runtime.Composable
    fun ColumnScope.renderCardContent() {
        DuitNowPayToAccountFragment.composeInstructions(
            fragment = fragment,
            instructions = instructions,
        )
    }
}
