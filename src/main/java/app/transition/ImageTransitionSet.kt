package app.transition

import app.animation.TransitionBuilder
import androidx.transition.d_2

class ImageTransitionSet: TransitionBuilder<d_2>(d_2()) {}
