/*
 * Closed set of navigation targets emitted by KycViewModel; only IxrerexVerification carries a
 * payload, the verification data.
 */
package com.alsaria.zap.payments.paymentmethods.gift

import my.setel.client.model.verifications.IxrerexVerificationDto

sealed class KycNavigationEvent {
    data object UpgradeWalletDialog : KycNavigationEvent()
    data object ProviderKyc : KycNavigationEvent()
    data class IxrerexVerification(
        val data: IxrerexVerificationDto
    ) : KycNavigationEvent()
    data object EkycSucceeded : KycNavigationEvent()
}
