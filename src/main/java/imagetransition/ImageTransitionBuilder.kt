package imagetransition

import androidx.transition.ChangeImageTransform

/**
 * Holds the transition that animates an image view's content from one image to the next.
 */
class ImageTransitionBuilder {
    val transition = ChangeImageTransform()
}
