package com.alsaria.zap.cstore.purchase.newpurchase

import app.model.Account

/** Checks if the given account's id is in the provided list of ids. */
internal class IdInListPredicate {
    /**
     * Exact, case-sensitive match on accountId; an empty list always gives false.
     */
    suspend operator fun invoke(account: Account, ids: List<String>): Boolean = ids.contains(account.accountId)
}
