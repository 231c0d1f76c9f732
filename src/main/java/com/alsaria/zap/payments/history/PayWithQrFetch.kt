/*
 * Fetches a pay-with-QR transaction from the wallet repository, converts it with PayWithQrMapper
 * and emits a PayWithQrLoaded event on success. The transaction type goes to the repository, while
 * the showRemaining flag passes straight through to the event unchanged.
 */
package com.alsaria.zap.payments.history

import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.WalletRepository
import my.setel.client.model.payments.TransactionDto
import ii.PayWithQrMapper
import base.BaseViewModel

class PayWithQrFetch(
    private val walletRepository: WalletRepository,
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleErrors: Boolean,
    private val viewModel: PaymentHistoryViewModel,
) {
        suspend operator fun invoke(
        transactionId: String,
        transactionType: TransactionDto.TypeEnum?,
        showRemaining: Boolean,
    ) {
        if (showLoading) baseViewModel.setLoading(true)
        val result = walletRepository.getPayWithQrTransaction(transactionId, transactionType)
        when (result) {
            is Either.Value -> {
                // The event carries the mapped data, not the raw repository value.
                val data = PayWithQrMapper.map(result.value)
                viewModel.mutableEvents.emit(
                    PaymentHistoryEvent.PayWithQrLoaded(
                        paymentTransactionWrapperData = data,
                        showRemaining = showRemaining,
                    ),
                )
            }
            is Either.Failure -> {}
        }
        // On failure no event is emitted; the error is forwarded only when handleErrors is true,
        // and loading is then cleared.
        if (handleErrors && result is Either.Failure) baseViewModel.handleError(result.error)
        if (showLoading) baseViewModel.setLoading(false)
    }
}
