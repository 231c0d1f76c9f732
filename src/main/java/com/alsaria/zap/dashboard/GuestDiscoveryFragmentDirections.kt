/*
 * Builds NavDirections for leaving the guest discovery screen: one action to the places screen
 * carrying a PlaceScreenInitialInfo, and one that forwards to the global station details action of
 * the guest bottom navigation graph. The private constructor leaves the companion factories as the
 * only entry points.
 */
package com.alsaria.zap.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphGuestBottomNavigationDirections
import com.alsaria.zap.R
import com.alsaria.zap.search.PlaceScreenInitialInfo
import java.io.Serializable

class GuestDiscoveryFragmentDirections private constructor() {
    private data class ActionDashboardTabToPlacesFragment(
        val initialInfo: PlaceScreenInitialInfo
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboard_tab_to_placesFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Chooses the Bundle write at runtime by the argument's class, Parcelable first,
                // then Serializable. A type that is neither makes reading arguments throw, not
                // building the directions.
                if (Parcelable::class.java.isAssignableFrom(PlaceScreenInitialInfo::class.java)) {
                    result.putParcelable("initialInfo", this.initialInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PlaceScreenInitialInfo::class.java)) {
                    result.putSerializable("initialInfo", this.initialInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(PlaceScreenInitialInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionDashboardTabToPlacesFragment(initialInfo: PlaceScreenInitialInfo): NavDirections =
                ActionDashboardTabToPlacesFragment(initialInfo)

        fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
                NavDirections = NavGraphGuestBottomNavigationDirections.actionGlobalStationDetailsFragment(stationId = stationId,
                scrollToSpotlight = scrollToSpotlight)
    }
}
