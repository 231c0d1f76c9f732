/*
 * Sealed outcome that either shows the landing page or succeeds with a card number and expiry
 * date.
 */
package com.alsaria.zap.home

sealed class CardAction {
    data object ShowLandingPage : CardAction()
    data class Success(
        val cardNumber: String = "",
        val expiryDate: String = "",
    ) : CardAction()
}
