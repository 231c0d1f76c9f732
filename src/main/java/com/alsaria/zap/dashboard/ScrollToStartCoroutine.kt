package com.alsaria.zap.dashboard

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Scroll the NBA recycler to position 0 after 500 ms.
 */
internal suspend fun DiscoveryFragment.scrollToStart() {
    // Cancelling the caller within 500 ms skips the call below.
    delay(500.milliseconds)
    mainBinding.contentSection.recyclerActivityCardNba.smoothScrollToPosition(0)
}
