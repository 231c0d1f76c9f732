/*
 * Delegates a debounced click to the fragment's onSecondarySettingsAction, keeping the handling
 * inside MesraSettingsFragment.
 */
package com.alsaria.zap.loyalty.settings

import android.view.View
import app.ui.DebouncedClickListener

class SecondarySettingsActionClickListener(
    interval: Long,
    private val fragment: MesraSettingsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        fragment.onSecondarySettingsAction()
    }
}
