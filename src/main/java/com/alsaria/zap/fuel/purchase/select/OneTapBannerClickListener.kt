package com.alsaria.zap.fuel.purchase.select

import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.analytics.events.OneTapFuelEvent
import com.alsaria.zap.model.launchdarkly.OneTapFuellingBannerSettings
import app.ui.DebouncedClickListener

class OneTapBannerClickListener(
    debounceWindowMs: Long,
    private val settings: OneTapFuellingBannerSettings,
    private val fragment: PumpSelectFragment,
) : DebouncedClickListener(debounceWindowMs) {
    override fun onDebouncedClick(v: View) {
        // A null or empty deeplink falls back to the in-app one-tap settings screen. Only this
        // path logs the view event; otherwise the configured deeplink is routed through the
        // host activity.
        if (settings.deeplink.isNullOrEmpty()) {
            fragment.analyticManager.trackEventModel(OneTapFuelEvent.OneTapFuelView("fuel_flow_banner"))
            fragment.findNavController().navigate(
                NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(isFromPumpSelection = true)
            )
        } else {
            fragment.mainActivity.openDeepLink(Uri.parse(settings.deeplink))
        }
    }
}
