/*
 * Handles an animator's end by asking the host for a Boolean. If the host answers true, nothing
 * more happens; otherwise an Animator obtained from the host is started and the host is called
 * once more. The companion counters are shared across all instances.
 */
package com.jallelor.sdk.protected_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorEndListener internal constructor(private val host: AnimatedView.AnimationHost) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        dispatch(arrayOf(this, animation), -59899680, 59899680, System.identityHashCode(this))
    }

    companion object {

        // Counters updated on every call; their parity picks the branch taken.
        private var `$flipV`: Int = 0

        private var `$threadId`: Int = 1

        /**
         * $flipV starts at 0, and each pass through the restart branch adds 78 modulo 128, so it
         * stays even. step is therefore even + 39, which is odd, and the "/ by zero" branch is not
         * taken.
         */
        private fun handleEnd(objArr: Array<Any?>): Any? {
            val anim = objArr[0] as AnimatorEndListener
            objArr[1] as Animator
            val step = `$flipV` + 39
            `$threadId` = step % 128
            val finished = AnimatedView.AnimationHost.dispatch(
                arrayOf(anim.host),
                -2145410477,
                2145410479,
                System.currentTimeMillis().toInt()
            ) as Boolean
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            // A true result ends handling here, and no animator is touched.
            if (finished) {
                `$threadId` = (`$flipV` + 67) % 128
                return null
            }
            `$flipV` = (`$threadId` + 39) % 128
            // The host must return a non-null Animator, because the cast fails on null.
            val dispatch = AnimatedView.AnimationHost.dispatch(
                arrayOf(anim.host),
                1522218881,
                -1522218864,
                System.currentTimeMillis().toInt()
            ) as Animator
            dispatch.start()
            AnimatedView.AnimationHost.dispatch(
                arrayOf(anim.host),
                -285895759,
                285895760,
                System.currentTimeMillis().toInt()
            )
            `$threadId` = (`$flipV` + 97) % 128
            `$threadId` = (`$flipV` + 67) % 128
            return null
        }

        /**
         * Every call goes to handleEnd, whatever keys are passed.
         */
        @JvmStatic
        fun dispatch(objArr: Array<Any?>, x: Int, y: Int, z: Int): Any? {
            return com.jallelor.sdk.protected_.AnimatorEndListener.handleEnd(objArr)
        }
    }
}
