/*
 * Drops null FlowSource values coming from a flow, then converts each remaining one with asMessage
 * and passes it to the Coordinator's send on the Main dispatcher.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.events.FlowSources.FlowSource
import com.jallelor.sdk.events.asMessage
import com.jallelor.sdk.utils.logTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class Collector(
    private val scope: CoroutineScope,
    private val owner: Coordinator,
) : FlowCollector<FlowSource?> {
    override suspend fun emit(value: FlowSource?) {
        if (value != null) {
            // The result is not used; only the call is made.
            logTag(scope)
            // Because withContext suspends emit until send returns, the upstream flow waits for
            // each delivery before emitting again.
            withContext(Dispatchers.Main) {
                owner.send(value.asMessage())
            }
        }
    }
}
