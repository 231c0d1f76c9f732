/*
 * Passes each emitted Boolean on to the wrapped collector only when it is true, so false values
 * are dropped without notice.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFilterCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
