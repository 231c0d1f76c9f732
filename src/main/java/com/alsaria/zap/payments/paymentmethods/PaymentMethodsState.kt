package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.repo.WalletOutageState

/**
 * The payment methods screen's state: the wallet outages and the saved cards; empty until both
 * have loaded.
 */
data class PaymentMethodsState(
    val paymentMethodsOutageState: WalletOutageState = WalletOutageState(),
    val paymentMethods: List<CreditCardItem> = emptyList(),
)
