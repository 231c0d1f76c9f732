/*
 * Lists the scan banner variants: card acceptance, a DuitNow outage with optional details, or
 * disabled DuitNow P2P QR with optional start and end display text.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.repo.IndividualWalletOutage

sealed class ScanBannerState {

    data class CardTerusAcceptance(val banner: ScanQRCodeBanner) : ScanBannerState()

    data class DuitNow(val outage: IndividualWalletOutage?) : ScanBannerState()

    data class DuitNowP2pQrDisabled(val startEndDateTimeDisplayPair: Pair<String, String>?) : ScanBannerState()
}
