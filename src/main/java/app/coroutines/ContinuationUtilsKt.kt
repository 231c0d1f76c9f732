/*
 * Start or resume a continuation through its interceptor. Any exception thrown while starting is
 * passed to a completion continuation and then rethrown.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

private fun Continuation<*>.resumeWithFailure(e: Throwable) {
    resumeWith(Result.failure(e))
    // Rethrows after failing the continuation, so the caller still sees the error.
    throw e
}

internal fun Continuation<Unit>.resumeWithUnit(fatalCompletion: Continuation<*>) {
    try {
        intercepted()
            .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        fatalCompletion.resumeWithFailure(e)
    }
}

/**
 * Creates the coroutine unintercepted, then dispatches its first step cancellably and passes
 * onCancellation through.
 */
internal fun <R, T> (suspend (R) -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) = try {
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
} catch (e: Throwable) {
    completion.resumeWithFailure(e)
}
