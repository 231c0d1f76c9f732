/*
 * Shows one line of text that, when wider than its scroll container, scrolls horizontally in an
 * endless loop after a two second pause. prepareTicker decides whether scrolling is needed,
 * startTicker builds the animator and schedules it on the main thread, and each frame moves the
 * scroll view. stopTicker, setText and detaching reset the scroll and indicators.
 */
package com.alsaria.zap.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.ScrollableTabsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.DebouncedClickListener

/**
 * Mostly to add scrolling for long text.
 */
class TickerView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttrs: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttrs) {
    private val binding = ScrollableTabsBinding.inflate(LayoutInflater.from(context), this, true)
    private var animator: ValueAnimator? = null
    private var running: Boolean = false

    private var job: Job? = null
    /**
     * The loop lasts textWidth * msPerPixel milliseconds, so with 7 a 300 px text takes 2100 ms
     * per pass.
     */
    private var msPerPixel: Long = 0
    private var clickListener: (() -> Unit)? = null

    init {
        msPerPixel = 7
        listOf(binding.firstTabText, binding.secondTabText).forEach {
            it.setOnClickListener(
                TickerClickListener(
                    800,
                    this,
                )
            )
        }
    }

    private fun prepareTicker(): Boolean {
        val text = binding.firstTabText.text.toString()
        // Width the full string needs when drawn with this view's paint.
        val textWidth = binding.firstTabText.paint.measureText(text).toInt()

        val maxAllowed = binding.scrollView.width

        // A zero container width means layout has not happened yet, so no scrolling is set up.
        if (maxAllowed != 0 && textWidth > maxAllowed) {
            binding.secondTabText.text = text
            binding.secondTabText.isVisible = true
            return true
        } else {
            binding.secondTabText.text = ""
            binding.secondTabText.isGone = true
        }

        return false
    }

    fun startTicker() {
        val textWidth = binding.firstTabText.width

        // Does nothing while already running, when the text fits, or before the first text view
        // has a width.
        if (!running && prepareTicker() && textWidth != 0) {
            stopTicker()
            animator = ValueAnimator.ofInt(0, textWidth).apply {
                duration = textWidth * msPerPixel
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE

                addUpdateListener (
                    {
                        onScrollUpdate(textWidth, it)
                    }
                )
            }
            job?.cancel()

            // Until this delayed block runs, running stays false, so only a forced stopTicker
            // cancels the pending job.
            job = CoroutineScope(Dispatchers.Main).launch {
                // 2 sec delays before animation starts
                delay(2000)
                binding.firstIndicator.isVisible = true
                binding.secondIndicator.isVisible = true

                animator?.start()
                running = true
            }
        }
    }

    private fun onScrollUpdate(textWidth: Int, anim: ValueAnimator) {
        // The value goes from 0 to textWidth, so one pass scrolls exactly one text width before
        // repeating.
        val scrollX = anim.animatedValue as Int
        binding.scrollView.scrollTo(scrollX, 0)
        if (scrollX >= textWidth) {
            // Jump back to the start once the whole text width has scrolled
            binding.scrollView.scrollTo(0, 0)
        }
    }

    fun stopTicker(isForceStop: Boolean = false) {
        if (running || isForceStop) {
            job?.cancel()
            animator?.cancel()

            binding.scrollView.scrollTo(0, 0)
            binding.firstIndicator.isGone = true
            binding.secondIndicator.isGone = true
            running = false
        }
    }

    override fun onDetachedFromWindow() {
        stopTicker(true)
        super.onDetachedFromWindow()
    }

    fun setOnDebouncedClickListener(callback: () -> Unit) {
        this.clickListener = callback
    }

    fun setText(charSequence: String?) {
        // Identical non-null text leaves the ticker as is, while any change force-stops it, so
        // startTicker must be called again.
        if (charSequence != null && charSequence == binding.firstTabText.text) {
            return
        }
        binding.firstTabText.text = charSequence
        binding.secondTabText.text = ""
        binding.secondTabText.isGone = true
        stopTicker(true)
    }

    private class TickerClickListener(
        interval: Long,
        val tickerView: TickerView,
    ) : DebouncedClickListener(interval) {
        /**
         * Both text views share this listener with an interval of 800, and it forwards to the
         * callback from setOnDebouncedClickListener if one is set.
         */
        override fun onDebouncedClick(view: View) {
            tickerView.clickListener?.invoke()
        }
    }
}
