/*
 * Turns DuitNow session updates into outcome events on the pay-with-QR view model, branching on
 * payment intent status. Failed, refunded or cancelled intents cancel the pending job, clear the
 * retrieving state, pause, then emit a failure. A succeeded intent emits a success built from the
 * response fields. Null responses and all other statuses emit nothing.
 */
package com.alsaria.zap.ewallet

import com.alsaria.zap.cstore.purchase.newpurchase.DuitNowFailedReason
import com.alsaria.zap.db.model.Error
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.ewallet.Merchant
import my.setel.client.model.payments.DuitNowSessionResponse
import my.setel.client.model.payments.EWalletTransaction
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.PaymentIntentStatusEnum
import my.setel.client.model.payments.QrCategory
import my.setel.client.model.payments.TransactionDto
import payqr.PayWithQRResult
import kotlin.time.Duration.Companion.milliseconds

internal class DuitNowSessionCollector(private val viewModel: PayWithQRAmountInputViewModel) : FlowCollector<DuitNowSessionResponse?> {
    override suspend fun emit(value: DuitNowSessionResponse?) {
        emitResponse(value)
    }
    suspend fun emitResponse(value: DuitNowSessionResponse?) {
        // A null update ends the call with no event.
        val response = value ?: return
        when (response.paymentIntentStatus) {
            PaymentIntentStatusEnum.FAILED,
            PaymentIntentStatusEnum.REFUNDED,
            PaymentIntentStatusEnum.CANCELLED,
                -> {
                // Cancels any pending job before the failure is reported; does nothing if there is
                // none.
                viewModel.pendingJob?.cancel()
                viewModel.retrievingState.emit(false)
                // A half-second pause between clearing the retrieving state and emitting the
                // failure.
                delay(500.milliseconds)
                // A blocked-card error code gets its own reason; any other code, or no error at
                // all, is mapped through fromErrorCode.
                val failReason = if (response.error?.code == Error.CodeEnum.CARD_TERUS_BLOCKED.getValue()) {
                    PayWithQRFailedFragment.FailReason.DuitNowBlockCardTerus
                } else {
                    PayWithQRFailedFragment.FailReason.DuitNowPayment(
                        reason = DuitNowFailedReason.fromErrorCode(response.error?.code)
                    )
                }
                viewModel.eventsFlow.emit(PayWithQRResult.Fail(failReason = failReason))
            }

            PaymentIntentStatusEnum.SUCCEEDED -> {
                viewModel.eventsFlow.emit(
                    PayWithQRResult.Success(
                        PayWithScanQRCodeResponse(
                            transaction = EWalletTransaction(
                                id = response.paymentIntentId,
                                createdAt = response.createdAt,
                                paynetMsgId = response.paynetMsgId,
                                amount = response.amount?.toBigDecimal(),
                                type = if (viewModel.paymentDetailOf.qrCategory == QrCategory.P2P) TransactionDto.TypeEnum.TRANSFER else null
                            ),
                            merchant = Merchant(
                                name = response.qrDecipher?.merchantName.orEmpty()
                            )
                        )
                    )
                )
            }

            else -> return
        }
    }

}
