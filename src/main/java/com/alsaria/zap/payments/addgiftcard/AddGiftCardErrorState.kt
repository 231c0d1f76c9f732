/*
 * Holds the visibility flags for the three field errors on the add-gift-card form; every flag
 * defaults to false, so the form starts with no error shown.
 */
package com.alsaria.zap.payments.addgiftcard

data class AddGiftCardErrorState(
    val showCardNumberError: Boolean = false,
    val showExpiryDateError: Boolean = false,
    val showPinNumberError: Boolean = false,
)
