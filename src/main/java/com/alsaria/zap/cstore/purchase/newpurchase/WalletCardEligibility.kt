/*
 * Builds the card banner for a wallet. The remote banner's description is kept only when that
 * banner is enabled, and the banner shows as enabled only for Mastercard or Visa wallets.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.WalletType

internal class WalletCardEligibility {
  suspend operator fun invoke(
    wallet: Wallet,
    verification: CardTerusAcceptance?,
  ): ScanQRCodeBanner {
    val banner = verification?.scanQRCodeBanner
    val isForCard =
      wallet.type == WalletType.MASTER_CARD || wallet.type == WalletType.VISA_CARD
    if (banner?.isEnabled == true) {
      return ScanQRCodeBanner(
        isEnabled = isForCard,
        description = banner.description,
      )
    }
    return ScanQRCodeBanner(false)
  }
}
