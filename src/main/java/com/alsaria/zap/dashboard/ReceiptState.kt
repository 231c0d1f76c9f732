package com.alsaria.zap.dashboard

/**
 * The dashboard's receipt bar: the latest transaction as a title, amount and subtitle, or the
 * loading and error states the bar shows.
 */
sealed class ReceiptState {
    data object Loading : ReceiptState()

    data object Refreshing : ReceiptState()

    data class Success(val summary: Summary) : ReceiptState()

    data class Error(val internetOutage: Boolean) : ReceiptState()

    data class Summary(
        val title: String,
        val amount: String,
        val subtitle: String,
    )
}
