package com.alsaria.zap.fuel.receipt

import android.view.View
import app.ui.DebouncedClickListener

class ReloadClickListener(interval: Long, private val fragment: FuelReceiptDetailsFragment) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        // Opens the reload screen (top-up) through the host activity.
        fragment.mainActivity.showTopup()
    }
}
