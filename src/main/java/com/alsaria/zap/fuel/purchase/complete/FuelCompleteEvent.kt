package com.alsaria.zap.fuel.purchase.complete

/**
 * One-off events of the fuel receipt screen, handled by FuelCompleteFragment.
 */
sealed class FuelCompleteEvent {
    data class RequestNotificationPermission(val requestSource: RequestSource) : FuelCompleteEvent()

    data class PdfSaved(val isSuccessful: Boolean, val displayName: String) : FuelCompleteEvent()

    data class OpenPdf(val displayName: String) : FuelCompleteEvent()

    data class PdfUnavailable(val reason: Throwable) : FuelCompleteEvent()
}
