/*
 * A debounced click dismisses the current dialog through the fragment's home navigation listener;
 * the interval goes to the base class.
 */
package com.alsaria.zap.loyalty.settings

import android.view.View
import app.ui.DebouncedClickListener

class PrimaryActionClickListener(
    interval: Long,
    private val fragment: MesraSettingsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        fragment.navigationHost.homeNavigationListener.dismissDialog()
    }
}
