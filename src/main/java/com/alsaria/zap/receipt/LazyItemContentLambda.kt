/*
 * Renders one lazy list item for the receipt screen: a horizontally padded column holding the
 * receipt details section, driven by the held state and forwarding user events through onEvent.
 */
package com.alsaria.zap.receipt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class LazyItemContentLambda(
    private val state: ReceiptItemState,
    private val onEvent: (ReceiptEvent) -> Unit
) {
    // Receipt details section followed by bottom spacing.
    @Composable
    fun renderItem(item: d_2) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Passes the receipt and the showDetails flag from the captured state, plus onEvent so
            // the section's events reach the caller.
            ReceiptDetailsSection(
                state.receipt,
                state.showDetails,
                Modifier.padding(top = 16.dp),
                onEvent
            )
            Spacer(Modifier.height(24.dp))
        }
    }
}
