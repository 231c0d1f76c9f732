/*
 * Renders a lazy-list item that animates ReceiptVisibleTitleContent in and out within the captured
 * columnScope, showing it while visible.value is true. Each composition reads visible.value,
 * builds the enter transition and passes state, secondaryState and onEvent to the wrapped content,
 * which draws the rating card.
 */
package com.alsaria.zap.receipt

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.E
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.u0_2
import androidx.compose.ui.Alignment
import composition.ComposableLambdas

internal class ReceiptAnimatedSectionItem(
    private val columnScope: ColumnScope,
    private val visible: u0_2<Boolean>,
    private val state: ReceiptScreenState,
    private val secondaryState: ReceiptScreenState,
    private val onEvent: (ReceiptEvent) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        renderAnimatedSection(
            scope = p1,
            composer = p2,
            changed = p3,
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun renderAnimatedSection(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Returns early only when changed masked with 0x11 equals 16 and the composer allows
        // skipping. For example, changed = 17 has the low bit set and never skips.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1825466481, changed, -1, "com.alsaria.zap.receipt.ReceiptScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReceiptScreen.kt:250)")
        }
        // The enter transition is a 400 ms fade-in combined with a vertical expansion from the top
        // edge.
        val enter = fadeIn(tween(durationMillis = 400, easing = E.d()))
            .plus(expandVertically(expandFrom = Alignment.Top))
        // The key 609097143 is the same number ReceiptVisibleTitleContent passes to
        // traceEventStart.
        val content = ComposableLambdas.rememberComposableLambda(609097143, true, ReceiptVisibleTitleContent(state, secondaryState, onEvent), composer, 54)
            as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
        columnScope.AnimatedVisibility(visible.value, null, enter, null, null, content, composer, 1572864, 26)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
