/*
 * Renders the header lazy-list item: description text derived from the screen's receipt, shown
 * through SectionHeader, followed by a Spacer whose modifier is built with 20.dp. The text is
 * recomputed on every composition that is not skipped.
 */
package com.alsaria.zap.receipt

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.dp
import com.alsaria.zap.utils.ReceiptTextUtils

internal class ReceiptHeaderItem(
    private val state: ReceiptScreenState,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        renderHeaderItem(
            scope = p1,
            composer = p2,
            changed = p3,
        )
    }

    @OptIn(InternalComposeApi::class)
    fun renderHeaderItem(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Returns early only when changed masked with 0x11 equals 16 and the composer allows
        // skipping; otherwise the header is rebuilt.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1381854106, changed, -1, "com.alsaria.zap.receipt.ReceiptScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReceiptScreen.kt:235)")
        }
        // The second argument is read with composer.consume, so a change in that composition local
        // reaches the text on the next recomposition.
        val descriptionText: String = ReceiptTextUtils.getDescriptionText(state.receipt, composer.consume(AndroidCompositionLocals_androidKt.g()))
        SectionHeader(descriptionText = descriptionText, composer = composer, changed = 0, changed1 = 0)
        Spacer(t0_2.i(Modifier, 20.dp), composer, 6)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
