/*
 * Renders the content inside the animated section: a RatingCard whose title and subtitle depend on
 * the receipt type in state. Its rating state comes from secondaryState, and its events go
 * straight to onEvent. Toll and on-street parking receipts get resource strings; any other receipt
 * gets an empty title and subtitle.
 */
package com.alsaria.zap.receipt

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.alsaria.zap.R
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.ui.view.RatingCard
import resources.StringResources

internal class ReceiptVisibleTitleContent(
    private val state: ReceiptScreenState,
    private val secondaryState: ReceiptScreenState,
    private val onEvent: (ReceiptEvent) -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        renderTitleContent(
            scope = p1,
            composer = p2,
            changed = p3,
        )
    }

    fun renderTitleContent(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // There is no skip check here, so this content recomposes whenever its caller composes it.
        if (isTraceInProgress()) {
            traceEventStart(609097143, changed, -1, "com.alsaria.zap.receipt.ReceiptScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReceiptScreen.kt:255)")
        }
        val description: String
        // Every branch opens and closes a group with its own key, the last one empty, so the group
        // layout stays distinct for each receipt type.
        if (state.receipt is SetelReceipt.Toll) {
            composer.startReplaceGroup(-1712285957)
            description = StringResources.stringResource(R.string.receipt_toll_description, composer, 6)
            composer.endReplaceGroup()
        } else if (state.receipt is SetelReceipt.OnStreetParking) {
            composer.startReplaceGroup(-1712282299)
            description = StringResources.stringResource(R.string.receipt_on_street_parking_description, composer, 6)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1541049043)
            composer.endReplaceGroup()
            description = ""
        }
        // description2 starts empty and is replaced only for Toll and OnStreetParking receipts;
        // both of those load R.string.receipt_toll_description_2.
        var description2 = ""
        if (state.receipt is SetelReceipt.Toll) {
            composer.startReplaceGroup(-1712274141)
            description2 = StringResources.stringResource(R.string.receipt_toll_description_2, composer, 6)
            composer.endReplaceGroup()
        } else if (state.receipt is SetelReceipt.OnStreetParking) {
            composer.startReplaceGroup(-1712270237)
            description2 = StringResources.stringResource(R.string.receipt_toll_description_2, composer, 6)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1540677043)
            composer.endReplaceGroup()
        }
        // secondaryState, not state, supplies the rating state, so the two screen states passed in
        // may differ.
        RatingCard(
            title = description,
            subtitle = description2,
            state = secondaryState.ratingState,
            onEvent = onEvent,
            modifier = null,
            composer = composer,
            changed = 0,
            changed1 = 16,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
