/*
 * Debounced click listener that asks the fragment to quick-launch the reward, with "button" as the
 * click source.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener

class ButtonClickListener(interval: Long, private val fragment: MesraDealsFragment) :
    DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        fragment.onQuickLaunchRewardFor("button")
    }
}
