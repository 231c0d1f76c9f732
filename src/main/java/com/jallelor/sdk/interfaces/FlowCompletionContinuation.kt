/*
 * Wraps an EventBus so that resume() suspends on its awaitCompletion, passing null, and returns
 * whatever that call yields.
 */
package com.jallelor.sdk.interfaces

internal class FlowCompletionContinuation(private val owner: EventBus) {

    suspend fun resume() = owner.awaitCompletion(null)
}
