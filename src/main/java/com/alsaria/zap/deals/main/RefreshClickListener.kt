package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener

class RefreshClickListener(
    interval: Long,
    private val fragment: MesraDealsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        with(fragment) {
            // Refresh acts on the content motion layout, moving it to its end state.
            binding.layoutMotion.transitionToEnd()
        }
    }
}
