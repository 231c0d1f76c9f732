package com.alsaria.zap.parking.onstreet.parkingdetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import my.setel.client.model.parking.streetparking.PaymentProcessingStatus
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A suspend function that runs in a [CoroutineScope], marks the payment as processing and then
 * fetches the payment status ([fetchPaymentStatusJob]) and calls [ParkingDetailViewModel.syncWallets]
 * every [delayInMillis] while the scope is active.
 */
internal suspend fun CoroutineScope.statusPollingJob(shouldDelay: Boolean, parkingDetailViewModel: ParkingDetailViewModel, delayInMillis: Long) {
    // With shouldDelay the first poll starts about 15.2 seconds after launch (15000 ms plus the
    // fixed 200 ms below); otherwise after 200 ms.
    if (shouldDelay) delay(15000L)
    delay(200.toDuration(DurationUnit.MILLISECONDS))

    parkingDetailViewModel._paymentProcessingDialogEvent.emit(true)
    parkingDetailViewModel.paymentProcessingStatus = PaymentProcessingStatus.PROCESSING
    // Runs until the scope is cancelled, checking the payment and loading wallets once per
    // delayInMillis; a zero value would reload back to back.
    while (isActive) {
        parkingDetailViewModel.fetchPaymentStatusJob(false, parkingDetailViewModel, false)
        parkingDetailViewModel.syncWallets()
        delay(delayInMillis)
    }
}
