/*
 * As an ImageFrameReceiver, forwards each received image frame into the frame holder of the owner
 * tracker's ComponentRegistry. attach packs itself and the frame into an array for the companion
 * dispatch, which calls attachFrame. attachFrame resolves the registry through
 * EventTracker.dispatch on the owner, gets frames().frameHolder() and hands the holder and the
 * frame to ValueHolder.dispatch. The branch counters are companion state shared by all instances,
 * and both branches make the same calls.
 */
package com.jallelor.sdk.continuation

import com.jallelor.sdk.abstract_value.ImageFrame
import com.jallelor.sdk.abstract_value.ValueHolder
import com.jallelor.sdk.listeners.ImageFrameReceiver
import com.jallelor.sdk.state.ComponentRegistry

class SessionCloser internal constructor(owner: EventTracker) : ImageFrameReceiver {

    private var owner: EventTracker = owner

    override fun attach(originator: ImageFrame) {
        // The array order matters because attachFrame casts element 0 to SessionCloser and element
        // 1 to ImageFrame.
        dispatch(arrayOf(this, originator), 1588413200, -1588413200, System.identityHashCode(this))
    }

    companion object {
        // Control-flow counters; the arithmetic on them only selects branches.
        private var branchSeed = 1

        private var branchCount = 0

        // Passes the frame to the registry's frame holder.
        private fun attachFrame(args: Array<Any?>): Any? {
            val session = args[0] as SessionCloser
            val frame = args[1] as ImageFrame
            val count = branchCount
            val masked = count and 0x2d
            // Example: with branchCount 0, masked is 0 and (0 xor 45) or 0 is 45, whose inv is
            // -46, so mixed = 0 + 46 - 1 = 45, which is odd and selects the else branch.
            val mixed = masked - ((count xor 0x2d) or masked).inv() - 1
            branchSeed = mixed % 128
            if (mixed % 2 == 0) {
                val owner = session.owner
                val holder = (EventTracker.dispatch(
                    arrayOf(owner), -1139404477, 1139404480, System.identityHashCode(owner)
                ) as ComponentRegistry).frames().frameHolder()
                ValueHolder.dispatch(arrayOf(holder, frame), -14049294, 14049294, System.identityHashCode(holder))
                val quotient = 87 / 0
            } else {
                val owner = session.owner
                val holder = (EventTracker.dispatch(
                    arrayOf(owner), -1139404477, 1139404480, System.identityHashCode(owner)
                ) as ComponentRegistry).frames().frameHolder()
                ValueHolder.dispatch(arrayOf(holder, frame), -14049294, 14049294, System.identityHashCode(holder))
            }
            val current = branchCount
            val next = ((current or 0x76) shl 1) - (current xor 0x76) - 1
            branchSeed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, hash: Int): Any? {
            return attachFrame(args)
        }
    }

}
