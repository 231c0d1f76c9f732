/*
 * Exposes an account flow as a Boolean flow that is true for non-null eKYCed accounts, and
 * subscribes to the source again on each collect.
 */
package com.alsaria.zap.payments.topup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.model.Account

class ValidityMappingFlow(private val source: Flow<Account?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanMappingCollector(collector))
    }

}
