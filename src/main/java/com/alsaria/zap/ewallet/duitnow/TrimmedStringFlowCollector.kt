/*
 * Forwards each value's toString with leading and trailing whitespace removed.
 */
package com.alsaria.zap.ewallet.duitnow

import kotlinx.coroutines.flow.FlowCollector

class TrimmedStringFlowCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<CharSequence?> {

    /**
     * Null is converted first, so it arrives as "null".
     */
    override suspend fun emit(value: CharSequence?) =
        collector.emit(value.toString().trim())
}
