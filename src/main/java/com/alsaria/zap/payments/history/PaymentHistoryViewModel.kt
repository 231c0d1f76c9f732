package com.alsaria.zap.payments.history

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.payments.history.filter.TransactionFilter
import com.alsaria.zap.payments.history.selectdate.ItemDate
import com.alsaria.zap.payments.history.sendemail.SendOptions
import com.alsaria.zap.utils.Tuple5
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.model.PaymentTransaction
import my.setel.client.model.payments.EmailStatementDto
import app.receipt.ReceiptMappers
import repository.MaintenanceState

/**
 * Each fetch helper pairs setLoading(true) with setLoading(false) only when showLoading is set,
 * and surfaces errors only when showError is set.
 */
class PaymentHistoryViewModel {

    // Bundles the latest query inputs into one value whenever any of them changes
    private fun combineQueryInputs(
        maintenanceStates: Flow<MaintenanceState>,
        itemDates: Flow<ItemDate>,
        filters: Flow<TransactionFilter>,
        sources: Flow<HistorySource>,
        refreshes: Flow<Boolean>,
    ): Flow<Tuple5<MaintenanceState, ItemDate, TransactionFilter, HistorySource, Boolean>> =
        combine(maintenanceStates, itemDates, filters, sources, refreshes, ::Tuple5)

    // Offers the 180-day statement only when no filter is set and that range is selected
    private fun resolveSendOptions(
        date: ItemDate,
        filter: TransactionFilter,
    ) = if (filter is TransactionFilter.None && date.dateType == ItemDate.DateType.LAST_180_DAYS) {
        // Either both conditions hold or the current search is used, so any active filter forces
        // CURRENT_SEARCH even on the 180-day range.
        SendOptions.LAST_180_DAYS
    } else {
        SendOptions.CURRENT_SEARCH
    }

    private suspend fun fetchTransactionDetail(
        baseViewModel: BaseViewModel,
        showLoading: Boolean,
        showError: Boolean,
        transactionId: String,
    ) {
        if (showLoading) baseViewModel.setLoading(true)
        val transaction = paymentTransactionRepo.loadTransaction(transactionId = transactionId)
        if (transaction is Either.Value) {
            transactionEvents.emit(
                when {
                    // Branch order matters: a transaction matching several predicates gets the
                    // first destination listed, so rewards checks win over the plain topup check.
                    transaction.value.isRewardsTopup() ->
                        ReceiptDestination.CashBackTransaction(transactionId = transaction.value.transactionId)
                    transaction.value.isRewardsWithExpiry() ->
                        ReceiptDestination.ExpiryTopupTransaction(transactionId = transaction.value.transactionId)
                    // Only this destination carries the whole transaction; the others pass just
                    // the id for a later reload.
                    transaction.value.isTopup() ->
                        ReceiptDestination.NewTopupTransaction(paymentTransaction = transaction.value)
                    transaction.value.isEbeliaAdjustment() ->
                        ReceiptDestination.EBeliaCreditTransaction(transactionId = transaction.value.transactionId)
                    transaction.value.isMadaniAdjustment() ->
                        ReceiptDestination.EMadaniCreditTransaction(transactionId = transaction.value.transactionId)
                    else ->
                        ReceiptDestination.TopupTransaction2(transactionId = transaction.value.transactionId)
                },
            )
        }
        // A failed load shows an error only when asked and emits no destination, so nothing
        // navigates.
        if (showError && transaction is Either.Failure) {
            baseViewModel.handleError(transaction.error)
        }
        if (showLoading) baseViewModel.setLoading(false)
    }

    private suspend fun emitReceiptEvent(transaction: PaymentTransaction) {
        // A transaction the mapper can't turn into a receipt yields null, and no event is emitted.
        ReceiptMappers.toTransactionReceipt(transaction)?.let { receipt ->
            transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
        }
    }

    private suspend fun removeCircleMember(
        baseViewModel: BaseViewModel,
        showLoading: Boolean,
        showError: Boolean,
        memberId: String,
    ) {
        // Loading is cleared only after the member is removed and the circle is re-read, so the
        // spinner covers both calls.
        if (showLoading) baseViewModel.setLoading(true)
        val result = circlesRepo.removeMember(memberId = memberId)
        if (result is Either.Value) {
            val circle = circlesRepo.getCircle()
            if (circle is Either.Value) {
                circleSelections.emit(circle.value)
            }
        }
        // A failed removal emits a navigation event in addition to any error shown below, even
        // when showError is false.
        if (result is Either.Failure) {
            navigationEvents.emit(Unit)
        }
        if (showError && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) baseViewModel.setLoading(false)
    }

    private suspend fun sendEmailStatement(
        baseViewModel: BaseViewModel,
        showLoading: Boolean,
        showError: Boolean,
        emailStatementDto: EmailStatementDto,
    ) {
        if (showLoading) baseViewModel.setLoading(true)
        when (val result = paymentTransactionRepo.sendEmail(emailStatementDto)) {
            is Either.Value -> {
                // A sent statement triggers a refresh request so the history reloads; a failure
                // leaves it as is.
                refreshRequests.emit(Unit)
            }
            is Either.Failure -> if (showError) baseViewModel.handleError(result.error)
        }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
