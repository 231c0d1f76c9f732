/*
 * Function object reporting whether a list of transactions has at least one entry.
 */
package com.alsaria.zap.payments.topup

import my.setel.client.model.payments.IndexTransactionsDto

internal object NotEmptyListPredicate : (List<IndexTransactionsDto>) -> Boolean {
    override fun invoke(it: List<IndexTransactionsDto>): Boolean = it.isNotEmpty()
}
