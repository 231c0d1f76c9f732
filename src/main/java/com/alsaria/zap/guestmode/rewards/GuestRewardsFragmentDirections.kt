/*
 * Exposes the guest bottom-navigation graph's global station-details action through this
 * fragment's directions class, passing the station id and spotlight flag through unchanged.
 */
package com.alsaria.zap.guestmode.rewards

import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphGuestBottomNavigationDirections

class GuestRewardsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalStationDetailsFragment(
            stationId: String,
            scrollToSpotlight: Boolean,
        ): NavDirections =
            NavGraphGuestBottomNavigationDirections.actionGlobalStationDetailsFragment(
                stationId,
                scrollToSpotlight,
            )
    }
}
