/*
 * Polls the payment status in a loop until the enclosing coroutine is cancelled. It first emits a
 * balance-check event and marks processing as under way.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import my.setel.client.model.parking.streetparking.PaymentProcessingStatus

private suspend fun CoroutineScope.processingStatusPoller(
    showLoading: Boolean,
    viewModel: PaymentSuccessViewModel,
    pollIntervalMillis: Long
) {
    // With showLoading set, the first poll waits 15 seconds in addition to the 200 ms delay below.
    if (showLoading) delay(15_000)

    delay(200.toDuration(DurationUnit.MILLISECONDS))
    viewModel._balanceCheckEvents.emit(true)
    viewModel.setPaymentProcessingStatus(PaymentProcessingStatus.PROCESSING)
    while (isActive) {
        viewModel.refreshPaymentStatus()
        delay(pollIntervalMillis)
    }
}
