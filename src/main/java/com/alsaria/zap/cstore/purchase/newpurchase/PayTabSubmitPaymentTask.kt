/*
 * Sends an order's OTAC update, with its transaction, payment metadata and optional subsidy
 * details, to the store order repository, with an optional loader around the call. The result is
 * checked only for failure, which is reported when showErrorState is set; success changes no state
 * here.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.model.Either
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.orders.PaymentMetaData
import base.BaseViewModel
import java.math.BigDecimal

suspend fun payTabSubmitPaymentTask(
    showLoader: Boolean,
    uiController: BaseViewModel,
    showErrorState: Boolean,
    model: PayTabViewModel,
    orderId: String,
    transactionId: String,
    paymentMetaData: PaymentMetaData,
    subsidy: Boolean?,
    info: FuelSubsidyInfo?,
    quota: BigDecimal?,
) {
    if (showLoader) {
        uiController.setLoading(true)
    }
    // subsidy, info and quota are passed through unchanged, nulls included.
    val result = model.storeOrderRepo.updateOtac(
        orderId,
        transactionId,
        paymentMetaData,
        subsidy,
        info,
        quota,
    )
    if (showErrorState && result is Either.Failure) {
        uiController.handleError(result.error)
    }
    if (showLoader) {
        uiController.setLoading(false)
    }
}
