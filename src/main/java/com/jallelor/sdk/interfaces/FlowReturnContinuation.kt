/*
 * Wraps an EventBus so that resume() suspends on its awaitResult, passing null, and returns
 * whatever that call yields.
 */
package com.jallelor.sdk.interfaces

internal class FlowReturnContinuation(private val owner: EventBus) {

    suspend fun resume() = owner.awaitResult(null)
}
