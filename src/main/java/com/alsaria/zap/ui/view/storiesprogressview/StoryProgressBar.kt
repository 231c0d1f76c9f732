package com.alsaria.zap.ui.view.storiesprogressview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.alsaria.zap.R

/**
 * Progress bar for a single story segment, animated over a set duration.
 */
class StoryProgressBar(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    progressDrawableResource: Int = R.drawable.story_progress_bar_view_layer_list
) : ProgressBar(context, attrs, defStyleAttr) {

    val progressDrawableResource: Int
    private var animator: ObjectAnimator? = null
    private var duration: Long = 4000
    private var started = false
    private var callback: StoryCallback? = null
    private var durationSet = false

    init {
        this.progressDrawableResource = progressDrawableResource

        // Set the look of the progress bar.
        progressDrawable = ContextCompat.getDrawable(context, progressDrawableResource)
        max = 100
        progress = 0
    }

    /**
     * Create the listener for all of our animations, and notify the callback when done.
     */
    private fun createListener(): Animator.AnimatorListener {
        return object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The started flag keeps onStart from firing again when a skip or rewind starts a
                // new animator mid-segment.
                if (!started) {
                    started = true
                    callback?.onStart()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                // Listeners are stripped on cancel so the onAnimationEnd that follows a cancel
                // does not report a natural finish.
                animation.removeAllListeners()
            }

            override fun onAnimationEnd(animation: Animator) {
                started = false
                callback?.onFinish(true)
            }

            override fun onAnimationRepeat(animation: Animator) {
                // Not needed for our cases.
            }
        }
    }

    /**
     * Let's us skip to the end or beginning of the progress.
     *
     * @param isBeginning If true, set the progress to 0. Set it to max otherwise.
     */
    private fun snapProgress(isBeginning: Boolean) {
        progress = if (isBeginning) 0 else max

        animator?.let { anim ->
            anim.cancel()
            // Reported only when an animator exists; a snap with no animation notifies nobody.
            callback?.onFinish(false)
        }
    }

    /**
     * Jump to the end of the progress.
     */
    fun skipToEnd() {
        snapProgress(false)
    }

    /**
     * Cancel the animation and stop the listener from displaying
     * the next validScreen.
     */
    fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    /**
     * Move to the next step of the story.
     *
     * @param milliseconds  The amount of time to skip.
     */
    fun startAnimation(milliseconds: Long) {
        // Reset the animator and update the story position.
        animator?.cancel()

        // A skip that would reach or pass max finishes the segment instead of starting a
        // zero-length or negative animation.
        if (progress + milliseconds >= max) {
            // If there isn't enough time left to step forward,
            // skip to the end of the current story.
            skipToEnd()
            return
        }

        callback?.onNext()
        // Progress is measured in milliseconds once setDuration has set max to the duration, so
        // skipping adds time directly to the bar position.
        progress += milliseconds.toInt()

        // Set our new values.
        animator = ObjectAnimator.ofInt(this, "progress", progress, max).also {
            // One progress unit per millisecond keeps the remaining run at the same rate as a full
            // restart: max 4000 and progress 1500 give 2500 ms.
            it.duration = (max - progress).toLong()
            it.interpolator = LinearInterpolator()
            it.addListener(createListener())
            it.start()
        }
    }

    /**
     * Pause the progress if our animation indicates that progress
     * is valid.
     */
    fun pauseAnimation() {
        animator?.pause()
    }

    /**
     * Start our animation in a paused state. Useful when we want to start
     * loading an animation once instead of loading twice.
     */
    fun startPaused() {
        restartAnimation()
        // Pausing right after start leaves the animator built and ready for resumeAnimation.
        animator?.pause()
    }

    /**
     * Resume our progress if our animation indicates that
     * progress is valid.
     */
    fun resumeAnimation() {
        animator?.resume()
    }

    /**
     * Move to the previous step of the story.
     *
     * @param milliseconds  The amount of time to skip backwards.
     */
    fun rewindAnimation(milliseconds: Long) {
        // Reset the animator and update the story position.
        animator?.cancel()

        callback?.onPrevious()

        // Rewinding past the start restarts the full segment, and clearing started lets onStart
        // fire again.
        if (progress - milliseconds <= 0) {
            progress = 0
            started = false
            restartAnimation()
            return
        }

        // Set our new values.
        val newMax = (max - progress) + milliseconds
        progress -= milliseconds.toInt()
        animator = ObjectAnimator.ofInt(this, "progress", progress, max).also {
            it.duration = newMax
            it.interpolator = LinearInterpolator()
            it.addListener(createListener())
            it.start()
        }

    }

    /**
     * Finish the progress bar, but don't hide it.
     */
    fun completeProgress() {
        progress = max
        // Listeners are removed on cancel, so no onFinish is delivered here.
        animator?.cancel()
    }

    /**
     * Reset the progress to zero and stop the running animation.
     */
    fun resetProgress() {
        snapProgress(true)
    }

    /**
     * Stop the progress animation and reset the progress to zero.
     */
    fun clearProgress() {
        progress = 0
        animator?.cancel()
    }

    fun restartAnimation() {
        // A zero or negative duration falls back to 4000 ms so the animator always has a positive
        // length.
        if (duration <= 0) duration = 4000

        animator?.cancel()
        animator = ObjectAnimator.ofInt(this, "progress", 0, max).also {
            it.duration = duration
            it.interpolator = LinearInterpolator()
            it.addListener(createListener())
            it.start()
        }
    }

    fun setCallback(callback: StoryCallback) {
        this.callback = callback
    }

    fun setDuration(duration: Long) {
        // Only the first call takes effect; later durations are ignored.
        if (!durationSet) {
            durationSet = true
            this.duration = duration
            // Max becomes the duration in milliseconds, so progress units match animation time.
            max = duration.toInt()

            // A running animation is restarted so it runs against the new max and length.
            if (animator != null) {
                cancelAnimation()
                restartAnimation()
            }
        }
    }

    /**
     * A set of callbacks that reflect the necessary behavior during different parts of the
     * progress bar animation.
     */
    interface StoryCallback {

        /**
         * Called when our animation progress starts.
         */
        fun onStart()

        /**
         * Called when the progress is skipped forward.
         */
        fun onNext()

        /**
         * Called when the progress is rewound.
         */
        fun onPrevious()

        /**
         * Called when our animation completes or exits early.
         *
         * @param requiredTrackFinish   True if the animation ran to its end. False if
         * it exited early.
         */
        fun onFinish(requiredTrackFinish: Boolean)
    }
}
