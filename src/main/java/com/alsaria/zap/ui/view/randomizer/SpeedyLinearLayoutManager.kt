/*
 * Replaces the default smooth scrolling of a linear layout manager, so smoothScrollToPosition runs
 * a scroller whose time per pixel depends only on screen density.
 */
package com.alsaria.zap.ui.view.randomizer

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * _LinearLayoutManager_ that overrides smooth scrolling behavior. Smooth scrolling speed is
 * hardcoded to `5f / densityDpi`.
 */
class SpeedyLinearLayoutManager protected constructor() : LinearLayoutManager(null) {

    companion object {}

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val context = recyclerView.context
        val smoothScroller: RecyclerView.SmoothScroller = SmoothScroller(context)
        // The target must be set before startSmoothScroll, because the scroller searches for that
        // position once it starts.
        smoothScroller.setTargetPosition(position)
        startSmoothScroll(smoothScroller)
    }

    class SmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // This is milliseconds per pixel: at 480 dpi, 5 / 480 ≈ 0.0104 ms, so scrolling 1000
            // pixels takes about 10 ms.
            return 5f / displayMetrics.densityDpi
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return super.computeScrollVectorForPosition(targetPosition)
        }
    }

}
