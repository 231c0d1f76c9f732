/*
 * Each collect of the wrapper starts one collection of the source flow and passes every value,
 * converted by the nested collector, downstream on the same coroutine.
 */
package com.alsaria.zap.payments.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import app.model.Account

/** Maps Flow<Account?> to Flow<Boolean>: true only for a non-null, active account. */
internal class BooleanFlowMapper(
    private val flow: Flow<Account?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(BooleanCollector(collector))
    }

    class BooleanCollector(
        private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Account?> {
        override suspend fun emit(value: Account?) {
            // A null value emits false before isActive is read.
            collector.emit(value != null && value.isActive)
        }
    }
}
