/*
 * Turns one tracker step into a progress event for the host's state machine, packaged as a
 * two-argument coroutine block. The public invoke casts its arguments, gets a fresh instance from
 * create, then runs invokeSuspend once; the body never suspends, so the work finishes in that
 * single call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.jallelor.sdk.floating

import android.content.Context
import androidx.core.content.ContextCompat
import com.jallelor.sdk.progress.ProgressStyle
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Pushes a progress event for one step into the host's state machine. */
internal class ProgressUpdateCoroutine(private val host: FlowHost, private val style: ProgressStyle?, private val step: Int, private val duration: Int, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    private var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)
    }

    private fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // The fresh instance from create is the one that runs, bound to the caller's continuation.
        return (create(scope, continuation) as ProgressUpdateCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ProgressUpdateCoroutine(host, style, step, duration, completion as Continuation<Any?>) as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows any failure passed in before doing work.
        result.getOrThrow()
        val context: Context = host.context
        // A null style throws here, before any event is sent.
        val color = ContextCompat.getColor(context, style!!.colorRes())
        // Fraction of steps done, counting this step: step 2 of 4 gives (2 + 1) / 4 = 0.75.
        val progress = (step + 1).toFloat() / host.progressTracker.stepCount()
        host.progressTracker.setBounds(host.progressStart.value(), host.progressEnd.value())
        // With maxProgress 10, steps 8 and above set the flag, since 8.0 >= 10 * 0.8.
        val machine = host.stateMachine
        // The last flag marks steps within the final fifth of the range.
        machine.transition(FlowHost.Event.Progress(color, progress, duration.toLong(), step.toDouble() >= host.progressTracker.maxProgress() * 0.8))
        return Unit
    }
}
