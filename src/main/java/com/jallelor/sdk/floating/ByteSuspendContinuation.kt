@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.floating

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl and Result.value are internal to the standard library.
internal class ByteSuspendContinuation(
    private val owner: FrameCollectorSink,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Label records the suspension point; the high bit set below distinguishes resumption from a
     * fresh call.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    /**
     * The continuation stores the resumed value and re-enters dispatch with itself as the last
     * argument, so the suspended call resumes from its saved label.
     */
    override fun invokeSuspend(data: Result<Any?>): Any? {
        this.result = data.value
        // The high bit marks the call as a resumption of the suspended function.
        this.label = label or Int.MIN_VALUE
        return FrameCollectorSink.dispatch(
            arrayOf<Any?>(owner, null, this),
            -479070394,
            479070394,
            System.identityHashCode(owner)
        )
    }
}
