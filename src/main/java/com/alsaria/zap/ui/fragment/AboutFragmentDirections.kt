/*
 * Exposes the guest-mode graph's global navigation actions from the about fragment. Each function
 * passes its arguments unchanged to the NavGraphGuestModeDirections function of the same name. It
 * returns the NavDirections that function builds, ready for a NavController.
 */
package com.alsaria.zap.ui.fragment

import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphGuestModeDirections
import com.alsaria.zap.dashboard.stationfilter.StationFilterSourceScreen
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource

/**
 * With the private constructor, the companion functions are the only way in, and no instances
 * exist.
 */
class AboutFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalEnableLocationBottomSheetFragment(enableLocationType: EnableLocationType):
        NavDirections =
        NavGraphGuestModeDirections.actionGlobalEnableLocationBottomSheetFragment(enableLocationType)

    /**
     * The station id passes through as given, and nothing here checks it.
     */
    public fun actionGlobalEvStationDetailsFragment(evStationId: String): NavDirections =
        NavGraphGuestModeDirections.actionGlobalEvStationDetailsFragment(evStationId)

    public fun actionGlobalGuestRegistrationBottomSheetDialogFragment(guestRegistrationSource:
        GuestRegistrationSource): NavDirections =
        NavGraphGuestModeDirections.actionGlobalGuestRegistrationBottomSheetDialogFragment(guestRegistrationSource)

    /**
     * These two actions take no arguments, so their directions carry no arguments either.
     */
    public fun actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment(): NavDirections =
        NavGraphGuestModeDirections.actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment()

    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphGuestModeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    public fun actionGlobalStationFilterFragment(sourceScreen: StationFilterSourceScreen):
        NavDirections = NavGraphGuestModeDirections.actionGlobalStationFilterFragment(sourceScreen)
  }
}
