/*
 * Replaces a view's touch handling with a press-scale effect. On touch down, the view shrinks to
 * the given ratio; on cancel or release, it springs back to full size with an overshoot. A quick
 * tap clicks the view only after the spring-back ends.
 */
package com.alsaria.zap.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import java.util.Calendar

internal fun View.applyTouchScale(
    duration: Long = 200L,
    ratio: Float = 0.95f,
) {
    // The down time is captured by the listener and read on the matching ACTION_UP.
    var startTime = 0L
    setOnTouchListener { _, event ->
        val animScaleX: ObjectAnimator
        val animScaleY: ObjectAnimator
        val set = AnimatorSet()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startTime = Calendar.getInstance().timeInMillis
                animScaleX = ObjectAnimator.ofFloat(this, "scaleX", ratio)
                animScaleY = ObjectAnimator.ofFloat(this, "scaleY", ratio)
                animScaleX.duration = duration
                animScaleY.duration = duration
                set.play(animScaleX).with(animScaleY)
                set.interpolator = OvershootInterpolator()
                set.start()
            }
            // Moves are consumed without animating, so a drag keeps the view shrunk until release
            // or cancel.
            MotionEvent.ACTION_MOVE -> return@setOnTouchListener true
            MotionEvent.ACTION_CANCEL -> {
                animScaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f)
                animScaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f)
                animScaleX.duration = duration
                animScaleY.duration = duration
                set.play(animScaleX).with(animScaleY)
                set.interpolator = OvershootInterpolator()
                set.start()
            }
            MotionEvent.ACTION_UP -> {
                val MAX_CLICK_DURATION = 200
                val endTime = Calendar.getInstance().timeInMillis

                // Only a press shorter than 200 ms counts as a click. Since the listener consumes
                // every event, the view's own click handling never runs, and this listener's
                // callOnClick is the only way this listener produces a click.
                if (endTime - startTime < MAX_CLICK_DURATION) {
                    animScaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f)
                    animScaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f)
                    animScaleX.duration = duration
                    animScaleY.duration = duration
                    set.play(animScaleX).with(animScaleY)
                    set.interpolator = OvershootInterpolator()
                    set.start()
                    // The listener is added after start, but the set's end is still reported to
                    // it, and that triggers the click.
                    set.addListener(ClickOnAnimationEndListener(this))
                } else {
                    animScaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f)
                    animScaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f)
                    animScaleX.duration = duration
                    animScaleY.duration = duration
                    set.play(animScaleX).with(animScaleY)
                    set.interpolator = OvershootInterpolator()
                    set.start()
                }
            }
        }
        // Returning true for every action, including ones not handled above, keeps this view
        // receiving the rest of the gesture.
        return@setOnTouchListener true
    }
}
