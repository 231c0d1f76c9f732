/*
 * Carries card number, holder name, CVV and expiry as optional strings, serializable with
 * kotlinx.serialization.
 */
package com.alsaria.zap.payments.addcard

import kotlinx.serialization.Serializable

@Serializable
data class AuthorizeCardModel(
    val cardNumber: String? = null,
    val cardHolderName: String? = null,
    val cardCVV: String? = null,
    val cardExpiryDate: String? = null,
)
