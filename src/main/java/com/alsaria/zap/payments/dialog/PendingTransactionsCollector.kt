/*
 * Adapts a collector of transaction lists to accept pending responses, forwarding each response's
 * list to the wrapped collector.
 */
package com.alsaria.zap.payments.dialog

import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.payments.TransactionPendingResponse

class PendingTransactionsCollector(
    private val collector: FlowCollector<ArrayList<TransactionDto>>,
) : FlowCollector<TransactionPendingResponse> {
    /**
     * The same list reference is forwarded without copying.
     */
    override suspend fun emit(value: TransactionPendingResponse) {
        collector.emit(value.list)
    }
}
