package fade

import androidx.transition.Fade

/**
 * Holds a fade transition in the given mode (Fade.IN or Fade.OUT) for its caller to target views.
 */
class FadeBuilder(mode: Int) {
    val transition = Fade(mode)
}
