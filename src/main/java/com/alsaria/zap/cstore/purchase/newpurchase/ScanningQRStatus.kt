/*
 * Enumerates the outcomes of a QR scan that the purchase flow reacts to: merchant info carrying
 * the prepared purchase, or one of several failure or follow-up states. Only ShowMerchantInfo is
 * Parcelable, so it alone can go into a Bundle.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.os.Parcelable
import com.alsaria.zap.ewallet.duitnow.OngoingTransaction
import kotlinx.parcelize.Parcelize
import my.setel.client.model.payments.PreparePurchaseResponse

sealed class ScanningQRStatus {

    @Parcelize
    data class ShowMerchantInfo(
        val data: PreparePurchaseResponse,
        val ongoingTransaction: OngoingTransaction? = null,
        val isShowLinkTrustedDeviceSuccess: Boolean = false,
    ) : ScanningQRStatus(), Parcelable

    data object MerchantInvalid : ScanningQRStatus()

    data object QRCodeInvalid : ScanningQRStatus()

    data object ScanTimeOut : ScanningQRStatus()

    data object DuitNowTemporaryUnavailable : ScanningQRStatus()

    data object DuitNowP2pUnavailable : ScanningQRStatus()

    data object VerifyAccountRequired : ScanningQRStatus()

    /**
     * Uses DEFAULT when no specific failure reason is given.
     */
    data class ScanFailed(
        val reason: DuitNowFailedReason = DuitNowFailedReason.DEFAULT,
    ) : ScanningQRStatus()

    data object ShowManualInputQR : ScanningQRStatus()
}
