/*
 * Implements Finishable for an EventTracker. finish goes through the companion dispatch to
 * flushBuffer, which asks EventTracker.dispatch for the owner's ComponentRegistry, takes the flush
 * signal from that registry's buffer and passes the signal to Signal.dispatch. The companion
 * counters are shared by every BufferFinisher and only choose which branch runs, and both branches
 * make the same lookup and Signal.dispatch call.
 */
package com.jallelor.sdk.continuation

import com.jallelor.sdk.abstract_value.Signal
import com.jallelor.sdk.listeners.Finishable
import com.jallelor.sdk.state.ComponentRegistry

class BufferFinisher internal constructor(owner: EventTracker) : Finishable {

    /**
     * This is the tracker whose registry gets flushed; it is set at construction and is only read
     * after that.
     */
    private var owner: EventTracker = owner

    override fun finish() {
        dispatch(arrayOf(this), -1704581403, 1704581403, System.identityHashCode(this))
    }

    companion object {
        // Control-flow counters; the arithmetic on them only selects branches.
        private var branchSeed = 1

        private var branchCount = 0

        /**
         * args[0] must be a BufferFinisher or the cast throws; when the method completes it
         * returns null, which finish ignores.
         */
        private fun flushBuffer(args: Array<Any?>): Any? {
            val finisher = args[0] as BufferFinisher
            val seed = branchCount + 75
            branchSeed = seed % 128
            if (seed % 2 == 0) {
                val owner = finisher.owner
                val signal = (EventTracker.dispatch(
                    arrayOf(owner), -1139404477, 1139404480, System.identityHashCode(owner)
                ) as ComponentRegistry).buffer().flushSignal()
                Signal.dispatch(arrayOf(signal), 1625623900, -1625623898, System.identityHashCode(signal))
                val quotient = 11 / 0
            } else {
                val owner = finisher.owner
                val signal = (EventTracker.dispatch(
                    arrayOf(owner), -1139404477, 1139404480, System.identityHashCode(owner)
                ) as ComponentRegistry).buffer().flushSignal()
                Signal.dispatch(arrayOf(signal), 1625623900, -1625623898, System.identityHashCode(signal))
            }
            val current = branchSeed
            val next = (current and 0x55) + (current or 0x55)
            branchCount = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        /**
         * key, check and hash are not read here, so every call goes straight to flushBuffer.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, hash: Int): Any? {
            return flushBuffer(args)
        }
    }

}
