/*
 * Emits a PermissionEvent, wrapping a CameraPermissionException built from the ParseException2
 * instance, into its stateHolder's resultEvents shared flow from a suspendable block. invoke
 * creates a fresh instance and starts it. If emit suspends, for example while the shared flow's
 * buffer is full, completion returns through invokeSuspend with label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.flow2

import com.jallelor.sdk.core.exception.CameraPermissionException
import com.jallelor.sdk.events.SessionEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ParseException2Emit(
    private val this_: ParseException2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ParseException2Emit(this_, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ParseException2Emit).invokeSuspend(Result.success(Unit))

    // label 0: emits the camera permission event; label 1: resumed after the emit
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // A failed start result throws before any event is built or emitted.
                result.getOrThrow()
                val events: MutableSharedFlow<SessionEvent> = this_.stateHolder.resultEvents
                val event = SessionEvent.PermissionEvent(CameraPermissionException(this_))
                // Set before emitting so that a resume does not build or emit the event a second
                // time.
                label = 1
                val emitEvent: suspend SessionEvent.() -> Unit = events::emit
                if (emitEvent.startCoroutineUninterceptedOrReturn(event, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Rethrows a failure reported for the emit; otherwise the block finishes with Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
