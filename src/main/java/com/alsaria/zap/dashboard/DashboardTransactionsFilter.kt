package com.alsaria.zap.dashboard

import my.setel.client.model.payments.IndexTransactionsDto

/**
 * Stateless wrapper so the hide decision can be swapped or tested as a use case.
 */
class DashboardTransactionsFilter internal constructor() {

    /**
     * Returns the transactions unless they should be hidden.
     *
     * @param hideTransactions when true, the result is empty.
     *        If false, [transactions] is returned unchanged.
     * @param transactions The list of transactions.
     * @return The given list of [IndexTransactionsDto], or an empty list.
     */
    suspend operator fun invoke(
        hideTransactions: Boolean,
        transactions: List<IndexTransactionsDto>,
    ): List<IndexTransactionsDto> = if (hideTransactions) {
        emptyList()
    } else {
        // The same list instance is returned, not a copy, so callers see later changes to it.
        transactions
    }
}
