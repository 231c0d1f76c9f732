package com.alsaria.zap.ui.viewpagerbottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

/**
 * A bottom sheet behavior for a sheet that holds a ViewPager2: the view whose nested scrolling
 * drags the sheet is looked up in the page that the pager shows, not in the first page laid out.
 */
open class ViewPagerBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var sheet: WeakReference<V>? = null

    /** What the sheet's state changes and slides are reported to. */
    interface BottomSheetCallback {
        fun onStateChanged(bottomSheet: View, newState: Int)

        fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    fun addBottomSheetCallback(callback: BottomSheetCallback) {
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = callback.onStateChanged(bottomSheet, newState)

            override fun onSlide(bottomSheet: View, slideOffset: Float) = callback.onSlide(bottomSheet, slideOffset)
        })
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // The base class picks its scrolling child again on each layout, so the page's one is set after it.
        val laidOut = super.onLayoutChild(parent, child, layoutDirection)
        sheet = WeakReference(child)
        updateScrollingChild()
        return laidOut
    }

    /** Takes the scrolling view of the page now shown as the one whose nested scrolling drags the sheet. */
    fun updateScrollingChild() {
        val child = sheet?.get() ?: return
        NESTED_SCROLLING_CHILD.set(this, WeakReference(findScrollingChild(child)))
    }

    private fun findScrollingChild(view: View): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is ViewPager2) {
            val pages = view.getChildAt(0) as? RecyclerView ?: return null
            return pages.layoutManager?.findViewByPosition(view.currentItem)?.let { findScrollingChild(it) }
        }
        if (ViewCompat.isNestedScrollingEnabled(view)) return view
        if (view is ViewGroup) {
            view.children.forEach { child -> findScrollingChild(child)?.let { return it } }
        }
        return null
    }

    companion object {
        /** The base class keeps its scrolling child here and offers no way to set it. */
        private val NESTED_SCROLLING_CHILD =
            BottomSheetBehavior::class.java.getDeclaredField("nestedScrollingChildRef").apply { isAccessible = true }

        /** The behavior of [view], which must be a child of a CoordinatorLayout that has this behavior. */
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): ViewPagerBottomSheetBehavior<V> {
            val behavior = (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
            require(behavior is ViewPagerBottomSheetBehavior<*>) {
                "The view is not associated with ViewPagerBottomSheetBehavior"
            }
            return behavior as ViewPagerBottomSheetBehavior<V>
        }
    }
}
