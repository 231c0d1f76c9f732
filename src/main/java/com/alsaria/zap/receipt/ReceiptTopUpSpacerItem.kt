/*
 * Renders a lazy-list item showing a loading placeholder chosen by receipt type:
 * ReceiptTopUpLoadingScreen for a SetelReceipt.TopUp, and ReceiptLoadingScreen padded 16 dp
 * horizontally for any other receipt. The choice is made again on each composition that is not
 * skipped, from the receipt held in state.
 */
package com.alsaria.zap.receipt

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alsaria.zap.data.entity.SetelReceipt

internal class ReceiptTopUpSpacerItem(
    private val state: ReceiptScreenState,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        renderSpacerItem(
            scope = p1,
            composer = p2,
            changed = p3,
        )
    }

    fun renderSpacerItem(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Returns early only when changed masked with 0x11 equals 16 and the composer allows
        // skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(414288340, changed, -1, "com.alsaria.zap.receipt.ReceiptScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReceiptScreen.kt:225)")
        }
        // Each branch wraps its screen in a replace group with its own key, so a receipt that
        // changes type swaps the placeholder instead of reusing the other branch's slots.
        if (state.receipt is SetelReceipt.TopUp) {
            composer.startReplaceGroup(1371537965)
            ReceiptTopUpLoadingScreen(composer = composer, changed = 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1371540183)
            val modifier: Modifier = Modifier.padding(horizontal = 16.dp)
            ReceiptLoadingScreen(modifier = modifier, composer = composer, changed = 6, changed1 = 0)
            composer.endReplaceGroup()
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
