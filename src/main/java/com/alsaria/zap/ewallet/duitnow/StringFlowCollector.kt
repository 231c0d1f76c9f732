/*
 * Collector used by StringFlow: converts each value with toString before forwarding.
 */
package com.alsaria.zap.ewallet.duitnow

import kotlinx.coroutines.flow.FlowCollector

class StringFlowCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<CharSequence?> {

    /**
     * A null value is forwarded as the text "null".
     */
    override suspend fun emit(value: CharSequence?) =
        collector.emit(value.toString())
}
