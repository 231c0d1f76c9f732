/*
 * Picks at most one banner for the scan screen, in priority order: an active DuitNow outage, then
 * disabled DuitNow maintenance settings, then an enabled card banner, otherwise null.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.model.launchdarkly.DuitNowMaintenanceSettings
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.repo.WalletOutageType

internal class PurchaseMaintenanceCheck {
  suspend operator fun invoke(
    state: ScanQRCodeBanner,
    paymentState: WalletOutageState,
    maintenanceSettings: DuitNowMaintenanceSettings,
  ): ScanBannerState? {
    if (paymentState.hasDuitNow()) {
      return ScanBannerState.DuitNow(
        paymentState.findOutage(WalletOutageType.DuitNow),
      )
    } else if (maintenanceSettings.isDisabled) {
      return ScanBannerState.DuitNowP2pQrDisabled(
        maintenanceSettings.startEndDateTimeDisplayPair(),
      )
    }

    // isEnabled is compared with true because it may be null, and null counts as not enabled.
    if (state.isEnabled == true) {
      return ScanBannerState.CardTerusAcceptance(state)
    }

    return null
  }
}
