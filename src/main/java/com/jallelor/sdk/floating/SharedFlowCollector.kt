/*
 * Collects a MutableSharedFlow of FlowEvent with a hand-written coroutine state machine, handing
 * each event to a SharedFlowEventCollector built from owner and replay. invoke makes a fresh
 * instance through create and starts invokeSuspend at label 0. That step starts collect and
 * returns COROUTINE_SUSPENDED while collection waits, so a later resume enters label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.jallelor.sdk.floating

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Coroutine body that collects the shared event flow and hands every event to [owner].
 */
internal class SharedFlowCollector(
    private val flow: MutableSharedFlow<FlowEvent>,
    private val owner: BestFrameSelector,
    private val replay: Boolean,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume point: 0 before collection starts, 1 once collect has been entered.
     */
    private var label = 0

    /**
     * The value argument is ignored, and each invoke gets its own label state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SharedFlowCollector(flow, owner, replay, completion)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as SharedFlowCollector).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // Set before collect so a resume lands in case 1 instead of restarting collection.
                label = 1
                // Calls the suspending collect directly with this coroutine as its continuation
                val collect = flow::collect as (FlowCollector<FlowEvent>, Continuation<Any?>) -> Any?
                if (collect(SharedFlowEventCollector(owner, replay), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resumed after collect suspended: rethrows its failure or finishes with Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
