package com.alsaria.zap.dashboard

import kotlinx.coroutines.delay
import ui.smoothScrollToPositionWithSnap
import kotlin.time.Duration.Companion.milliseconds

/**
 * Scroll the NBA recycler to position 0 after 500 ms,
 * then dismiss the tooltip if it is still showing.
 */
internal suspend fun DiscoveryFragment.scrollAndDismissTooltip() {
    // Cancelling the caller within 500 ms skips both the scroll and the dismiss.
    delay(500.milliseconds)
    binding.recyclerActivityCardNba.smoothScrollToPositionWithSnap(0)
    tooltip?.takeIf { it.isShowing() }?.dismiss()
}
