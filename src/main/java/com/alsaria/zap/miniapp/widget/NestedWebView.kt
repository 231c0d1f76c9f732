/*
 * A WebView that takes part in nested scrolling as a child: during single-finger vertical drags,
 * it offers each scroll delta to a nested-scrolling parent both before and after the WebView
 * scrolls. Every NestedScrollingChild call is delegated to one NestedScrollingChildHelper.
 * lastMotionY and nestedYOffset carry state across the events of one gesture, and nestedYOffset is
 * reset on ACTION_DOWN.
 */
package com.alsaria.zap.miniapp.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

import androidx.core.view.MotionEventCompat
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * A null context throws here because of the non-null assertion.
 */
internal class NestedWebView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle,
) : WebView(context!!, attrs, defStyleAttr), NestedScrollingChild {
    /**
     * The Y position of the previous event, corrected for how far the view itself moved in the
     * window.
     */
    private var lastMotionY = 0
    /**
     * The helper fills this array with how far the view moved in the window; index 1 holds the Y
     * movement.
     */
    private val scrollOffset = IntArray(2)
    /**
     * The helper fills this array with how much of the pre-scroll the parent consumed; index 1
     * holds the Y amount.
     */
    private val scrollConsumed = IntArray(2)
    /**
     * The total window shift accumulated during the current gesture; it is added back onto each
     * event so coordinates stay consistent.
     */
    private var nestedYOffset = 0
    private val nestedScrollHelper = NestedScrollingChildHelper(this)

    init {
        isNestedScrollingEnabled = true
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
    ): Boolean {
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    override fun hasNestedScrollingParent(): Boolean = nestedScrollHelper.hasNestedScrollingParent()

    override fun isNestedScrollingEnabled(): Boolean = nestedScrollHelper.isNestedScrollingEnabled

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        var result = false
        // The event is copied so that offsetLocation does not alter the caller's event.
        val event = MotionEvent.obtain(ev)
        val pointerCount = event.pointerCount
        // Multi-touch events skip the nested logic and go straight to the WebView.
        if (pointerCount > 1) {
            return super.onTouchEvent(event)
        }

        val action = MotionEventCompat.getActionMasked(event)
        if (action == MotionEvent.ACTION_DOWN) {
            nestedYOffset = 0
        }
        val y = event.y.toInt()
        // Shift the event by the distance the nested parent has scrolled during this gesture
        event.offsetLocation(0f, nestedYOffset.toFloat())

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                result = super.onTouchEvent(event)
                lastMotionY = y
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                // The delta is positive when the finger moves up: for example, a last Y of 500 and
                // a current Y of 480 give a dy of 20.
                var dy = lastMotionY - y
                var offsetY = 0
                // The parent gets the first share of the delta. If it consumes 15 of 20, dy drops
                // to 5, and the event is shifted back by the view's own window movement.
                if (dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset)) {
                    offsetY = scrollOffset[1]
                    dy -= scrollConsumed[1]
                    event.offsetLocation(0f, -scrollOffset[1].toFloat())
                    nestedYOffset += scrollOffset[1]
                }

                result = super.onTouchEvent(event)
                // Whatever dy remains after the WebView handles the event is offered to the parent
                // as unconsumed scroll.
                if (dispatchNestedScroll(0, scrollOffset[1], 0, dy, scrollOffset)) {
                    offsetY += scrollOffset[1]
                    event.offsetLocation(0f, scrollOffset[1].toFloat())
                    nestedYOffset += scrollOffset[1]
                    lastMotionY -= scrollOffset[1]
                }
                // The next move is measured from this Y less this event's window movement; for
                // example, a y of 480 with an offsetY of 15 gives 465.
                lastMotionY = y - offsetY
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                result = super.onTouchEvent(event)
                stopNestedScroll()
            }
        }

        return result
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) = nestedScrollHelper.setNestedScrollingEnabled(enabled)

    override fun startNestedScroll(axes: Int): Boolean = nestedScrollHelper.startNestedScroll(axes)

    override fun stopNestedScroll() = nestedScrollHelper.stopNestedScroll()
}
