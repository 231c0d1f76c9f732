/*
 * Holds the result and stage of a suspended EventCollectorSink call and, once resumed, passes
 * itself back to that sink's resume method; the suppressions allow subclassing the stdlib-internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.jallelor.sdk.floating

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

// Continuation for the suspending call in EventCollectorSink.
class SuspendContinuation(private val owner: EventCollectorSink, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    internal var saved: Any? = null

    internal var stage: Int = 0

    @Nullable
    public override fun invokeSuspend(@NotNull result: Result<Any?>): Any? {
        // Mark for state-machine re-entry and resume the owner.
        this.saved = result
        // Only the sign bit is set, so stage 1 becomes 0x80000001 and the low bits still carry the
        // stage number.
        this.stage = stage or Int.MIN_VALUE

        return owner.resume(null, this)
    }
}
