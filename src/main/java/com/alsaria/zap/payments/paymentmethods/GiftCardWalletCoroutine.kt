/*
 * Pairs the flag with the first wallet of gift-card type, or with null when none exists.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.WalletType

private suspend fun collectGiftCardWallet(enabled: Boolean, wallets: List<Wallet>) =
    enabled to wallets.firstOrNull { item -> item.type == WalletType.GIFT_CARD }
