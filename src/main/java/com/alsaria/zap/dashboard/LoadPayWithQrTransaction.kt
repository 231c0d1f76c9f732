/*
 * Finds the last reference id in walletRepository3's referenceIds, looks up that transaction's
 * type in the fetched list, fetches its full detail by id and type from walletRepository, maps it
 * to a history item and emits a PayWithQrDetail navigation event.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import com.alsaria.zap.payments.history.PaymentHistoryEvent
import mapper.PayWithQrMapper
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.TransactionDto
import base.BaseViewModel

suspend fun loadPayWithQrTransaction(
    fetchingData: Boolean,
    baseViewModel: BaseViewModel,
    handleErrors: Boolean,
    model: DashboardViewModel
) {
    if (fetchingData) {
        baseViewModel.setLoading(true)
    }

    val fetchResponse = model.walletRepository3.fetchTransactions()
    if (fetchResponse is Either.Value) {
        val transactionList = fetchResponse.value
        // With referenceIds [A, B], B is used; an empty list gives null and skips the detail
        // fetch.
        val selectedId = model.walletRepository3.referenceIds.value.lastOrNull()
        val selectedTransaction = transactionList.firstOrNull { it.referenceId == selectedId }
        // If no listed transaction matches the id, the type is looked up from a null value.
        val type = TransactionDto.TypeEnum.fromValue(selectedTransaction?.type?.value)
        if (selectedId != null) {
            val response = model.walletRepository.fetchTransaction(selectedId, type)
            if (response is Either.Value) {
                // The detail for this id must be a PayWithScanQRCodeResponse for this cast to
                // succeed.
                val transaction = PayWithQrMapper.map(response.value as PayWithScanQRCodeResponse)
                model.navigationEvents.emit(
                    DashboardEvent.PayWithQrDetail(
                        PaymentHistoryEvent.TransactionHistoryItem(
                            transaction
                        )
                    )
                )
            } else if (handleErrors && response is Either.Failure) {
                baseViewModel.handleError(response.error)
            }
        }
    }

    // The list fetch's failure is reported here; a failed detail fetch is reported above.
    if (handleErrors && fetchResponse is Either.Failure) {
        baseViewModel.handleError(fetchResponse.error)
    }

    if (fetchingData) {
        baseViewModel.setLoading(false)
    }
}
