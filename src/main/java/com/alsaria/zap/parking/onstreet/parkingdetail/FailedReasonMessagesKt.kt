/*
 * Maps a possibly null failure reason to a message resource. Null and any reason not listed fall
 * back to the generic payment-failed text.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.R
import my.setel.client.model.parking.streetparking.FailedReason

internal fun FailedReason?.failedReasonMessageId() =
    when (this) {
        FailedReason.CALL_TO_VENDOR_FAILED -> R.string.message_parking_detail_call_vendor_failed
        FailedReason.SETEL_PAYMENT_FAILED -> R.string.setel_payment_failed_message
        else -> R.string.parking_status_payment_failed
    }
