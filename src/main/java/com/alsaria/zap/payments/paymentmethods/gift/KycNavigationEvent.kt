package com.alsaria.zap.payments.paymentmethods.gift

import my.setel.client.model.verifications.IxrerexVerificationDto

/**
 * One-off navigation outcomes sent from KycViewModel through its events flow.
 */
sealed class KycEvent2 {
    data object UpgradeWalletDialog : KycEvent2()
    data object ProviderKyc : KycEvent2()
    data class IxrerexVerification(
        val data: IxrerexVerificationDto
    ) : KycEvent2()
    data object EkycSucceeded : KycEvent2()
}
