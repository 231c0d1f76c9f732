/*
 * Pairs the Zap Pay flag with the first gift-card wallet found, or null if none exists.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.WalletType

private suspend fun pairWithGiftCard(
    isZapPayEnabled: Boolean,
    wallets: List<Wallet>,
): Pair<Boolean, Wallet?> = isZapPayEnabled to wallets.find { wallet -> wallet.type == WalletType.GIFT_CARD }
