/*
 * An Animator listener that clicks the given view when an animation ends, which Android also
 * reports after a cancel; the other callbacks do nothing.
 */
package com.alsaria.zap.utils

import android.animation.Animator
import android.view.View

internal class ClickOnAnimationEndListener(private val view: View) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        view.callOnClick()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
