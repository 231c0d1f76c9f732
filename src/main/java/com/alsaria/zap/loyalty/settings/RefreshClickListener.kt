/*
 * A debounced click on refresh asks the settings view model to fetch the wallet JWT.
 */
package com.alsaria.zap.loyalty.settings

import android.view.View
import app.ui.DebouncedClickListener

class RefreshClickListener(
    interval: Long,
    private val fragment: MesraSettingsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        fragment.viewModel.fetchWalletJwt()
    }
}
