/*
 * Pauses the Lottie view once the animation's progress fraction reaches 0.98.
 */
package com.alsaria.zap.fuel.purchase.select

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView

/**
 * Acts on the view once the animated progress reaches 98%.
 */
internal class LottieProgressListener(private val view: LottieAnimationView) :
        ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // A null value counts as 0; for example, 0.985 times 100 truncates to 98, which pauses the
        // view.
        val progress = animation.animatedValue as Float?
        @Suppress("MagicNumber") if ((progress?.times(100))?.toInt() ?: 0 >= 98) view.pauseAnimation()
    }
}
