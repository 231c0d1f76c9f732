/*
 * Waits half a second, then refreshes the fragment's redeem button; if the coroutine is cancelled
 * during the delay, no refresh happens.
 */
package com.alsaria.zap.deals.vouchers.details

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun VoucherDetailsFragment.delayedRefreshRedeemButton() {
    delay(500.milliseconds)
    updateRedeemButton()
}
