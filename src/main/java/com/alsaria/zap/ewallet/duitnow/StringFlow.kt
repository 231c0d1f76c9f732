/*
 * Maps a nullable CharSequence flow to Strings through StringFlowCollector; a null upstream value
 * arrives as "null".
 */
package com.alsaria.zap.ewallet.duitnow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringFlow(
    private val flow: Flow<CharSequence?>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) =
        flow.collect(StringFlowCollector(collector))
}
