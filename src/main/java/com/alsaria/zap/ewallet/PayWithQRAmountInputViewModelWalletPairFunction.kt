package com.alsaria.zap.ewallet

import com.alsaria.zap.db.model.Wallet

// Combines a label and a wallet into a pair
internal class PayWithQRAmountInputViewModelWalletPairFunction : suspend (String, Wallet) -> Pair<String, Wallet> {
  override suspend fun invoke(label: String, wallet: Wallet): Pair<String, Wallet> = Pair(label, wallet)
}
