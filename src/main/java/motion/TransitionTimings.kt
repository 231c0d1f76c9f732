package motion

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * Duration and easing of a transition, in the two speeds the order screen asks for.
 */
class TransitionTimings(val duration: Long, val interpolator: Interpolator) {
    companion object {
        // Guess: the short and the standard durations of Material motion, with its standard easing
        fun quick() = TransitionTimings(150L, FastOutSlowInInterpolator())

        fun standard() = TransitionTimings(300L, FastOutSlowInInterpolator())
    }
}
