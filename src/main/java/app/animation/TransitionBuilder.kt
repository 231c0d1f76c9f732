package app.animation

import android.animation.TimeInterpolator
import androidx.transition.Transition

/**
 * Holds a transition while callers set it up; [transition] is what goes to the TransitionManager.
 */
open class TransitionBuilder<T : Transition>(val transition: T) {

    fun setDuration(duration: Long) {
        transition.duration = duration
    }

    fun setInterpolator(interpolator: TimeInterpolator) {
        transition.interpolator = interpolator
    }
}
