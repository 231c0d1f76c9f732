/*
 * When an animation starts, runs the supplied callback, switches a Paint taken from the frame to
 * FILL_AND_STROKE, then makes one more dispatch call on the frame whose result is dropped, in that
 * order.
 */
package com.jallelor.sdk.protected_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Paint

class FillStyleAnimationListener internal constructor(private val startAction: () -> Unit, private val view: ImageFrame) :
    AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        startAction.invoke()
        // Frame members are reached through its keyed static dispatcher.
        (ImageFrame.dispatch(arrayOf<Any?>(view), 1416654798, -1416654778, System.currentTimeMillis().toInt()) as Paint)
            .setStyle(Paint.Style.FILL_AND_STROKE)
        ImageFrame.dispatch(arrayOf<Any?>(view), -1601609672, 1601609701, System.currentTimeMillis().toInt())
    }
}
