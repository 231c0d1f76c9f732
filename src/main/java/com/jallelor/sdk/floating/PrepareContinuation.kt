/*
 * Keeps the suspended state of FlowHost.prepare in one slot, a label and the last result. On
 * resume it stores the result, marks the label and calls prepare again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.floating

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PrepareContinuation(
    private val owner: FlowHost,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    internal var `L$0`: Any? = null
    internal var label = 0
    internal var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit tells the host that this continuation is being resumed
        label = label or Int.MIN_VALUE
        return owner.prepare(this)
    }
}
