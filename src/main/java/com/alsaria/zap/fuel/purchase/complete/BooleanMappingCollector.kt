/*
 * Forwards each received account downstream as its emailVerified value, so exactly one Boolean is
 * emitted per account.
 */
package com.alsaria.zap.fuel.purchase.complete

import app.model.Account
import kotlinx.coroutines.flow.FlowCollector

class BooleanMappingCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Account> {
    override suspend fun emit(value: Account) {
        collector.emit(value.emailVerified)
    }
}
