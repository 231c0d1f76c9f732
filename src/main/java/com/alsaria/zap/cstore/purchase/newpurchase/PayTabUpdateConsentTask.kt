/*
 * Records the user's consent for an order by wrapping it in a UserConsentInputDto and sending it
 * to the store order repository, with an optional loader around the call. A failure is reported
 * only when showErrorState is true.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.model.Either
import my.setel.client.model.store_orders.UserConsentInputDto
import base.BaseViewModel

suspend fun payTabUpdateConsentTask(
    showLoader: Boolean,
    uiController: BaseViewModel,
    showErrorState: Boolean,
    model: PayTabViewModel,
    orderId: String,
    consent: Boolean,
) {
    if (showLoader) {
        uiController.setLoading(true)
    }
    val dto = UserConsentInputDto(consent)
    val result = model.storeOrderRepo.updateConsent(orderId, dto)
    if (showErrorState && result is Either.Failure) {
        uiController.handleError(result.error)
    }
    if (showLoader) {
        uiController.setLoading(false)
    }
}
