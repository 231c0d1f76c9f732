package animations

import android.animation.TimeInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

object TransitionAnimations {
    /**
     * The standard easing: quick to start and slow to settle.
     */
    fun standard(): TimeInterpolator = FastOutSlowInInterpolator()
}
