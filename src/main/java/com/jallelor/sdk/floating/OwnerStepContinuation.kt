@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.floating

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that re-enters [FlowHost.runStep] when resumed. */
internal class OwnerStepContinuation(private val host: FlowHost, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    /**
     * Holds a value that runStep saves before suspending and reads back after resumption.
     */
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var label: Int = 0

    var result: Result<Any?> = Result.success(null)

    /**
     * Stores the outcome so runStep can read it on re-entry; the null arguments mean the step's
     * inputs come from this continuation's saved fields.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption rather than a fresh invocation.
        label = label or Int.MIN_VALUE
        return host.runStep(null, null, null, this)
    }
}
