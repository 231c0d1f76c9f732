package com.alsaria.zap.payments.paymentmethods.gift

import my.setel.client.model.verifications.IxrerexVerificationDto

/**
 * One-off outcomes sent from AddGiftCardLandingPageViewModel through its events flow.
 */
sealed class AutoTopupState {
    data object Approved : AutoTopupState()
    data object NotApproved : AutoTopupState()
    data object Dismiss : AutoTopupState()
    data class ShowVerification(
        val data: IxrerexVerificationDto
    ) : AutoTopupState()
}
