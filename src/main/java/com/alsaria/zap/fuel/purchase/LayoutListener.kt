package com.alsaria.zap.fuel.purchase

import android.view.View
import android.view.ViewTreeObserver

/**
 * Waits until [observedView] has been measured, then removes itself, shows [sheet] (laid out
 * INVISIBLE so it has its size) and starts the fragment's floating animation on it.
 */
internal class LayoutListener(
    private val observedView: View,
    private val sheet: View,
    private val fragment: FuelPurchaseFlowFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (observedView.measuredWidth <= 0 || observedView.measuredHeight <= 0) return
        observedView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        sheet.visibility = View.VISIBLE
        fragment.layoutAnimator?.start()
    }
}
