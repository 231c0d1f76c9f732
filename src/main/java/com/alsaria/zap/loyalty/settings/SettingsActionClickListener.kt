/*
 * Delegates a debounced click to the fragment's onSettingsAction; the listener keeps no state
 * beyond that reference.
 */
package com.alsaria.zap.loyalty.settings

import android.view.View
import app.ui.DebouncedClickListener

class SettingsActionClickListener(
    interval: Long,
    private val fragment: MesraSettingsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        fragment.onSettingsAction()
    }
}
