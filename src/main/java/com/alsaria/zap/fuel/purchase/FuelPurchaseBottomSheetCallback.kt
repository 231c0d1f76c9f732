package com.alsaria.zap.fuel.purchase

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Attached to the sheet's list on tablets, where the sheet starts collapsed: a touch that starts
 * on the list keeps the sheet from taking over the gesture, so the list scrolls by itself.
 */
internal class FuelPurchaseBottomSheetCallback : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            rv.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}
