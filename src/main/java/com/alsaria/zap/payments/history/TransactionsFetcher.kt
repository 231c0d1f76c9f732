/*
 * Turns one set of history inputs into paged transactions streamed to a caller's collector. The
 * maintenance state decides which transaction types to request, and the repository is prepared and
 * refreshed. The history source then picks between the dated account history and a circle member's
 * history. The chosen paging flow is cached and forwarded until it completes.
 */
package com.alsaria.zap.payments.history

import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.alsaria.zap.payments.history.filter.TransactionFilter
import com.alsaria.zap.payments.history.selectdate.ItemDate
import repository.MaintenanceState
import com.alsaria.zap.utils.Quintuple
import app.model.PaymentTransaction

import my.setel.client.model.payments.TransactionDto.TypeEnum

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.coroutineScope

internal class TransactionsFetcher(
    private val viewModel: PaymentHistoryViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<PagingData<PaymentTransaction>>,
        input: Quintuple<MaintenanceState, ItemDate, TransactionFilter, PaymentHistoryViewModel.HistorySource, Boolean>,
    ) {
        // Component order must match the Quintuple's: maintenance state, date, filter, source,
        // then the account-user flag.
        val (maintenanceState, itemDate, transactionFilter, historySource, filterAsAccountUser) = input

        // UNKNOWN is left out in every branch. With both top-up and capture under maintenance only
        // DELAY_REWARDS remains, and with only top-up under maintenance every type except TOPUP
        // and UNKNOWN is kept.
        val typeFilters = when {
            maintenanceState.isTopUpUnderMaintenance && maintenanceState.isCaptureUnderMaintenance -> {
                TypeEnum.values().filter { it == TypeEnum.DELAY_REWARDS }
            }
            maintenanceState.isTopUpUnderMaintenance -> {
                TypeEnum.values().filter { it != TypeEnum.TOPUP && it != TypeEnum.UNKNOWN }
            }
            maintenanceState.isCaptureUnderMaintenance -> {
                TypeEnum.values().filter { it != TypeEnum.CAPTURE && it != TypeEnum.UNKNOWN }
            }
            else -> {
                TypeEnum.values().filter { it != TypeEnum.UNKNOWN }
            }
        }

        val start = itemDate.startDate
        val end = itemDate.endDate
        // Both repository calls run on every invocation, in this order, before the transaction
        // flow is requested.
        viewModel.paymentTransactionRepository.prepareHistory()

        viewModel.paymentTransactionRepository.refreshHistory(true)

        // For the circles source only the type filters and memberId are passed; the dates,
        // transactionFilter and filterAsAccountUser are not used.
        val finalFlow =
            when (historySource) {
                is PaymentHistoryViewModel.HistorySource.PaymentHistorySource ->
                    viewModel.paymentTransactionRepository.getTransactions(
                        typeFilters,
                        start,
                        end,
                        transactionFilter,
                        filterAsAccountUser)
                is PaymentHistoryViewModel.HistorySource.CirclesSource ->
                    viewModel.paymentTransactionRepository.getCircleMemberTransactions(typeFilters, historySource.memberId)
            }

        // emitAll suspends until the paging flow completes, so this call does not return while the
        // caller keeps collecting; the cache lives in this call's scope and ends with it.
        coroutineScope { collector.emitAll(finalFlow.cachedIn(this)) }
    }
}
