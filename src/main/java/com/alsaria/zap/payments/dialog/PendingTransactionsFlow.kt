/*
 * Builds a cold flow of transaction lists by collecting the pending-response source through
 * PendingTransactionsCollector, so each response becomes one list emission.
 */
package com.alsaria.zap.payments.dialog

import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.payments.TransactionPendingResponse

/** Emits the transaction list of each pending response from [source]. */
class PendingTransactionsFlow(
    private val source: Flow<TransactionPendingResponse>,
) : Flow<ArrayList<TransactionDto>> {
    /**
     * Each collect starts a fresh collection of source, whose errors and completion reach the
     * caller.
     */
    override suspend fun collect(collector: FlowCollector<ArrayList<TransactionDto>>) {
        source.collect(PendingTransactionsCollector(collector))
    }
}
