/*
 * Supplies a suspending three-argument callable over a camera state and a config provider that
 * finishes at once without suspending. The file-level suppressions permit Kotlin's internal
 * coroutine classes and the unchecked continuation cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.jallelor.sdk.floating

import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.config.ConfigProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

// Three-argument suspend function that ignores both values and yields Unit.
internal class FlowCollectLambda(
    continuation: Continuation<Unit>?
) : SuspendLambda(3, continuation as Continuation<Any?>?),
    Function3<CameraState2?, ConfigProvider?, Continuation<Unit>?, Any?> {

    private var label: Int = 0

    override fun invoke(p1: CameraState2?, p2: ConfigProvider?, p3: Continuation<Unit>?): Any? {
        // Each call runs on a fresh instance bound to the caller's continuation.
        val flowCollectLambda = FlowCollectLambda(continuation = p3)
        return flowCollectLambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed result; otherwise yields Unit.
        result.getOrThrow()
        return Unit
    }
}
