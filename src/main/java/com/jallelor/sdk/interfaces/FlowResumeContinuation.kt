/*
 * Wraps an EventBus so that resume() suspends on its awaitState, passing null, and returns
 * whatever that call yields.
 */
package com.jallelor.sdk.interfaces

internal class FlowResumeContinuation(private val owner: EventBus) {

    suspend fun resume() = owner.awaitState(null)
}
