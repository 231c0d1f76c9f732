/*
 * Converts each value with toString before forwarding; null is forwarded as the text "null".
 */
package com.alsaria.zap.ewallet.duitnow

import kotlinx.coroutines.flow.FlowCollector

class TextFlowCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<CharSequence?> {

    override suspend fun emit(value: CharSequence?) =
        collector.emit(value.toString())
}
