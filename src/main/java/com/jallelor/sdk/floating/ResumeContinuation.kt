// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.floating

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation(
    private val host: CameraSession,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    /**
     * Records where the suspended function resumes; the sign bit marks a resumption.
     */
    internal var label: Int = 0

    internal var result: Any? = null

    internal var l0: Any? = null

    internal var l1: Any? = null

    /**
     * These fields keep local state alive across suspension points.
     */
    internal var scratch: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the continuation as resumed before re-entering the suspend function
        label = label or Int.MIN_VALUE
        // Re-enters restart with this continuation, which reuses these fields.
        return host.restart(null, this)
    }
}
