package fadetransition

import androidx.transition.Fade
import app.animation.TransitionBuilder

/**
 * A fade whose mode is Fade.IN (1) or Fade.OUT (2).
 */
class FadeTransitionBuilder(fadingMode: Int) : TransitionBuilder<Fade>(Fade(fadingMode))
