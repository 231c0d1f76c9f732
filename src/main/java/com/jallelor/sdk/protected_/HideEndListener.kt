/*
 * Forwards an animator's end to its AnimatedView by calling AnimatedView.dispatch with only the
 * view. Every end event takes the same path.
 */
package com.jallelor.sdk.protected_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class HideEndListener internal constructor(private val view: AnimatedView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        dispatch(arrayOf(this, animation), -310727913, 310727913, System.identityHashCode(this))
    }

    companion object {

        // Counters updated on every call.
        private var `$flipV`: Int = 0

        private var `$threadId`: Int = 1

        /**
         * objArr must hold this listener at index 0 and an Animator at index 1, or the casts
         * throw. The counter writes do not change what the method does, and it always returns
         * null.
         */
        @JvmStatic
        fun dispatch(objArr: Array<Any?>, x: Int, y: Int, z: Int): Any? {
            val anim = objArr[0] as HideEndListener
            objArr[1] as Animator
            `$flipV` = (`$threadId` + 41) % 128
            AnimatedView.dispatch(
                arrayOf(anim.view),
                -613642243,
                613642278,
                System.currentTimeMillis().toInt()
            )
            `$threadId` = (`$flipV` + 29) % 128
            return null
        }
    }
}
