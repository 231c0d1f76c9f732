/*
 * Handles each non-null Request2 from the state flow by setting the holder's frame to Ready, then
 * constructing a TimeoutCoroutine for the request on the main dispatcher.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.events.Dispatcher
import com.jallelor.sdk.events.Events
import com.jallelor.sdk.utils.logTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class EmitCollector(
    private val scope: CoroutineScope,
    private val source: FlowHolder
) : FlowCollector<Events.Request2?> {

    override suspend fun emit(value: Events.Request2?) {
        // A null value does nothing, so the holder's state is left as it was.
        value?.let {
            // the returned text is not used
            logTag(scope)
            source.setState(Dispatcher.BitmapFrame.Ready)
            // The Ready state is set on the caller's dispatcher before switching.
            withContext(Dispatchers.Main) {
                com.jallelor.sdk.flow.TimeoutCoroutine(it)
            }
        }
    }
}
