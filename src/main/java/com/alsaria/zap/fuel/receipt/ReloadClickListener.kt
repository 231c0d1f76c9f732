package com.alsaria.zap.fuel.receipt

import android.view.View
import app.ui.DebouncedClickListener

class ReloadClickListener(interval: Long, private val fragment: FuelReceiptDetailsFragment) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        // Opens the reload screen via the fragment's navigator router.
        fragment.navigator.router().openReload()
    }
}
