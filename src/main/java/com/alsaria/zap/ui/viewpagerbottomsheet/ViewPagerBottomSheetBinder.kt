/*
 * Connects a ViewPager2 to the bottom sheet that encloses it, so that each newly selected page
 * makes the sheet's behavior recompute its scrolling child. bind walks up the view tree to the
 * nearest view whose CoordinatorLayout params carry a ViewPagerBottomSheetBehavior, then registers
 * a page-change callback that also forwards page events to the optional lambdas. If no such
 * ancestor exists, nothing is registered and the lambdas are never invoked.
 */
package com.alsaria.zap.ui.viewpagerbottomsheet

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2

object ViewPagerBottomSheetBinder {
    fun bind(
        viewPager: ViewPager2,
        onPageSelected: ((Int) -> Unit)? = null,
        onPageScrollStateChanged: ((Int) -> Unit)? = null,
        onPageScrolled: ((Int, Float, Int) -> Unit)? = null,
    ) {
        val parentView = findBottomSheetParent(viewPager) ?: run {
            return
        }

        // Each call registers a new callback, so binding the same pager twice forwards every event
        // twice.
        viewPager.registerOnPageChangeCallback(
            PageChangeCallback(
                viewPager = viewPager,
                bottomSheetParent = parentView,
                onPageSelected = onPageSelected,
                onPageScrollStateChanged = onPageScrollStateChanged,
                onPageScrolled = onPageScrolled,
            ),
        )
    }

    /**
     * The view itself is checked first, then each parent in turn; the loop ends once a parent is
     * not a View, which happens at the root of the hierarchy.
     */
    private fun findBottomSheetParent(view: View?): View? {
        var current = view
        while (current != null) {
            val params = current.layoutParams
            if (params is CoordinatorLayout.LayoutParams && params.behavior is ViewPagerBottomSheetBehavior<*>) {
                return current
            }
            current = current.parent as? View
        }
        return null
    }

    private class PageChangeCallback(
        private val viewPager: ViewPager2,
        bottomSheetParent: View,
        private val onPageSelected: ((Int) -> Unit)?,
        private val onPageScrollStateChanged: ((Int) -> Unit)?,
        private val onPageScrolled: ((Int, Float, Int) -> Unit)?,
    ) : ViewPager2.OnPageChangeCallback() {

        /**
         * Looked up once, at construction; bind only builds this callback for a parent whose
         * params hold this behavior type.
         */
        private val behavior: ViewPagerBottomSheetBehavior<View> =
            ViewPagerBottomSheetBehavior.from(bottomSheetParent)

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        onPageScrolled?.invoke(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        onPageScrollStateChanged?.invoke(state)
    }

        override fun onPageSelected(position: Int) {
            // Posted to the pager's message queue so the update runs after this callback returns,
            // not while the pager is still switching pages; the caller's lambda below runs first,
            // synchronously.
            viewPager.post {
                behavior.updateScrollingChild()
            }
            onPageSelected?.invoke(position)
        }
    }
}
