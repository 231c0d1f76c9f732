package transitionset

import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionSet
import motion.TransitionTimings

/**
 * Holds a transition set that its caller fills, with the timing and end listener it applies.
 */
class TransitionSetBuilder {
    val transition = TransitionSet()

    fun applyTiming(timings: TransitionTimings) {
        transition.duration = timings.duration
        transition.interpolator = timings.interpolator
    }

    fun Transition.addTransitionListener(onEnd: (Transition) -> Unit) {
        addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) = onEnd(transition)
        })
    }
}

/**
 * Holds a change-bounds transition for its caller to add to a set.
 */
class ChangeBoundsBuilder {
    val transition = ChangeBounds()
}
