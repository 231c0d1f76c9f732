/*
 * Fetches the latest payment transactions and then shows merchant info for the scanned payment
 * message and session. When at least one transaction is pending, a summary of it is attached.
 * Loading and error reporting are each switched on by their own flag.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.ewallet.duitnow.OngoingTransaction
import com.alsaria.zap.model.Either
import my.setel.client.model.payments.DuitNowSessionResponse
import base.BaseViewModel

internal class OngoingTransactionCheck(
  private val showLoading: Boolean,
  private val uiController: BaseViewModel,
  private val showErrors: Boolean,
  private val viewModel: NewPurchaseViewModel,
  private val paymentMessage: String,
  private val sessionResponse: DuitNowSessionResponse,
) {
  suspend fun invoke() {
    if (showLoading) {
      uiController.setLoading(true)
    }

    // Check if there's already ongoing tx
    val pending =
      viewModel.paymentTransactionRepo.fetchLatestTransactions()
    if (pending is Either.Value) {
      val ongoingTransactions = pending.value

      val firstTransaction = ongoingTransactions.firstOrNull()
      if (firstTransaction != null) {
        // The summary takes the name and amount from the first transaction only and the count from
        // the whole list, e.g. three pending transactions give the first one's details with a
        // count of 3.
        val ongoingTransaction =
          OngoingTransaction(
            firstTransaction.displayName,
            firstTransaction.amount,
            ongoingTransactions.size,
          )
        viewModel.showMerchantInfo(
          qrTagValue = paymentMessage,
          duitNowSessionResponse = sessionResponse,
          ongoingTransaction = ongoingTransaction,
        )
      } else {
        viewModel.showMerchantInfo(
          qrTagValue = paymentMessage,
          duitNowSessionResponse = sessionResponse,
        )
      }
    }
    // A failed fetch still shows merchant info, only without the ongoing transaction. The error
    // itself is surfaced just when showErrors is set.
    if (pending is Either.Failure) {
      viewModel.showMerchantInfo(
        qrTagValue = paymentMessage,
        duitNowSessionResponse = sessionResponse,
      )
    }
    if (showErrors && pending is Either.Failure) {
      uiController.handleError(pending.error)
    }

    if (showLoading) {
      uiController.setLoading(false)
    }
  }
}
