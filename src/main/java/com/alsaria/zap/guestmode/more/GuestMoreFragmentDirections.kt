/*
 * Exposes the guest bottom-navigation graph's global action to station details under this
 * fragment's directions name, passing both arguments through unchanged.
 */
package com.alsaria.zap.guestmode.more

import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphGuestBottomNavigationDirections

class GuestMoreFragmentDirections private constructor() {
    companion object {
        fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean): NavDirections =
            NavGraphGuestBottomNavigationDirections.actionGlobalStationDetailsFragment(
                stationId,
                scrollToSpotlight
            )
    }
}
