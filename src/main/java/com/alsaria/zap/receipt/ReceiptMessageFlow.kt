/*
 * Wraps a receipt flow so that each collection maps every receipt through MessageMappingCollector
 * into a nullable badge status for the caller's collector.
 */
package com.alsaria.zap.receipt

import app.model2.BadgeStatus
import com.alsaria.zap.data.entity.SetelReceipt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReceiptMessageFlow(private val flow: Flow<SetelReceipt>) : Flow<BadgeStatus?> {

    override suspend fun collect(collector: FlowCollector<BadgeStatus?>) {
        flow.collect(MessageMappingCollector(collector))
    }
}
