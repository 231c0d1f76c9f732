package changetransition

import androidx.transition.TransitionSet
import app.animation.TransitionBuilder

/**
 * A set that runs the transitions added to it, together unless its ordering is changed.
 */
class ChangeTransitionBuilder : TransitionBuilder<TransitionSet>(TransitionSet())
