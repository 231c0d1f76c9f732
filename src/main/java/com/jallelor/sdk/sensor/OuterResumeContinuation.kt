/*
 * Stores the given result, then returns whatever emitting null through the outer collector
 * returns.
 */
package com.jallelor.sdk.sensor

class OuterResumeContinuation(
    private val outer: SafeFlowCollector,
) {
    private var result: Any? = null

    suspend fun resumeWithResult(result: Any?): Any? {
        this.result = result
        return outer.emit(null)
    }
}
