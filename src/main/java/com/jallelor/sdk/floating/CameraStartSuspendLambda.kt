@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.floating

import com.jallelor.sdk.cameray.CameraHandle
import com.jallelor.sdk.config.CaptureRequest2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// SuspendLambda and Result.throwOnFailure are internal to the standard library.
internal class CameraStartSuspendLambda(
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<CameraHandle, CaptureRequest2, Continuation<Unit>, Any?> {

    // The arguments are not used; a fresh instance is run and completes with Unit.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(camera: CameraHandle, request: CaptureRequest2, completion: Continuation<Unit>): Any? =
        CameraStartSuspendLambda(completion as Continuation<Any?>).invokeSuspend(Result.success(Unit))

    /**
     * A failed resume result is rethrown here before anything else, so an exception delivered to
     * the lambda propagates to the caller instead of being swallowed.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // Unit is returned directly rather than a suspension marker, so the call never suspends
        // and completes synchronously.
        return Unit
    }
}
