/*
 * A ProgressBar whose progress is animated by an ObjectAnimator on the "progress" property, so a
 * story segment fills linearly and can pause, resume, skip forward or rewind. The shared listener
 * turns animator start and end into callback events, and the running flag keeps onStart from
 * firing again when an animator is swapped mid-segment. After setDuration, max equals the duration
 * in milliseconds, so one progress unit is one millisecond.
 */
package com.alsaria.zap.ui.view.storiesprogressview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.dorvobex.mobile.R

class PausableProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val progressDrawableResource: Int = R.drawable.video_progress_background
) : ProgressBar(context, attrs, defStyleAttr) {

    private var duration: Long = 4000L

    private var running: Boolean = false
    /**
     * Makes setDuration take effect only on its first call; later calls return without changing
     * anything.
     */
    private var durationSet: Boolean = false
    private var callback: ProgressCallback? = null
    private var animator: ObjectAnimator? = null

    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            this@PausableProgressBar.running = false
            callback?.onFinish(true)
        }

        // Cancelling an Animator also fires onAnimationEnd, so dropping the listeners here keeps a
        // cancelled animation from reporting onFinish(true).
        override fun onAnimationCancel(animation: Animator) {
            animation.removeAllListeners()
        }

        override fun onAnimationStart(animation: Animator) {
            // After a cancel, running stays true, so the animators started by advance or rewind do
            // not fire onStart again.
            if (this@PausableProgressBar.running) return
            this@PausableProgressBar.running = true
            callback?.onStart()
        }
    }

    fun setDuration(duration: Long) {
        if (durationSet) return
        durationSet = true
        this.duration = duration
        // For example, setDuration(5000) gives max 5000, so advance(1000) skips one second of the
        // segment.
        max = duration.toInt()
        // A bar that has already run restarts at the new length; start cancels the old animator.
        if (animator != null) {
            start()
        }
    }

    fun setCallback(callback: ProgressCallback) {
        this.callback = callback
    }

    fun start() {
        duration.takeIf { it > 0 } ?: run {
            duration = 4000
        }
        animator?.cancel()
        // Without setDuration, max is still 100 from init, so 100 units are spread across the 4000
        // ms default.
        animator = ObjectAnimator.ofInt(this, "progress", 0, max).apply {
            duration = this@PausableProgressBar.duration
            interpolator = LinearInterpolator()
            addListener(animatorListener)
            start()
        }
    }

    fun startPaused() {
        start()
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    fun pause() {
        animator?.pause()
    }

    fun clear() {
        progress = 0
        animator?.cancel()
    }

    fun reset() {
        stopAt(false)
    }

    fun complete() {
        stopAt(true)
    }

    fun rewind(duration: Long) {
        animator?.cancel()
        callback?.onPrevious()
        // For example, progress 800 with rewind(1000) restarts from 0, and clearing running lets
        // onStart fire again.
        if (progress - duration <= 0) {
            progress = 0
            running = false
            start()
            return
        }

        // For example, max 5000, progress 3000 and rewind(1000) give progress 2000, with 3000 ms
        // left to animate.
        val resultDuration = (max - progress + duration)
        progress -= duration.toInt()
        animator = ObjectAnimator.ofInt(this, "progress", progress, max).apply {
            this.duration = resultDuration
            interpolator = LinearInterpolator()
            addListener(animatorListener)
            start()
        }
    }

    fun advance(duration: Long) {
        animator?.cancel()
        // progress未到达最大值
        if (progress + duration < max) {
            callback?.onNext()
            progress += duration.toInt()
            animator = ObjectAnimator.ofInt(this, "progress", progress, max).apply {
                this.duration = (max - progress).toLong()
                interpolator = LinearInterpolator()
                addListener(animatorListener)
                start()
            }
        } else complete()
    }

    private fun stopAt(isMax: Boolean) {
        progress = if (isMax) max else 0
        // onFinish(false) is sent only if an animator was ever created.
        animator?.run {
            cancel()
            callback?.onFinish(false)
        }
    }

    init {
        progressDrawable = ContextCompat.getDrawable(context, progressDrawableResource)
        max = 100
        progress = 0
    }

    interface ProgressCallback {
        /**
         * 动画正式开始的回调。
         */
        fun onStart()

        /**
         * 当前动画画到下一段的时候
         */
        fun onNext()

        /**
         * 动画画到上一段的时候
         */
        fun onPrevious()

        /**
         * @param requiredTrackFinish 动画自然结束时为 true，由 reset()/complete() 停止时为 false
         */
        fun onFinish(requiredTrackFinish: Boolean)
    }
}
