/*
 * Renders the receipt-details lazy-list item: a column padded 16 dp horizontally that stacks
 * ReceiptScreen, a Mesra section, a payment details section and a closing Spacer. The flags in a
 * Loaded loading state choose each section: it shows a loading screen while its own details load
 * and the real section otherwise. The Mesra close callback is remembered against state and onEvent
 * and runs onDetailsCloseClick, which may send ReceiptEvent.RetryClick.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alsaria.zap.receipt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.alsaria.zap.ui.view.MesraReceiptSection
import com.alsaria.zap.ui.view.PaymentDetailsSection
import app.model2.MesraDetails
import ui.support.TextFormatting

internal class ReceiptDetailsItem(
    private val state: ReceiptScreenState,
    private val onEvent: (ReceiptEvent) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        renderDetailsItem(
            scope = p1,
            composer = p2,
            i = p3,
        )
    }

    fun renderDetailsItem(
        scope: LazyItemScope,
        composer: Composer,
        i: Int,
    ) {
        // Returns early only when i masked with 0x11 equals 16 and the composer allows skipping.
        // For example, i = 16 can skip, while i = 17 or i = 0 always recomposes.
        if ((i and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1254237138, i, -1, "com.alsaria.zap.receipt.ReceiptScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReceiptScreen.kt:273)")
        }
        val modifier = Modifier.padding(horizontal = 16.dp)
        // This local is the value that both the change check and the remembered close lambda below
        // use.
        val function = onEvent
        val h = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val currentCompositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val e = composer.materializeModifier(modifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // Emits the column node holding the receipt sections.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(h, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // Writes the key hash to the node only on insertion or when it differs from the remembered
        // one.
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            composer.updateRememberedValue(currentCompositeKeyHash)
            composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
        }
        updater.set(e, ComposeUiNode.SetModifier)
        val columnScope = ColumnScopeInstance
        // ReceiptScreen is composed first, so it always sits at the top of the column, above both
        // sections.
        ReceiptScreen(
            receipt = state.receipt,
            details = state.details,
            totals = state.totals,
            topUpState = state.topUpState,
            composer = composer,
            changed = 0,
        )
        // The loading screen is chosen only for a Loaded state with isLoadingMesraDetails set. Any
        // other loading state falls to the else branch and shows MesraReceiptSection with whatever
        // mesraDetails holds, including null.
        if (state.loadingState is ReceiptLoadingState.Loaded && (state.loadingState as ReceiptLoadingState.Loaded).isLoadingMesraDetails) {
            // Each branch opens its own replace group with a distinct key and must close it, so
            // switching branches replaces the old content instead of mixing slots.
            composer.startReplaceGroup(-1539873645)
            val modifier2: Modifier = d0_2.m(
                Modifier,
                0.0f,
                16.dp,
                0.0f,
                0.0f,
                13,
                null,
            )
            ReceiptMesraLoadingScreen(
                modifier = TextFormatting.withShadow(modifier2, composer, 6),
                composer = composer,
                changed = 0,
                changed1 = 0,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1539578308)
            val modifier3: Modifier = d0_2.m(
                Modifier,
                0.0f,
                16.dp,
                0.0f,
                0.0f,
                13,
                null,
            )
            val modifier4 = TextFormatting.withShadow(modifier3, composer, 6)
            val mesraDetails: MesraDetails? = state.mesraDetails
            composer.startReplaceGroup(-1712221358)
            // The close lambda is rebuilt when state is a different instance, onEvent changed, or
            // nothing is stored yet; otherwise recompositions reuse the stored lambda.
            val invalid = composer.changedInstance(state) or composer.changed(function)
            var value = composer.rememberedValue()
            if (invalid || value === Composer.Empty) {
                value = {
                    onDetailsCloseClick(
                        state = state,
                        onEvent = function,
                    )
                }
                composer.updateRememberedValue(value)
            }
            @Suppress("UNCHECKED_CAST")
            val onClose = value as Function0<Unit>
            composer.endReplaceGroup()
            MesraReceiptSection(
                modifier = modifier4,
                mesraDetails = mesraDetails,
                onClose = onClose,
                composer = composer,
                changed = 0,
                changed1 = 0,
            )
            // Closes the outer replace group opened at the start of this else branch; the inner
            // group around the remembered lambda was closed just before.
            composer.endReplaceGroup()
        }
        // Same rule as the Mesra section: only a Loaded state with isLoadingPaymentDetails shows
        // the loading screen. Every other state renders PaymentDetailsSection with
        // state.paymentDetails.
        if (state.loadingState is ReceiptLoadingState.Loaded && (state.loadingState as ReceiptLoadingState.Loaded).isLoadingPaymentDetails) {
            composer.startReplaceGroup(-1538987510)
            val modifier5: Modifier = d0_2.m(
                Modifier,
                0.0f,
                16.dp,
                0.0f,
                0.0f,
                13,
                null,
            )
            ReceiptPaymentDetailsLoadingScreen(
                modifier = TextFormatting.withShadow(modifier5, composer, 6),
                composer = composer,
                changed = 0,
                changed1 = 0,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1538686841)
            val modifier6: Modifier = d0_2.m(
                Modifier,
                0.0f,
                16.dp,
                0.0f,
                0.0f,
                13,
                null,
            )
            PaymentDetailsSection(
                modifier = TextFormatting.withShadow(modifier6, composer, 6),
                paymentDetails = state.paymentDetails,
                composer = composer,
                changed = 0,
                changed1 = 0,
            )
            composer.endReplaceGroup()
        }
        // The Spacer is composed in every case, after both sections, as the column's last child.
        Spacer(t0_2.i(Modifier, 4.dp), composer, 6)
        // Closes the column node opened by startReusableNode; every child composed above belongs
        // to it.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Sends RetryClick only when Mesra details are missing; with loaded details the close tap does
     * nothing.
     */
    private fun onDetailsCloseClick(
        state: ReceiptScreenState,
        onEvent: (ReceiptEvent) -> Unit,
    ) {
        if (state.mesraDetails == null) {
            onEvent(ReceiptEvent.RetryClick)
        }
    }
}
