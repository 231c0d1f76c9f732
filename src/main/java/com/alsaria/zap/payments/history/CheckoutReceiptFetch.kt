/*
 * Fetches a checkout receipt for a transaction id from the wallet repository and emits a
 * CheckoutReceiptLoaded event on success, reusing that same id as the payment transaction id.
 */
package com.alsaria.zap.payments.history

import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.WalletRepository
import base.BaseViewModel

class CheckoutReceiptFetch(
    private val walletRepository: WalletRepository,
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleErrors: Boolean,
    private val viewModel: PaymentHistoryViewModel,
) {
        suspend operator fun invoke(transactionId: String) {
        // The loading flag is raised before the call and lowered only after any error has been
        // handled, so the indicator spans the fetch and the error step.
        if (showLoading) baseViewModel.setLoading(true)
        val result = walletRepository.getCheckoutReceiptOrder(transactionId)
        when (result) {
            is Either.Value -> {
                viewModel.mutableEvents.emit(
                    PaymentHistoryEvent.CheckoutReceiptLoaded(
                        orderReceiptWrapperData = result.value,
                        paymentTransactionId = transactionId,
                    ),
                )
            }
            is Either.Failure -> {}
        }
        if (handleErrors && result is Either.Failure) baseViewModel.handleError(result.error)
        if (showLoading) baseViewModel.setLoading(false)
    }
}
