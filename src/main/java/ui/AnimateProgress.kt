package ui

import android.animation.ObjectAnimator
import android.widget.ProgressBar

/**
 * Fills the bar from empty to full over [duration] ms. The animator is kept in the bar's tag, so a
 * caller can cancel it while it runs.
 */
fun ProgressBar.animateProgress(duration: Long) {
    val animator = ObjectAnimator.ofInt(this, "progress", 0, max).setDuration(duration)
    tag = animator
    animator.start()
}
