/*
 * Extension that plays a fade on a TextView and then replaces its text with a string resource once
 * the animation has finished.
 */
package com.ixsafen.workflow.internal.ui

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView

internal fun TextView.fadeOutAndSetText(stringRes: Int) {
    val fadeOutAnimation = AlphaAnimation(1f, 0f).apply {
        duration = 200
        // With one reversed repeat, opacity goes 1 to 0 over 200 ms, then back to 1 over another
        // 200 ms, for 400 ms in total.
        repeatCount = 1
        repeatMode = Animation.REVERSE
    }
    fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            // not used
        }

        // Runs once after both passes, resolving the resource through the view's context at that
        // moment.
        override fun onAnimationEnd(animation: Animation?) {
            text = context.getString(stringRes)
        }

        override fun onAnimationRepeat(animation: Animation?) {
            // not used
        }
    })
    startAnimation(fadeOutAnimation)
}
