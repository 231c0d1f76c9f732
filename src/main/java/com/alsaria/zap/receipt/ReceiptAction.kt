/*
 * Defines a closed set of actions for a receipt, so a `when` over ReceiptAction can be exhaustive.
 * Actions with data carry a label resource, reference ID or voucher code, and the others are
 * singletons.
 */
package com.alsaria.zap.receipt

import androidx.annotation.StringRes
import com.alsaria.zap.R

/**
 * Every subclass below passes 0 as priority.
 */
sealed class ReceiptAction(private val priority: Int) {
    /**
     * With its defaults, ResendReceipt() can be built with no arguments: enabled and labelled with
     * resend_receipt.
     */
    data class ResendReceipt(
        @StringRes val textRes: Int = R.string.resend_receipt,
        val isEnabled: Boolean = true,
    ) : ReceiptAction(0)

    data class ViewOriginalReceipt(
        @StringRes val textRes: Int,
        val referenceId: String,
    ) : ReceiptAction(0)

    data class ViewRefundDetails(
        @StringRes val textRes: Int,
        val referenceId: String,
    ) : ReceiptAction(0)

    data class ViewVoucher(
        val voucherCode: String,
    ) : ReceiptAction(0)

    data object ManageNotificationPreferences : ReceiptAction(0) {
        override fun toString() = "ManageNotificationPreferences"
    }

    /**
     * toString returns "DownloadPDF", which is cased differently from the object name.
     */
    data object DownloadPdf : ReceiptAction(0) {
        override fun toString() = "DownloadPDF"
    }

    data object PayNow : ReceiptAction(0) {
        override fun toString() = "PayNow"
    }
}
