/*
 * Builds the navigation directions that lead away from the guest home screen. Only the station
 * list action carries arguments, and they are packed into a Bundle when navigation reads them. The
 * fuel price, language and support actions carry just a destination id. The global actions pass
 * through to NavGraphGuestModeDirections. The private constructor means callers use only the
 * companion's factory functions.
 */
package com.alsaria.zap.guestmode.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphGuestModeDirections
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.stationfilter.StationFilterSourceScreen
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.ui.fragment.EnableLocationType

class GuestHomeFragmentDirections private constructor() {
  /**
   * Holds the two station list arguments, with equality and hashing redefined so that the array is
   * compared by its elements rather than by reference.
   */
  private data class ActionToStationListFragment(
    public val resetFilter: Boolean,
    public val featuresFilterIds: Array<String>?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_guest_home_fragment_to_station_list_fragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A fresh Bundle is built on every read, so a caller that changes one copy does not change
        // later reads.
        val result = Bundle()
        result.putBoolean("resetFilter", this.resetFilter)
        // A null featuresFilterIds is stored as a null entry under its key rather than being left
        // out.
        result.putStringArray("featuresFilterIds", this.featuresFilterIds)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionToStationListFragment

      if (resetFilter != other.resetFilter) return false
      // contentEquals treats two null arrays as equal and a null array as unequal to a non-null
      // one.
      if (!featuresFilterIds.contentEquals(other.featuresFilterIds)) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = resetFilter.hashCode()
      // With resetFilter true and a null array, this gives 31 * 1231 + 0 = 38161.
      result = 31 * result + featuresFilterIds.contentHashCode()
      return result
    }

    /**
     * contentToString prints the array's elements, or null when there is no array.
     */
    public override fun toString(): String =
        "ActionGuestHomeFragmentToStationListFragment(resetFilter=$resetFilter, featuresFilterIds=${featuresFilterIds.contentToString()})"
  }

  public companion object {
    /**
     * featuresFilterIds defaults to null, so callers may pass only resetFilter.
     */
    public fun actionGuestHomeFragmentToStationListFragment(resetFilter: Boolean,
        featuresFilterIds: Array<String>? = null): NavDirections =
        ActionToStationListFragment(resetFilter, featuresFilterIds)

    public fun actionGuestHomeFragmentToFuelPriceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_guest_home_fragment_to_fuel_price_fragment)

    public fun actionGuestHomeFragmentToLanguageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_guest_home_fragment_to_language_fragment)

    public fun actionGuestHomeFragmentToSupportFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_guest_home_fragment_to_support_fragment)

    /**
     * This and the global actions below return whatever NavGraphGuestModeDirections builds for the
     * same arguments.
     */
    public fun actionGlobalStationFilterFragment(sourceScreen: StationFilterSourceScreen):
        NavDirections = NavGraphGuestModeDirections.actionGlobalStationFilterFragment(sourceScreen)

    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphGuestModeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    public fun actionGlobalEnableLocationBottomSheetFragment(enableLocationType: EnableLocationType):
        NavDirections =
        NavGraphGuestModeDirections.actionGlobalEnableLocationBottomSheetFragment(enableLocationType)

    public fun actionGlobalGuestRegistrationBottomSheetDialogFragment(guestRegistrationSource:
        GuestRegistrationSource): NavDirections =
        NavGraphGuestModeDirections.actionGlobalGuestRegistrationBottomSheetDialogFragment(guestRegistrationSource)

    public fun actionGlobalEvStationDetailsFragment(evStationId: String): NavDirections =
        NavGraphGuestModeDirections.actionGlobalEvStationDetailsFragment(evStationId)

    public fun actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment(): NavDirections =
        NavGraphGuestModeDirections.actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment()
  }
}
