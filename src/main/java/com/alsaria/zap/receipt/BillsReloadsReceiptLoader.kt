/*
 * Fetches the bills-and-reloads transactions for one reference id through the payment transaction
 * repository and passes the first one, converted to a receipt, to ReceiptViewModel. Failures go to
 * onLoadingError and, when reportErrors is set, to BaseViewModel.handleError. The optional loading
 * flag is set before the fetch and cleared after either outcome.
 */
package com.alsaria.zap.receipt

import base.BaseViewModel
import com.alsaria.zap.model.Either
import app.receipt.toBillsReceipt
import my.setel.client.model.payments.IndexTransactionsDto

class BillsReloadsReceiptLoader(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportErrors: Boolean,
    private val viewModel: ReceiptViewModel,
    private val referenceId: String
) {

    suspend fun load() {
        if (showLoading) baseViewModel.setLoading(true)

        when (
            val result = viewModel.paymentTransactionRepo.getTransactionsByReference(
                referenceId,
                IndexTransactionsDto.ReferenceType.BILLS_RELOADS
            )
        ) {
            is Either.Value -> {
                // An empty list leaves the view model untouched: neither onReceiptLoaded nor
                // onLoadingError runs.
                result.value.firstOrNull()?.let {
                    viewModel.onReceiptLoaded(it.toBillsReceipt(referenceId))
                }
            }

            else -> {
                // As in the order loaders, onLoadingError runs whether or not reportErrors is set;
                // only handleError depends on it.
                if (result is Either.Failure) viewModel.onLoadingError()
                if (reportErrors && result is Either.Failure) baseViewModel.handleError(result.error)
            }
        }

        if (showLoading) baseViewModel.setLoading(false)
    }
}
