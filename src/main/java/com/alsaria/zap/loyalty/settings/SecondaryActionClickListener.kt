/*
 * Same behaviour as PrimaryActionClickListener: a debounced click dismisses the dialog through the
 * fragment's home navigation listener.
 */
package com.alsaria.zap.loyalty.settings

import android.view.View
import app.ui.DebouncedClickListener

class SecondaryActionClickListener(
    interval: Long,
    private val fragment: MesraSettingsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        fragment.navigationHost.homeNavigationListener.dismissDialog()
    }
}
