/*
 * Emits one event to the host's event flow from a two-argument suspend lambda driven by a label.
 * invoke builds a fresh instance with create and runs it from label 0, which wraps the captured
 * state in a FlowEvent and starts the emit. If the emit suspends, that instance is resumed later
 * at label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.floating

import com.jallelor.sdk.doubles.CaptureState
import com.jallelor.sdk.events.EventWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class EmitLambda(
    private val owner: FlowHost,
    private val source: CaptureState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * 0 before the emit starts, 1 while it is pending; any other value makes invokeSuspend throw.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        EmitLambda(owner, source, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        invokeScope(p1 as CoroutineScope, p2 as Continuation<Unit>?)

    /**
     * A null continuation throws here, and running a new instance leaves this one's label at 0.
     */
    private fun invokeScope(scope: CoroutineScope, continuation: Continuation<Unit>?): Any? =
        (create(scope, continuation!!) as EmitLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val flow = owner.eventFlow()
                val event = EventWrapper.FlowEvent(source)
                // Set before the emit starts so that a resume after suspension lands in state 1.
                label = 1
                // resumes this lambda at state 1 if the emit suspends
                val emitted = suspend {
                    (flow as kotlinx.coroutines.flow.MutableSharedFlow<com.jallelor.sdk.events.EventWrapper.FlowEvent>)
                        .emit(event)
                }.startCoroutineUninterceptedOrReturn(this)
                if (emitted === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
