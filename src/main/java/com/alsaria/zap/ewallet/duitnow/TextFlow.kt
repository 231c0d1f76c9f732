/*
 * Same conversion as StringFlow, delegated to TextFlowCollector: each CharSequence is forwarded as
 * its toString result.
 */
package com.alsaria.zap.ewallet.duitnow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TextFlow(private val flow: Flow<CharSequence?>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) =
        flow.collect(TextFlowCollector(collector))
}
