/*
 * A debounced click first tracks EventName.MESRA_SWITCH_PHYSICAL with the source
 * FROM_LOYAL_CARD_SETTINGS on the fragment's analytic manager, then asks the home navigation
 * listener to show the switch-physical screen, so the event is recorded before navigation begins.
 */
package com.alsaria.zap.loyalty.settings

import android.view.View
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import app.ui.DebouncedClickListener

class SwitchPhysicalClickListener(
    interval: Long,
    private val fragment: MesraSettingsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        fragment.analyticManager.trackEvent(
            EventName.MESRA_SWITCH_PHYSICAL,
            mapOf(
                EventParam.SOURCE to EventValue.FROM_LOYAL_CARD_SETTINGS
            )
        )
        fragment.navigationHost.homeNavigationListener.showSwitchPhysical()
    }
}
