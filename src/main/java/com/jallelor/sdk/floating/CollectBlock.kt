/*
 * Collects flowOwner.uiEventsFlow into a CollectBlockCollector as a two-argument suspending block,
 * written out as an explicit state machine driven by label. invoke gets a fresh instance bound to
 * the given completion from create, then starts it through invokeSuspend. If collect suspends,
 * that same instance is later resumed in state 1, where it only rethrows a failure before
 * returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.floating

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class CollectBlock(private val flowOwner: FlowOwner,
                           completion: Continuation<Any?>?
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    // 0 before collecting starts, 1 once resumed after collecting
    private var label = 0

    /**
     * Each call builds a new block, so a started instance's label is never reused; the value
     * argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val createdAdapted = CollectBlock(flowOwner,completion as Continuation<Any?>)
        return createdAdapted
    }
    override fun invoke(p1: CoroutineScope,
                               p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CollectBlock).invokeSuspend(Result.success(Unit))
    }
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // invoke always starts with success(Unit), so this throws only when a failure is
                // passed in directly.
                `$result`.getOrThrow()
                val flow = flowOwner.uiEventsFlow
                val collector = CollectBlockCollector(flowOwner)
                // Set before calling collect, so a later resume lands in branch 1 instead of
                // starting a second collection.
                label = 1
                // collect is suspending, so it is handed this block as its continuation
                @Suppress("UNCHECKED_CAST")
                val collectCall = flow::collect as (CollectBlockCollector, Continuation<Unit>) -> Any?
                if (collectCall(collector, this) === suspended) {
                    return suspended
                }
            }
            // Reached when collect resumes this block: a failed collection is rethrown here,
            // otherwise Unit is returned.
            1 -> `$result`.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
