@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.floating

import android.util.Size
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// SuspendLambda and Result.throwOnFailure are internal to the standard library.
internal class SizeSuspendLambda(
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Unit, Size, Continuation<Unit>, Any?> {

    // The arguments are not used; a fresh instance is run and completes with Unit.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(unit: Unit, size: Size, completion: Continuation<Unit>): Any? =
        SizeSuspendLambda(completion as Continuation<Any?>).invokeSuspend(Result.success(Unit))

    /**
     * A failed resume result is rethrown first, so the caller sees the exception rather than a
     * normal Unit completion.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // Returning Unit, never the suspension marker, means the caller continues at once without
        // waiting.
        return Unit
    }
}
