@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.floating

import com.jallelor.sdk.config.CaptureResult2
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that hands the session's pending [CaptureResult2], if there is one,
 * to its dispatcher.
 */
internal class FrameSubmitLambda(
    private val sessionRef: CaptureSession,
    `$completion`: Continuation<Any?>,
) : SuspendLambda(2, `$completion`), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    public override fun create(value: Any?, `$completion`: Continuation<*>): Continuation<Unit> {
        return FrameSubmitLambda(sessionRef, `$completion` as Continuation<Any?>)
    }
    public override operator fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // Each invocation builds a fresh instance through create, so state is never shared between
        // runs.
        return (create(p1, p2) as FrameSubmitLambda).invokeSuspend(Result.success(Unit))
    }
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // A failed resume result is rethrown here, so a cancelled or failed caller never reads the
        // pending result.
        `$result`.throwOnFailure()
        val result = CaptureSession.getPendingResult(sessionRef)
        // Nothing is dispatched when the session has no pending result, and the lambda still
        // completes with Unit.
        result?.let { CaptureResult2.dispatch(arrayOf(it), 626556141, -626556131, System.identityHashCode(it)) }
        return Unit
    }
}
