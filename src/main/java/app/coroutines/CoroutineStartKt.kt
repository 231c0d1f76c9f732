// Relies on internal declarations of kotlin and kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs the block's first step on the current thread with the completion's thread context
 * installed, and restores the old context even on exception. A result or exception produced
 * without suspending goes straight to the completion; after a suspension, the resumed coroutine
 * completes it later.
 */
internal fun <R, T> (suspend (R) -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    // The continuation returned here, not the raw completion, receives every result and failure
    // below.
    probeCoroutineCreated(completion).let { probeCompletion ->
        val result = try {
            val context = completion.context
            val oldValue = updateThreadContext(context, null)
            try {
                startCoroutineUninterceptedOrReturn(receiver, probeCompletion)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            probeCompletion.resumeWith(Result.failure(e))
            return
        }
        if (result !== COROUTINE_SUSPENDED) probeCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs block undispatched in this scope coroutine. It returns the value if the block finishes
 * without suspending and no children are still running; otherwise it returns COROUTINE_SUSPENDED.
 * A thrown exception becomes CompletedExceptionally, so makeCompletingOnce records it like any
 * other result.
 */
internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend (R) -> T): Any? {
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // Children are still running, so the final state is not ready yet and the caller suspends.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    return when (state) {
        is CompletedExceptionally -> throw state.cause
        else -> state.unboxState()
    }
}

internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturnWithTimeout(
    receiver: R,
    block: suspend (R) -> T
): Any? {
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    return when (state) {
        is CompletedExceptionally -> {
            val cause = state.cause
            // When the final state is a timeout raised by this same coroutine, the block's own
            // outcome wins: its exception is thrown or its value returned. Any other cause is
            // rethrown.
            if (cause is TimeoutCancellationException && cause.coroutine === this) {
                when (result) {
                    is CompletedExceptionally -> throw result.cause
                    else -> result
                }
            } else {
                throw cause
            }
        }
        else -> state.unboxState()
    }
}
