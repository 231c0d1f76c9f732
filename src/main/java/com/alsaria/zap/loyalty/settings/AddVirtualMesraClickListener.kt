/*
 * A debounced click passes EventValue.SOURCE_ADD_VIRTUAL_MESRA_SETTINGS to trackEvent on the
 * settings fragment's home navigation listener.
 */
package com.alsaria.zap.loyalty.settings

import android.view.View
import com.alsaria.zap.analytics.EventValue
import app.ui.DebouncedClickListener

/**
 * The interval goes to the DebouncedClickListener base.
 */
class AddVirtualMesraClickListener(
    interval: Long,
    private val fragment: MesraSettingsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        fragment.navigationHost.homeNavigationListener.trackEvent(EventValue.SOURCE_ADD_VIRTUAL_MESRA_SETTINGS)
    }
}
