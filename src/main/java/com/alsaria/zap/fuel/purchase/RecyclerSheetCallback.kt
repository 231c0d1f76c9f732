package com.alsaria.zap.fuel.purchase

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The quick-add sheet's callback: once the user drags the sheet the floating animation stops, and
 * a collapsed sheet shows its list from the first item again.
 */
internal class RecyclerSheetCallback(
    private val recyclerView: RecyclerView,
    private val fragment: FuelPurchaseFlowFragment,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> fragment.layoutAnimator?.cancel()
            BottomSheetBehavior.STATE_COLLAPSED -> recyclerView.scrollToPosition(0)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
