/*
 * Wraps a Boolean flow so that its collectors receive only true values, by routing every collect
 * through a BooleanFilterCollector.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(BooleanFilterCollector(collector))
    }
}
