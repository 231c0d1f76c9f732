/*
 * Transition that slides a view horizontally between two fractions of its own width over a fixed
 * duration. It stores translationX under one key at both capture points, but createAnimator does
 * not read those stored values.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues

class TranslationSlideTransition internal constructor(
    private val startFraction: Float,
    private val endFraction: Float,
    private val duration: Long
) : Transition() {

    private fun putTranslation(transitionValues: TransitionValues) {
        transitionValues.values["translation"] = transitionValues.view.translationX
    }

    override fun captureStartValues(transitionValues: TransitionValues) = putTranslation(transitionValues)

    override fun captureEndValues(transitionValues: TransitionValues) = putTranslation(transitionValues)

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // When the view has no start or no end capture, no animator is returned and that view is
        // not animated.
        if (startValues == null || endValues == null) return null
        val view = endValues.view
        // Width is read when the animator is created: with width 400, startFraction 1f and
        // endFraction 0f the view moves from 400 to 0 px, while a zero-width view does not move.
        val start = view.width * startFraction
        val end = view.width * endFraction
        return ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_X,
            start,
            end
        ).also { animator ->
            animator.duration = duration
        }
    }
}
