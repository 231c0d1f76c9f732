/*
 * Builds the navigation to station details by passing both arguments to the guest bottom
 * navigation graph's global action; the class is never created, only its companion function is
 * called.
 */
package com.alsaria.zap.guestmode.pay

import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphGuestBottomNavigationDirections

class GuestPayFragmentDirections private constructor() {

    companion object {
        fun actionGlobalStationDetailsFragment(
            stationId: String,
            scrollToSpotlight: Boolean,
        ): NavDirections {
            return NavGraphGuestBottomNavigationDirections.actionGlobalStationDetailsFragment(
                stationId = stationId,
                scrollToSpotlight = scrollToSpotlight,
            )
        }
    }
}
