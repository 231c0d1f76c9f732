/*
 * Wraps a Boolean collector so each emitted account becomes true only when it is non-null and
 * eKYCed.
 */
package com.alsaria.zap.payments.topup

import kotlinx.coroutines.flow.FlowCollector
import app.model.Account

class BooleanMappingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Account?> {

    override suspend fun emit(value: Account?) {
        collector.emit(value != null && value.eKYCed)
    }
}
