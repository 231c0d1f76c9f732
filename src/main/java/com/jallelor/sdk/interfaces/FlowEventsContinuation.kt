/*
 * Wraps an EventBus so that resume() suspends on its awaitEvents, passing null, and returns
 * whatever that call yields.
 */
package com.jallelor.sdk.interfaces

internal class FlowEventsContinuation(private val owner: EventBus) {

    suspend fun resume() = owner.awaitEvents(null)
}
