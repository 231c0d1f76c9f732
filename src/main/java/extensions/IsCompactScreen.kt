package extensions

import androidx.fragment.app.Fragment

/**
 * True when the smallest screen side is under 350dp, the width below which the app's other
 * small-screen checks treat a screen as small.
 */
fun Fragment.isCompactScreen(): Boolean = resources.configuration.smallestScreenWidthDp < 350
