/*
 * Turns the current filter settings into a paged transaction stream and forwards it to the
 * collector. Maintenance state limits which transaction types are requested. The repository cache
 * is cleared and its filter flagged active, and only then does the history source pick the query.
 * The resulting pages are cached in a scope that lives while emitAll runs.
 */
package com.alsaria.zap.payments.history

import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.model.PaymentTransaction
import com.alsaria.zap.payments.history.filter.TransactionFilter
import com.alsaria.zap.payments.history.selectdate.ItemDate
import com.alsaria.zap.utils.Quintuple
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import my.setel.client.model.payments.TransactionDto
import repository.MaintenanceState

public suspend fun PaymentHistoryViewModel.transactionFilterCollector(
	collector: FlowCollector<PagingData<PaymentTransaction>>,
	args: Quintuple<MaintenanceState, ItemDate, TransactionFilter, PaymentHistoryViewModel.HistorySource, Boolean>,
): Unit {
	val maintenance = args.first
	val date = args.second
	val filter = args.third
	val source = args.fourth
	val showPending = args.fifth
	// With both payments and orders under maintenance only DELAY_REWARDS remains. Payments
	// maintenance drops TOPUP and orders maintenance drops CAPTURE. UNKNOWN is never requested.
	val types = when {
		maintenance.isPayments && maintenance.isOrders -> TransactionDto.TypeEnum.entries.filter { it == TransactionDto.TypeEnum.DELAY_REWARDS }
		maintenance.isPayments -> TransactionDto.TypeEnum.entries.filter { it != TransactionDto.TypeEnum.TOPUP && it != TransactionDto.TypeEnum.UNKNOWN }
		maintenance.isOrders -> TransactionDto.TypeEnum.entries.filter { it != TransactionDto.TypeEnum.CAPTURE && it != TransactionDto.TypeEnum.UNKNOWN }
		else -> TransactionDto.TypeEnum.entries.filter { it != TransactionDto.TypeEnum.UNKNOWN }
	}
	val fromDate = date.resolveDate()
	val toDate = date.getCustomDate()
	paymentTransactionRepo.clearCache()
	paymentTransactionRepo.setFilterActive(true)
	// The circles source queries by member id alone, so the date range, filter and pending flag
	// only shape the payment history query.
	val flow = when (source) {
		is PaymentHistoryViewModel.HistorySource.PaymentHistorySource -> paymentTransactionRepo.getTransactionPages(
			types, fromDate, toDate, filter, showPending = showPending
		)

		is PaymentHistoryViewModel.HistorySource.CirclesSource -> paymentTransactionRepo.getTransactionPagesForMember(
			types, source.memberId
		)
	}
	// cachedIn keeps loaded pages while this snapshot is being collected, so config changes do not
	// refetch.
	return coroutineScope {
		collector.emitAll(
			flow.cachedIn(this)
		)
	}
}
