/*
 * Lists the payment method kinds; isCardTerus is true only for CARD_VISA and CARD_MASTERCARD.
 */
package com.alsaria.zap.domain.entity.circles

enum class CirclesPaymentMethodType {
    WALLET_SETEL,
    SMARTPAY,
    CARDLESS_SMARTPAY,
    CARD_VISA,
    CARD_MASTERCARD,
    OTHERS;

    fun isCardTerus(): Boolean {
        return this in listOf(CARD_VISA, CARD_MASTERCARD)
    }
}
