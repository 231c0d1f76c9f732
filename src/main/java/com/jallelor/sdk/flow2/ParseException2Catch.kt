/*
 * Awaits ConfigFlags.awaitConfig inside a suspendable block and passes the resulting FrameResult
 * to the ParseException2 instance through setSession. invoke builds a fresh instance through
 * create and starts it with a success result. If the await suspends, the awaited value later
 * arrives through invokeSuspend with label 1, and savedOuter carries the instance across that gap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.flow2

import com.jallelor.sdk.ConfigFlags
import com.jallelor.sdk.FrameResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ParseException2Catch(
    private val this_: ParseException2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume state: 0 before the await starts, 1 once it has been started; any other value makes
     * invokeSuspend throw.
     */
    private var label = 0

    // Keeps the outer instance across the suspension point
    private var savedOuter: ParseException2? = null

    /**
     * Each call returns a new object with label 0, so repeated starts never share resume state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ParseException2Catch(this_, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ParseException2Catch).invokeSuspend(Result.success(Unit))

    // label 0: first run, waits for the config; label 1: resumed with the awaited config
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val outer: ParseException2
        val session: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                outer = this_
                savedOuter = outer
                // Set before starting the await so that a later resume takes the label-1 branch.
                label = 1
                val awaitConfig: suspend () -> FrameResult = ConfigFlags::awaitConfig
                session = awaitConfig.startCoroutineUninterceptedOrReturn(this)
                if (session === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                outer = savedOuter!!
                // Rethrows a failure of the await here, so setSession is skipped.
                session = result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both paths meet here; a value that is not a FrameResult fails this cast with
        // ClassCastException.
        outer.setSession(session as FrameResult)
        return Unit
    }
}
