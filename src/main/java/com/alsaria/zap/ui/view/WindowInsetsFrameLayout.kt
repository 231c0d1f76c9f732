package com.alsaria.zap.ui.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.util.ObjectsCompat

class WindowInsetsFrameLayout(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {
    /**
     * The last insets this view received: a Rect from fitSystemWindows or
     * WindowInsets from onApplyWindowInsets.
     */
    private var lastInsets: Any? = null

    /**
     * Stores a copy of the insets and relayouts when they change.
     * @param insets Rect
     * @returns {boolean} Always true.
     * @override
     */
    override fun fitSystemWindows(insets: Rect): Boolean {
        // A copy is taken instead of keeping the caller's Rect, and it is then updated in place.
        // This assumes lastInsets was never set to WindowInsets by onApplyWindowInsets, otherwise
        // the cast fails.
        if (!ObjectsCompat.equals(lastInsets, insets)) {
            if (lastInsets == null) {
                lastInsets = Rect(insets)
            } else {
                (lastInsets as Rect).set(insets)
            }

            // Force a relayout to re-measure this view.
            requestLayout()
        }

        return true
    }

    /**
     * @param insets WindowInsets
     * @returns {WindowInsets} Consumed insets.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Cache insets so we can dispatch them to child views
        // during onMeasure.
        if (!ObjectsCompat.equals(lastInsets, insets)) {
            lastInsets = insets
            requestLayout()
        }

        // Insets are consumed so that ancestors and siblings stop receiving them. Children get the
        // cached copy in onMeasure instead.
        return insets.consumeSystemWindowInsets()
    }

    /**
     * Dispatches the cached window insets to every child that is not gone before measuring.
     * @param widthMeasureSpec int
     * @param heightMeasureSpec int
     * @override
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The cast throws if lastInsets holds a Rect stored by fitSystemWindows.
        val wi = lastInsets as WindowInsets?
        if (wi != null) {
            for (i in 0 until childCount) {
                val childView = getChildAt(i)
                // GONE children take no layout space, so they are skipped. INVISIBLE children
                // still get the insets.
                if (childView.visibility != GONE) {
                    childView.dispatchApplyWindowInsets(wi)
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
