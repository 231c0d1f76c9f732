/*
 * Acts as a one-argument function for an AnimatedView, turning a numeric argument into a float.
 * invoke and setScale both pack the receiver and argument into an array and call the companion
 * dispatch, whose keys choose between applyScale and updatePath. updatePath asks the view for its
 * PathShaper, has the shaper build a Path for the float, and passes that Path back to the view
 * before redrawing it. The companion counters are shared by every instance.
 */
package com.jallelor.sdk.protected_

import android.graphics.Path
import kotlin.jvm.internal.Lambda

/**
 * Rebuilds the view's path for the given value and redraws the view.
 */
internal class AnimatedViewPathUpdateLambda(private val view: AnimatedView) : Lambda<Any?>(1),
    (Any?) -> Any? {
    /**
     * The argument must be a Number, because both handlers cast it and call toFloat; any other
     * type fails with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? =
        dispatch(arrayOf(this, p1), -378568235, 378568236, System.identityHashCode(this))


    fun setScale(f: Float) {
        dispatch(arrayOf(this, f), -1351392566, 1351392566, System.identityHashCode(this))
    }

    companion object {

        // Counters updated on every call; their parity picks the branch taken.
        private var `$flipV`: Int = 0

        private var `$threadId`: Int = 1

        /**
         * Expects this lambda at index 0 of objArr and a Number at index 1. $threadId is only read
         * in this class, so it stays 1 and step is 1 + 51 = 52, which is even, so the throw below
         * is not reached.
         */
        private fun applyScale(objArr: Array<Any?>): Any? {
            val animatedViewPathUpdateLambda = objArr[0] as AnimatedViewPathUpdateLambda
            val value = objArr[1]
            val step = `$threadId` + 51
            `$flipV` = step % 128
            animatedViewPathUpdateLambda.setScale((value as kotlin.Number).toFloat())
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return kotlin.Unit
        }

        /**
         * Since $threadId stays 1, step is 1 + 99 = 100 and next is 1 + 119 = 120. Both are even,
         * so neither parity check throws and the method returns null after the redraw.
         */
        private fun updatePath(objArr: Array<Any?>): Any? {
            val animatedViewPathUpdateLambda = objArr[0] as AnimatedViewPathUpdateLambda
            val floatValue = (objArr[1] as kotlin.Number).toFloat()
            val step = `$threadId` + 99
            `$flipV` = step % 128
            val pathShaper =
                AnimatedView.dispatch(
                    arrayOf(animatedViewPathUpdateLambda.view),
                    1535822710,
                    -1535822701,
                    System.currentTimeMillis().toInt()
                ) as PathShaper?
            val path = PathShaper.dispatch(
                arrayOf(pathShaper, floatValue),
                1142318499,
                -1142318493,
                System.identityHashCode(pathShaper)
            ) as Path?
            AnimatedView.dispatch(
                arrayOf(animatedViewPathUpdateLambda.view, path),
                1449211424,
                -1449211421,
                System.currentTimeMillis().toInt()
            )
            // Redraws the view only after the new Path has been passed to it, so the next draw can
            // use that Path.
            animatedViewPathUpdateLambda.view.invalidate()
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val next = `$threadId` + 119
            `$flipV` = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        @JvmStatic
        fun dispatch(objArr: Array<Any?>, x: Int, y: Int, z: Int): Any? {
            val notX = x.inv()
            val notY = y.inv()
            val notZ = z.inv()
            val xOrY = x or y
            val zAndNotY = (y or notZ).inv()
            // The key arguments select which handler runs.
            if (x * 85 + y * 85 + ((notX or notZ).inv() or (notX or notY).inv() or (notY or notZ).inv() or (xOrY or z).inv()) * -84
                + (x or (z or notY).inv() or zAndNotY) * -84 + (xOrY.inv() or zAndNotY) * 84 != 1
            ) {
                return com.jallelor.sdk.protected_.AnimatedViewPathUpdateLambda.updatePath(objArr)
            }
            return com.jallelor.sdk.protected_.AnimatedViewPathUpdateLambda.applyScale(objArr)
        }
    }
}
