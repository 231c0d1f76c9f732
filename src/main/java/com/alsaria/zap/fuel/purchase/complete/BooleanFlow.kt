/*
 * Exposes a flow of accounts as a flow of Booleans by routing each collection through
 * BooleanMappingCollector.
 */
package com.alsaria.zap.fuel.purchase.complete

import app.model.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlow(private val source: Flow<Account>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanMappingCollector(collector))
    }
}
