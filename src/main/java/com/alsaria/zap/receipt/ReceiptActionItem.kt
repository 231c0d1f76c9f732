/*
 * Renders one lazy-list item as a centered box holding ReceiptErrorScreen, whose retry tap sends
 * ReceiptEvent.RetryLoad through onEvent. The lazy list calls invoke, which passes scope, composer
 * and change flags to renderActionItem. That method either skips or opens a layout node, sets its
 * measure policy, locals, key hash and modifier, composes the error screen inside it and closes
 * the node. The retry callback is stored in the composer, so recompositions reuse it while onEvent
 * stays the same.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alsaria.zap.receipt

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.c_2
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

internal class ReceiptActionItem(
    private val onEvent: (ReceiptEvent) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        renderActionItem(
            scope = p1,
            composer = p2,
            changed = p3,
        )
    }

    fun renderActionItem(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // dirty starts as the caller's flags. When the bits under mask 6 are clear,
        // composer.changed(scope) fills them with 4 if scope differs from the stored value or 2 if
        // it matches. Example: changed = 16 with an unchanged scope gives dirty = 18.
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // Skips only when the masked bits are exactly 18 and the composer allows skipping. In the
        // example above, 18 and 0x13 is 18, so the old output is kept; a changed scope gives 20,
        // which masks to 16, so the item recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(680809451, dirty, -1, "com.alsaria.zap.receipt.ReceiptScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReceiptScreen.kt:214)")
        }
        val modifier = c_2.a(scope, Modifier, 0.0f, 1, null)
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(modifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // Emits the centered box node holding the error screen.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written to the node only on first insertion or when it differs from the
        // remembered one, so an unchanged hash causes no node update.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        updater.set(materializedModifier, ComposeUiNode.SetModifier)
        val boxScope = BoxScopeInstance
        composer.startReplaceGroup(-1712358305)
        // The retry lambda is rebuilt only when onEvent changed since the last composition or
        // nothing is stored yet (Composer.Empty); otherwise the stored instance is passed down
        // again.
        val invalid = composer.changed(onEvent)
        var onRetryClick = composer.rememberedValue()
        if (invalid || onRetryClick === Composer.Empty) {
            onRetryClick = { onActionClick(onEvent) }
            composer.updateRememberedValue(onRetryClick)
        }
        @Suppress("UNCHECKED_CAST")
        val retryClick = onRetryClick as Function0<Unit>
        composer.endReplaceGroup()
        ReceiptErrorScreen(
            modifier = null,
            onRetryClick = retryClick,
            composer = composer,
            changed = 0,
            changed1 = 1,
        )
        // Pairs with startReusableNode above; the error screen composed before this call becomes
        // the box's child.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    private fun onActionClick(onEvent: (ReceiptEvent) -> Unit) {
        onEvent(ReceiptEvent.RetryLoad)
    }
}
