/*
 * Groups the wallets, outage and Smartpay restriction states, low-balance threshold, display flags
 * and an optional custom error message into one value with read-only fields, compared field by
 * field.
 */
package com.alsaria.zap.ev.session.select

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.repo.WalletOutageState
import java.math.BigDecimal

data class EvWalletState(
    val wallets: List<Wallet>,
    val walletOutageState: WalletOutageState,
    val lowBalanceThreshold: BigDecimal,
    val isDisplayCircleWalletName: Boolean,
    val smartpayRestrictionStatus: SmartpayRestrictionStatus,
    val isCurrentPaymentTypeDisabledByFlag: Boolean,
    val customErrorMessage: TextResource?,
)
