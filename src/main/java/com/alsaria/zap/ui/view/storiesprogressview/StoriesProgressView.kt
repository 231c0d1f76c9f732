package com.alsaria.zap.ui.view.storiesprogressview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of [StoryProgressBar] segments, one per story. The current segment runs; when it ends,
 * or is skipped, the listener hears of the next story, or of the end after the last one.
 */
class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    private val bars = mutableListOf<StoryProgressBar>()
    private var current = 0
    private var listener: StoriesListener? = null

    init {
        orientation = HORIZONTAL
    }

    /**
     * Lays out [count] segments with [position] as the current one; those before it show full.
     */
    fun initialize(count: Int, position: Int) {
        removeAllViews()
        bars.clear()
        repeat(count) { index ->
            val bar = StoryProgressBar(context)
            bar.setCallback(SegmentCallback())
            if (index < position) bar.completeProgress()
            bars += bar
            addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        current = position
    }

    fun setStoriesListener(listener: StoriesListener) {
        this.listener = listener
    }

    fun getProgressBar(index: Int): StoryProgressBar = bars[index]

    /**
     * Runs the current segment from its start; [paused] holds it until [resume].
     */
    fun start(paused: Boolean) {
        val bar = bars.getOrNull(current) ?: return
        if (paused) bar.startPaused() else bar.restartAnimation()
    }

    fun restart(paused: Boolean) {
        bars.getOrNull(current)?.clearProgress()
        start(paused)
    }

    fun pause() {
        bars.getOrNull(current)?.pauseAnimation()
    }

    fun resume() {
        bars.getOrNull(current)?.resumeAnimation()
    }

    fun clear() {
        bars.getOrNull(current)?.clearProgress()
    }

    /**
     * Ends the current segment at once, which moves on as a natural end does.
     */
    fun skip() {
        bars.getOrNull(current)?.skipToEnd()
    }

    /**
     * Empties the current segment and steps back to the previous one.
     */
    fun reverse() {
        if (current <= 0) return
        bars[current].clearProgress()
        current--
        bars[current].clearProgress()
        listener?.onPrev()
    }

    fun fastForward(milliseconds: Long) {
        bars.getOrNull(current)?.startAnimation(milliseconds)
    }

    fun rewind(milliseconds: Long) {
        bars.getOrNull(current)?.rewindAnimation(milliseconds)
    }

    private inner class SegmentCallback : StoryProgressBar.StoryCallback {
        override fun onStart() = Unit

        override fun onNext() = Unit

        override fun onPrevious() = Unit

        override fun onFinish(requiredTrackFinish: Boolean) {
            if (current >= bars.size - 1) {
                listener?.onComplete()
                return
            }
            current++
            listener?.onNext(requiredTrackFinish)
        }
    }

    interface StoriesListener {
        fun onNext(requiredTrackFinish: Boolean)

        fun onPrev()

        fun onComplete()
    }
}
