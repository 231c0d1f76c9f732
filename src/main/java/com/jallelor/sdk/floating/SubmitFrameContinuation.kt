@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.floating

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the locals and resume label for a suspended submitFrame call on owner.
 */
internal class SubmitFrameContinuation(
    private val owner: CaptureSession,
    `$completion`: Continuation<Any?>,
) : ContinuationImpl(`$completion`) {

    @JvmField
    var savedScope: Any? = null
    @JvmField
    var L0: Any? = null
    @JvmField
    var L1: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var suspended: Boolean = false

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`.value
        // The sign bit marks this continuation as resumed so the callee reuses it.
        this.label = this.label or Int.MIN_VALUE
        // The null and false arguments are passed because submitFrame reads its real state from
        // this continuation.
        return CaptureSession.submitFrame(owner, null, false, this as Continuation<Any?>)
    }
}
