package extensions

import android.view.View

/**
 * Fades the view from its alpha to transparent over [duration] ms, then hides it (GONE), the
 * counterpart of [fadeIn].
 */
fun View.fadeOut(duration: Long = 300L) {
    animate().alpha(0f).setDuration(duration).withEndAction { visibility = View.GONE }.start()
}
