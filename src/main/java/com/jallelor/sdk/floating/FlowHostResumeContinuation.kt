@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.floating

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that re-enters [FlowHost.awaitResume] when resumed. */
internal class FlowHostResumeContinuation(private val host: FlowHost, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    /**
     * The high bit is set on resume; the lower bits record where awaitResume suspended.
     */
    @JvmField
    var label: Int = 0

    var result: Result<Any?> = Result.success(null)

    /**
     * Keeps the result for awaitResume to inspect once it sees the resumption bit in label.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption rather than a fresh invocation.
        label = label or Int.MIN_VALUE
        return host.awaitResume(this)
    }
}
