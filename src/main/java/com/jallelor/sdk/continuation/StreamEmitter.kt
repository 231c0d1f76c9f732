/*
 * Feeds FrameData into the frame flow of the owner tracker's ComponentRegistry, and on flush hands
 * that registry's bridge to Bridge.dispatch. Both emitFrame and flush call the companion dispatch,
 * which picks volumeProvider or closeSession from its key and check arguments. emitFrame passes
 * its own continuation down into the suspending emit, so whatever dispatch returns decides whether
 * the caller suspends. The branch counters are shared by all instances.
 */
package com.jallelor.sdk.continuation

import com.jallelor.sdk.abstract_value.Bridge
import com.jallelor.sdk.listeners.FrameAnalyzer
import com.jallelor.sdk.state.ComponentRegistry
import com.jallelor.sdk.utils.FrameData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class StreamEmitter internal constructor(owner: EventTracker) : FrameAnalyzer {

    private var owner: EventTracker = owner

    override suspend fun emitFrame(data: FrameData) {
        // The lambda's return value becomes the result of emitFrame: COROUTINE_SUSPENDED makes the
        // caller wait until the emit resumes the continuation, while Unit lets it return at once.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            dispatch(arrayOf(this, data, continuation), 757068477, -757068476, System.identityHashCode(this))
        }
    }

    override fun flush() {
        dispatch(arrayOf(this), -778606141, 778606141, System.identityHashCode(this))
    }

    companion object {
        // Control-flow counters; the arithmetic on them only selects branches.
        private var branchSeed = 1

        private var branchCount = 0

        // Emits the frame into the registry's stream, returning COROUTINE_SUSPENDED if the emit suspends.
        @Suppress("UNCHECKED_CAST")
        private fun volumeProvider(args: Array<Any?>): Any? {
            // args must hold a StreamEmitter, a FrameData and a Continuation<Unit>, in that order,
            // matching the array that emitFrame builds.
            val emitter = args[0] as StreamEmitter
            val data = args[1] as FrameData
            val continuation = args[2] as Continuation<Unit>
            // Example: with branchSeed 1, seed is 19 and mixed = -20 + 38 = 18, which is even, so
            // the path after this if runs.
            val seed = branchSeed + 18
            val mixed = seed.inv() + (seed shl 1)
            branchCount = mixed % 128
            if (mixed % 2 != 0) {
                val owner = emitter.owner
                val flow = (EventTracker.dispatch(
                    arrayOf(owner), -1139404477, 1139404480, System.identityHashCode(owner)
                ) as ComponentRegistry).stream().frameFlow()
                suspend { flow.emit(data) }.startCoroutineUninterceptedOrReturn(continuation)
                COROUTINE_SUSPENDED
                throw NullPointerException()
            }
            val owner = emitter.owner
            val flow = (EventTracker.dispatch(
                arrayOf(owner), -1139404477, 1139404480, System.identityHashCode(owner)
            ) as ComponentRegistry).stream().frameFlow()
            // startCoroutineUninterceptedOrReturn runs the emit on the current thread with
            // continuation as its completion; if the emit suspends, the continuation is resumed
            // once the emit finishes.
            val result = suspend { flow.emit(data) }.startCoroutineUninterceptedOrReturn(continuation)
            if (result === COROUTINE_SUSPENDED) {
                val count = branchCount
                val next = (count and 0x77) + (count or 0x77)
                branchSeed = next % 128
                if (next % 2 == 0) {
                    val quotient = 92 / 0
                }
                return result
            }
            // The emit finished without suspending, so Unit is returned directly and emitFrame
            // completes with no suspension.
            val unit = Unit
            val next = branchSeed + 81
            branchCount = next % 128
            if (next % 2 != 0) {
                val quotient = 19 / 0
            }
            return unit
        }

        /**
         * flush reaches this method; it looks up the registry's stream bridge, passes it to
         * Bridge.dispatch and returns null.
         */
        private fun closeSession(args: Array<Any?>): Any? {
            val emitter = args[0] as StreamEmitter
            val seed = branchSeed + 77
            branchCount = seed % 128
            if (seed % 2 != 0) {
                val owner = emitter.owner
                val bridge = (EventTracker.dispatch(
                    arrayOf(owner), -1139404477, 1139404480, System.identityHashCode(owner)
                ) as ComponentRegistry).stream().bridge()
                Bridge.dispatch(arrayOf(bridge), -121216158, 121216158, System.identityHashCode(bridge))
                val quotient = 68 / 0
            } else {
                val owner = emitter.owner
                val bridge = (EventTracker.dispatch(
                    arrayOf(owner), -1139404477, 1139404480, System.identityHashCode(owner)
                ) as ComponentRegistry).stream().bridge()
                Bridge.dispatch(arrayOf(bridge), -121216158, 121216158, System.identityHashCode(bridge))
            }
            val current = branchSeed
            branchCount = (-2 - ((current and 0x26) + (current or 0x26)).inv()) % 128
            return null
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, hash: Int): Any? {
            val notCheck = check.inv()
            // For any hash, this expression reduces to key + check. emitFrame passes 757068477 and
            // -757068476, which sum to 1, so it reaches volumeProvider; flush passes -778606141
            // and 778606141, which sum to 0, so it goes to closeSession.
            if (key * -300 + check * 302 + (key or check or hash).inv() * -301 +
                ((notCheck or hash).inv() or (hash.inv() or key).inv()) * -301 +
                ((key.inv() or hash).inv() or notCheck) * 301 != 1
            ) {
                return closeSession(args)
            }
            return volumeProvider(args)
        }
    }

}
