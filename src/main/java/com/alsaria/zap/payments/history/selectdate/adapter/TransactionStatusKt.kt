/*
 * Maps a transaction status to an optional colour resource. Only pending, served-pending, failed
 * and voided have a colour; every other status returns null.
 */
package com.alsaria.zap.payments.history.selectdate.adapter

import androidx.annotation.ColorRes
import com.alsaria.zap.R
import my.setel.client.model.payments.TransactionDto.StatusEnum

@ColorRes
fun StatusEnum.statusMessageRes(): Int? = when (this) {
    StatusEnum.SUCCESS -> null
    // Both pending variants share the same colour.
    StatusEnum.PENDING, StatusEnum.SERVED_PENDING -> R.color.transaction_status_pending
    StatusEnum.FAILED -> R.color.transaction_status_failed
    StatusEnum.REVERSED -> null
    StatusEnum.VOIDED -> R.color.transaction_status_voided
    StatusEnum.EXPIRED -> null
    StatusEnum.CANCELLED -> null
    StatusEnum.ERROR -> null
    StatusEnum.REFUNDED -> null
    StatusEnum.REFUNDING -> null
    StatusEnum.INCOMING -> null
    StatusEnum.UNKNOWN -> null
}
