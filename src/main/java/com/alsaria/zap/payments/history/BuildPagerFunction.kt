/*
 * Bundles the maintenance state, chosen date, transaction filter, history source and
 * loyalty-credit flag into one Quintuple, keeping the parameter order.
 */
package com.alsaria.zap.payments.history

import com.alsaria.zap.payments.history.filter.TransactionFilter
import com.alsaria.zap.payments.history.selectdate.ItemDate
import repository.MaintenanceState
import com.alsaria.zap.utils.Quintuple

/**
 * No lambda is passed, so inlining gains nothing; the annotation silences that warning.
 */
@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun buildPagerFunction(
    maintenance: MaintenanceState,
    filterDateInput: ItemDate,
    transactionFilter: TransactionFilter,
    mode: PaymentHistoryViewModel.HistorySource,
    isLoyaltyCreditsAvailable: Boolean
) = Quintuple(maintenance, filterDateInput, transactionFilter, mode, isLoyaltyCreditsAvailable)
