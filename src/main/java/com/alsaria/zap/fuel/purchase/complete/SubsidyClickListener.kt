/*
 * On a debounced click, turns the subsidy settings given at construction into a mini app for the
 * fragment's app language, then asks the fragment to open it.
 */
package com.alsaria.zap.fuel.purchase.complete

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.miniapp.fromFuelSubsidySettings
import com.alsaria.zap.model.FuelSubsidySettings

internal class SubsidyClickListener(
    interval: Long,
    private val fragment: FuelCompleteFragment,
    private val settings: FuelSubsidySettings,
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        fragment.openMiniApp(settings.fromFuelSubsidySettings(fragment.appLanguage))
    }
}
