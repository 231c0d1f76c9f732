/*
 * Builds the navigation request for the global action to the station details screen. Both
 * arguments are required and have no defaults, so every call must pass a station id and the
 * spotlight flag.
 */
package com.alsaria.zap

import android.os.Bundle
import androidx.navigation.NavDirections

class NavGraphGuestBottomNavigationDirections private constructor() {
  companion object {
    public fun actionGlobalStationDetailsFragment(stationId: String, scrollToSpotlight: Boolean):
        NavDirections = ActionGlobalStationDetailsFragment(stationId, scrollToSpotlight)
  }

  private data class ActionGlobalStationDetailsFragment(
    public val stationId: String,
    public val scrollToSpotlight: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_stationDetailsFragment

    public override val arguments: Bundle 
      get() {
        // Both keys are always written, one string and one boolean.
        val result = Bundle()
        result.putString("stationId", this.stationId)
        result.putBoolean("scrollToSpotlight", this.scrollToSpotlight)
        return result
      }
  }
}
