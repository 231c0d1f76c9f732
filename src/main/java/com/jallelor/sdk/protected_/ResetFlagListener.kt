/*
 * When an animator ends, calls AnimatedView.dispatch with the view and false. Each end event runs
 * the same steps.
 */
package com.jallelor.sdk.protected_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ResetFlagListener internal constructor(private val view: AnimatedView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        dispatch(arrayOf(this, animator), 595980040, -595980040, System.identityHashCode(this))
    }

    companion object {

        // Counters updated on every call.
        private var `$flipV`: Int = 0

        private var `$threadId`: Int = 1

        /**
         * Checks that index 0 holds this listener type and index 1 an Animator before calling the
         * view; a wrong type throws ClassCastException. The counter writes leave the result
         * unchanged, and it always returns null.
         */
        @JvmStatic
        fun dispatch(objArr: Array<Any?>, x: Int, y: Int, z: Int): Any? {
            val resetFlagListener = objArr[0] as ResetFlagListener
            objArr[1] as Animator
            `$flipV` = (`$threadId` + 69) % 128
            AnimatedView.dispatch(
                arrayOf(resetFlagListener.view, false),
                -2112489107,
                2112489144,
                System.currentTimeMillis().toInt()
            )
            `$flipV` = (`$threadId` + 79) % 128
            return null
        }
    }
}
