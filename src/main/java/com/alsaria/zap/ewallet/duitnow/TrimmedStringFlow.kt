/*
 * Maps a nullable CharSequence flow to trimmed Strings via TrimmedStringFlowCollector, so " abc "
 * arrives as "abc".
 */
package com.alsaria.zap.ewallet.duitnow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrimmedStringFlow(
    private val flow: Flow<CharSequence?>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) =
        flow.collect(TrimmedStringFlowCollector(collector))
}
