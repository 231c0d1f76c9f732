/*
 * A reusable function object that maps a transaction list to true when it has entries.
 */
package com.alsaria.zap.circles.ui.mycircle

import my.setel.client.model.payments.IndexTransactionsDto

internal object NonEmptyListPredicate : Function1<List<IndexTransactionsDto>, Boolean> {
    override fun invoke(transactions: List<IndexTransactionsDto>): Boolean {
        return transactions.isNotEmpty()
    }
}
