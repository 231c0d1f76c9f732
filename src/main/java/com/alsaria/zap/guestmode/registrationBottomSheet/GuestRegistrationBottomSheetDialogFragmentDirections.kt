/*
 * Lists the navigation actions reachable from the guest registration bottom sheet. Each function
 * passes its argument unchanged to the action of the same name on NavGraphGuestModeDirections and
 * returns the NavDirections built there. The private constructor leaves only the companion
 * functions for callers to use.
 */
package com.alsaria.zap.guestmode.registrationBottomSheet

import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphGuestModeDirections
import com.alsaria.zap.dashboard.stationfilter.StationFilterSourceScreen
import com.alsaria.zap.ui.fragment.EnableLocationType

public class GuestRegistrationBottomSheetDialogFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalEnableLocationBottomSheetFragment(enableLocationType: EnableLocationType):
        NavDirections = NavGraphGuestModeDirections.actionGlobalEnableLocationBottomSheetFragment(enableLocationType)

    public fun actionGlobalEvStationDetailsFragment(evStationId: String): NavDirections =
        NavGraphGuestModeDirections.actionGlobalEvStationDetailsFragment(evStationId)

    /**
     * Reopens the registration sheet with a new source, which fromBundle in the Args class later
     * reads back.
     */
    public fun actionGlobalGuestRegistrationBottomSheetDialogFragment(guestRegistrationSource: GuestRegistrationSource):
        NavDirections =
        NavGraphGuestModeDirections.actionGlobalGuestRegistrationBottomSheetDialogFragment(guestRegistrationSource)

    public fun actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment(): NavDirections =
        NavGraphGuestModeDirections.actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment()

    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphGuestModeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    public fun actionGlobalStationFilterFragment(sourceScreen: StationFilterSourceScreen):
        NavDirections = NavGraphGuestModeDirections.actionGlobalStationFilterFragment(sourceScreen)
  }
}
