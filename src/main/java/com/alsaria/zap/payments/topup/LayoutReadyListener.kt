/*
 * Global-layout listener that waits for a non-zero measured width and height, then tells the view
 * model that layout is complete.
 */
package com.alsaria.zap.payments.topup

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class LayoutReadyListener(
    private val view: View,
    private val fragment: TopupSelectAmountFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Removing itself here sets the flag once, not on every later layout pass.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val recyclerView = view as RecyclerView
            fragment.viewModel.setLayoutCompleted(completed = true)
        }
    }
}
