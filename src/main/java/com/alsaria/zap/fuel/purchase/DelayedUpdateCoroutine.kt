/*
 * Waits five seconds when shouldDelay is true, then starts the fragment's rotating text with the
 * same flag.
 */
package com.alsaria.zap.fuel.purchase

import kotlinx.coroutines.delay

internal suspend fun delayedUpdate(
    shouldDelay: Boolean,
    fragment: FuelPurchaseFragment,
    texts: ArrayList<Int>,
    dots: ArrayList<Int>,
    duration: Long,
) {
    if (shouldDelay) {
        // delay is cancellable, so cancelling the coroutine during the wait skips
        // startRotatingText.
        delay(5000)
    }
    fragment.startRotatingText(texts, dots, duration, shouldDelay)
}
