/*
 * Handles a debounced tap by opening the fuel subsidy mini app.
 */
package com.alsaria.zap.fuel.receipt

import android.view.View
import com.alsaria.zap.miniapp.fromFuelSubsidySettings
import com.alsaria.zap.model.FuelSubsidySettings
import app.ui.DebouncedClickListener

class SubsidyClickListener(
    interval: Long,
    private val fragment: FuelReceiptDetailsFragment,
    private val settings: FuelSubsidySettings
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        // The launch data is built from the stored subsidy settings and the fragment's current app
        // language.
        fragment.openMiniApp(settings.fromFuelSubsidySettings(fragment.appLanguage))
    }
}
