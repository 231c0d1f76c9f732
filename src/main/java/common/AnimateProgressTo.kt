package common

import android.animation.ObjectAnimator
import android.widget.ProgressBar

/**
 * Moves the bar's progress to [progress] in a short animation, so the progress listeners see each
 * step as if the user had dragged it.
 */
fun ProgressBar.animateProgressTo(progress: Int, durationMs: Long = 300L) {
    ObjectAnimator.ofInt(this, "progress", this.progress, progress)
        .setDuration(durationMs)
        .start()
}
