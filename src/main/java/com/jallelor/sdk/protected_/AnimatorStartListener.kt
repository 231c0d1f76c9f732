/*
 * Connects an animator's start and cancel callbacks to an AnimationHost, and dispatch picks one of
 * two handlers from its keys. handleStart asks the host for its current ValueAnimator and cancels
 * it if one is returned. runAnimations gets a ValueAnimator from the host using the state's a,
 * hands it back to the host, then reads the host's animator and starts it. The companion counters
 * are shared by every instance.
 */
package com.jallelor.sdk.protected_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import kotlin.jvm.internal.J_2

class AnimatorStartListener internal constructor(
    private val host: AnimatedView.AnimationHost,
    private val state: J_2
) :
    AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        dispatch(arrayOf(this, animation), 586620991, -586620991, System.identityHashCode(this))
    }

    /**
     * Rebuilds the host's animator from the current state and starts it.
     */
    override fun onAnimationCancel(animation: Animator) {
        dispatch(arrayOf(this, animation), 1105790512, -1105790511, System.identityHashCode(this))
    }

    companion object {

        // Counters updated on every call; their parity picks the branch taken.
        private var `$flipV`: Int = 0

        private var `$threadId`: Int = 1

        /**
         * A null result from the host skips the cancel, and a non-null result must be a
         * ValueAnimator or the cast fails. Between calls $flipV stays even and $threadId odd, so
         * step is even + 99, which is odd, and the throw is skipped.
         */
        private fun handleStart(objArr: Array<Any?>): Any? {
            val animatorStartListener = objArr[0] as AnimatorStartListener
            objArr[1] as Animator
            `$threadId` = (`$flipV` + 93) % 128
            AnimatedView.AnimationHost.dispatch(
                arrayOf(animatorStartListener.host),
                827830760,
                -827830748,
                System.currentTimeMillis().toInt()
            )?.let {
                it as ValueAnimator
                val step = `$flipV` + 99
                `$threadId` = step % 128
                it.cancel()
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }
            `$flipV` = (`$threadId` + 5) % 128
            return null
        }

        /**
         * $flipV is even on entry, so $threadId becomes odd and step is odd + 41, which is even,
         * so the method returns null. For example, with $flipV at 0, $threadId is 125, step is 166
         * and $flipV ends at 38.
         */
        private fun runAnimations(objArr: Array<Any?>): Any? {
            val animatorStartListener = objArr[0] as AnimatorStartListener
            objArr[1] as Animator
            `$threadId` = (`$flipV` + 125) % 128
            val host = animatorStartListener.host
            // This host call may return null; the result is handed to the host unchanged.
            val dispatch = AnimatedView.AnimationHost.dispatch(
                arrayOf(host, (animatorStartListener.state).a),
                -1987917358,
                1987917363,
                System.currentTimeMillis().toInt()
            ) as ValueAnimator?
            AnimatedView.AnimationHost.dispatch(
                arrayOf(host, dispatch),
                -1422385766,
                1422385769,
                System.currentTimeMillis().toInt()
            )
            // This read happens after the hand-off above, and a null result skips the start.
            AnimatedView.AnimationHost.dispatch(
                arrayOf(animatorStartListener.host),
                827830760,
                -827830748,
                System.currentTimeMillis().toInt()
            )?.let {
                it as ValueAnimator
                `$flipV` = (`$threadId` + 91) % 128
                it.start()
                `$flipV` = (`$threadId` + 89) % 128
            }
            val step = `$threadId` + 41
            `$flipV` = step % 128
            if (step % 2 == 0) {
                return null
            }
            throw NullPointerException()
        }

        @JvmStatic
        fun dispatch(objArr: Array<Any?>, x: Int, y: Int, z: Int): Any? {
            val xAndNotY = (x.inv() or y).inv()
            val notY = y.inv()
            // The key arguments select which handler runs.
            if (x * 450 + y * -448 + ((notY or x or z).inv() or xAndNotY) * 449 + xAndNotY * -1347
                + ((x or (notY or z.inv())).inv() or xAndNotY) * 449 != 1
            ) {
                return com.jallelor.sdk.protected_.AnimatorStartListener.handleStart(objArr)
            }
            return com.jallelor.sdk.protected_.AnimatorStartListener.runAnimations(objArr)
        }
    }
}
