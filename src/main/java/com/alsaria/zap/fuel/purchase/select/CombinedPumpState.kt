/*
 * Packs the wallets, the wallet-loaded flag, the outage state, the Smartpay status and the payment
 * methods into one Quintuple, so callers can pass them around as a single value.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.utils.Quintuple

class CombinedPumpState {
    /**
     * The fifth element is null whenever hasPaymentMethods is false, even if paymentMethods holds
     * entries. When the flag is true, the list passes through as it is, even if it is empty.
     */
    suspend fun combine(
        wallets: List<Wallet>,
        walletsLoaded: Boolean,
        repository: WalletOutageState,
        smartpayStatus: SmartpayRestrictionStatus,
        paymentMethods: List<PaymentMethod>,
        hasPaymentMethods: Boolean,
    ): Quintuple<List<Wallet>, Boolean, WalletOutageState, SmartpayRestrictionStatus, List<PaymentMethod>?> =
        Quintuple(
            wallets,
            walletsLoaded,
            repository,
            smartpayStatus,
            if (hasPaymentMethods) paymentMethods else null,
        )
}
