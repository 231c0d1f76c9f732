/*
 * Gives the station filter screen its navigation actions. Each one is a global action of the guest
 * mode graph and returns the NavDirections built by NavGraphGuestModeDirections from the same
 * arguments.
 */
package com.alsaria.zap.dashboard.stationfilter

import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphGuestModeDirections
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.ui.fragment.EnableLocationType

/**
 * With the constructor private, the companion functions are the only way to use this class.
 */
public class StationFilterFragmentDirections private constructor() {
  public companion object {
    /**
     * Arguments are forwarded as they are; none of these functions adds checks or defaults.
     */
    public fun actionGlobalGuestRegistrationBottomSheetDialogFragment(guestRegistrationSource:
        GuestRegistrationSource): NavDirections =
        NavGraphGuestModeDirections.actionGlobalGuestRegistrationBottomSheetDialogFragment(guestRegistrationSource)

    public fun actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment(): NavDirections =
        NavGraphGuestModeDirections.actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment()

    public fun actionGlobalEnableLocationBottomSheetFragment(enableLocationType: EnableLocationType):
        NavDirections = NavGraphGuestModeDirections.actionGlobalEnableLocationBottomSheetFragment(enableLocationType)

    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphGuestModeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    public fun actionGlobalEvStationDetailsFragment(evStationId: String): NavDirections =
        NavGraphGuestModeDirections.actionGlobalEvStationDetailsFragment(evStationId)

    /**
     * Targets the station filter screen itself and passes the given sourceScreen on unchanged.
     */
    public fun actionGlobalStationFilterFragment(sourceScreen: StationFilterSourceScreen):
        NavDirections = NavGraphGuestModeDirections.actionGlobalStationFilterFragment(sourceScreen)
  }
}
