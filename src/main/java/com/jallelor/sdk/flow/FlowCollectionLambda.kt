/*
 * Runs collection of owner's emailValidFlow as a coroutine by extending the coroutine library's
 * internal SuspendLambda, which the file-level suppressions let it reference. Calling invoke
 * builds a fresh instance through create and starts its state machine with a successful Unit
 * result. At label 0 the flow is collected into a StateCollector built on owner, and label 1
 * handles the resume after a suspended collection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
internal class FlowCollectionLambda(
    private val owner: FlowHolder,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>?, Any?> {
    /**
     * Returns a new instance sharing owner, so its label starts at 0 whatever this instance's
     * state is.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FlowCollectionLambda(owner, completion)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return collectFlow(result)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<kotlin.Unit>?): Any? {
        return startCollect(p1,p2)
    }

    /**
     * Holds the state machine position: 0 before collection starts, 1 once it has been launched,
     * and any other value throws.
     */
    private var label: Int = 0

    private fun startCollect(withScope: CoroutineScope, continuation: Continuation<Unit>?): Any? {
        val s = create(withScope, continuation!!) as FlowCollectionLambda
        return s.invokeSuspend(Result.success(Unit))
    }

    private fun collectFlow(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val flow = owner.emailValidFlow
                val collector = StateCollector(owner)
                this.label = 1
                // Collects with this lambda as the continuation, so a suspended collection resumes here at label 1
                val collected = suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this)
                // COROUTINE_SUSPENDED is passed up to the caller; otherwise collection finished at
                // once and Unit is returned.
                if (collected == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> {
                result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

}
