/*
 * Chooses the wallet to use after verification: a SMARTPAY result falls back to the given wallet,
 * and any other type is kept.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.WalletType

internal class WalletSelector {
  suspend operator fun invoke(
    afterVerificationWallet: Wallet,
    wallet: Wallet,
  ): Wallet =
    when (afterVerificationWallet.type) {
      WalletType.SMARTPAY -> wallet
      else -> afterVerificationWallet
    }
}
