/*
 * TransitionBuilder bound to a new ChangeImageTransform for each instance.
 */
package app.transition

import app.animation.TransitionBuilder
import androidx.transition.ChangeImageTransform

class ImageTransitionSet: TransitionBuilder<ChangeImageTransform>(ChangeImageTransform()) {}
