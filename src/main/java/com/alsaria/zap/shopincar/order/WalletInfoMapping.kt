package com.alsaria.zap.shopincar.order

import app.model.paymentIcon
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.utils.PrefixFormat
import java.math.BigDecimal

/**
 * Maps [Wallet] to [WalletInfo]
 */
fun Wallet.toWalletInfo() = WalletInfo(
    balance = balance ?: BigDecimal.ZERO,
    isSetelWallet = isSetel,
    isCardWallet = isCard,
    displayInfo = if (isCard) cardLastFour.orEmpty() else (balance ?: BigDecimal.ZERO).formatCurrencyDecimal(PrefixFormat.WithoutSpace),
    icon = paymentIcon,
)
