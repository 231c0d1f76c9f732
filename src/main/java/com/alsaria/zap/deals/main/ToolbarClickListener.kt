/*
 * Debounced click listener that asks the fragment to quick-launch the reward, with "toolbar" as
 * the click source.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener

class ToolbarClickListener(
    interval: Long,
    private val fragment: MesraDealsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        fragment.onQuickLaunchRewardFor("toolbar")
    }
}
