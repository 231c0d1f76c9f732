/*
 * Submits a DuitNow payment for a transaction as a suspend extension on
 * PayWithQRAmountInputViewModel, and turns the outcome into events on eventsFlow. First it stores
 * the transaction id under a preference key and emits null, and only then calls
 * walletRepo.payWithDuitNow. A SUCCEEDED status becomes a Success event. Credit-transfer states
 * and socket timeouts go to handlePendingTransaction. Any other outcome cancels pendingJob, emits
 * false on retrievingState, waits 500 ms, and then emits a Fail event or calls handleError.
 */
package com.alsaria.zap.ewallet

import com.alsaria.zap.cstore.purchase.newpurchase.DuitNowFailedReason
import com.alsaria.zap.db.model.Error
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import payqr.PayWithQRResult
import my.setel.client.model.ewallet.Merchant
import my.setel.client.model.payments.DuitNowPaymentInput
import my.setel.client.model.payments.DuitNowSessionResponse
import my.setel.client.model.payments.EWalletTransaction
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.PaymentIntentStatusEnum
import my.setel.client.model.payments.QrCategory
import my.setel.client.model.payments.TransactionDto
import base.BaseViewModel
import java.math.BigDecimal
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

public suspend fun PayWithQRAmountInputViewModel.duitNowPaymentJob(
  showLoading: Boolean,
  loadingViewModel: BaseViewModel,
  notifyError: Boolean,
  transactionId: String,
  amount: BigDecimal,
  pinToken: String?,
  paymentMethodId: String?,
  cardId: String?,
  pendingId: String,
) {
  // Loading is switched on here and off at the very end, but only when showLoading is set.
  if (showLoading) loadingViewModel.setLoading(true)
  preferenceManager.putAsString("KEY_DUITNOW_PENDING_TRANSACTION", transactionId)
  eventsFlow.emit(null)
  // The amount is sent in its BigDecimal string form, so 10.50 goes out as "10.50".
  val input: DuitNowPaymentInput = DuitNowPaymentInput(amount.toString(), pinToken, paymentMethodId, cardId)
  val result = walletRepo.payWithDuitNow(transactionId, input)
  if (result is Either.Value) {
    val paymentState: DuitNowSessionResponse = result.value
    when (paymentState.paymentIntentStatus) {
      PaymentIntentStatusEnum.SUCCEEDED -> {
        // This local amount shadows the parameter and is parsed from the response's text. It is
        // null when the response carries no amount.
        val amount: BigDecimal? = paymentState.amount?.let { BigDecimal(it) }
        // Only the P2P QR category marks the transaction as a TRANSFER. Every other category
        // leaves the type null.
        val te: TransactionDto.TypeEnum? = when (paymentDetailOf.qrCategory) {
          QrCategory.P2P -> TransactionDto.TypeEnum.TRANSFER
          else -> null
        }
        val transaction: EWalletTransaction = EWalletTransaction(null, paymentState.createdAt, paymentState.paymentIntentId, paymentState.paynetMsgId, null, te, null, null, null, null, amount)
        val merchantName: String? = paymentState.qrDecipher?.merchantName
        val merchant: Merchant = Merchant(name = merchantName ?: "")
        val paid: PayWithScanQRCodeResponse = PayWithScanQRCodeResponse(transaction, null, merchant)
        eventsFlow.emit(PayWithQRResult.Success(paid))
      }
      // These two states are reported as neither success nor failure. The payment is handed to
      // handlePendingTransaction under pendingId instead.
      PaymentIntentStatusEnum.PROCESSING_CREDIT_TRANSFER, PaymentIntentStatusEnum.REQUIRES_CREDIT_TRANSFER -> handlePendingTransaction(pendingId)
      else -> {
        pendingJob?.cancel()
        retrievingState.emit(false)
        delay(500.milliseconds)
        // CARD_TERUS_BLOCKED gets its own fail reason. Any other code, including a null error, is
        // mapped through DuitNowFailedReason.fromErrorCode.
        val failReason: PayWithQRFailedFragment.FailReason = if (paymentState.error?.code == Error.CodeEnum.CARD_TERUS_BLOCKED.getValue())
          PayWithQRFailedFragment.FailReason.DuitNowBlockCardTerus
        else
          PayWithQRFailedFragment.FailReason.DuitNowPayment(DuitNowFailedReason.fromErrorCode(paymentState.error?.code))
        eventsFlow.emit(PayWithQRResult.Fail(null, failReason))
      }
    }
  } else if (result is Either.Failure) {
    val error: DomainError = result.error
    // A timed-out request may still have gone through, so it is treated as pending
    if (error is DomainError.NetworkException && error.isSocketTimedOut) {
      handlePendingTransaction(pendingId)
    } else {
      pendingJob?.cancel()
      retrievingState.emit(false)
      delay(500.milliseconds)
      // API errors carry an error code that maps to a DuitNow fail reason. All other errors go to
      // the view model's own handleError.
      if (error is DomainError.ApiError<*>) {
        val reason: DuitNowFailedReason = DuitNowFailedReason.fromErrorCode(error.errorCode)
        eventsFlow.emit(PayWithQRResult.Fail(null, PayWithQRFailedFragment.FailReason.DuitNowPayment(reason)))
      } else {
        handleError(error)
      }
    }
  }

  // With notifyError set, every failure is also passed to loadingViewModel.handleError, including
  // socket timeouts already sent to pending handling.
  if (notifyError && result is Either.Failure) {
    loadingViewModel.handleError(result.error)
  }

  if (showLoading) loadingViewModel.setLoading(false)
}
