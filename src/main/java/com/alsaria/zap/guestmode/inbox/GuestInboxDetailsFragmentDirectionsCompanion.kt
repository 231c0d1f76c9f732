/*
 * Exposes the guest bottom-navigation graph's global action to station details under this
 * fragment's directions class. It passes stationId and scrollToSpotlight through unchanged.
 */
package com.alsaria.zap.guestmode.inbox

import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphGuestBottomNavigationDirections

class GuestInboxDetailsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean): NavDirections =
            NavGraphGuestBottomNavigationDirections.actionGlobalStationDetailsFragment(
                stationId = stationId,
                scrollToSpotlight = scrollToSpotlight,
            )
    }
}
