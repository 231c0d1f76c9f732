/*
 * Gives this screen the navigation graph's global actions by forwarding each call to
 * NavGraphGuestModeDirections. Code here can then reach those destinations through this screen's
 * own directions type. Each method returns the NavDirections built by the same-named method there
 * and passes its argument on unchanged.
 */
package com.alsaria.zap.fuel.purchase.pricing

import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphGuestModeDirections
import com.alsaria.zap.dashboard.stationfilter.StationFilterSourceScreen
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.ui.fragment.EnableLocationType

public class FuelPriceFragmentDirections private constructor() {
  public companion object {
    @JvmStatic
    public fun actionGlobalEnableLocationBottomSheetFragment(enableLocationType: EnableLocationType):
        NavDirections = NavGraphGuestModeDirections.actionGlobalEnableLocationBottomSheetFragment(enableLocationType)

    @JvmStatic
    public fun actionGlobalEvStationDetailsFragment(evStationId: String): NavDirections =
        NavGraphGuestModeDirections.actionGlobalEvStationDetailsFragment(evStationId)

    @JvmStatic
    public fun actionGlobalGuestRegistrationBottomSheetDialogFragment(guestRegistrationSource:
        GuestRegistrationSource): NavDirections = NavGraphGuestModeDirections.actionGlobalGuestRegistrationBottomSheetDialogFragment(guestRegistrationSource)

    @JvmStatic
    public fun actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment(): NavDirections =
        NavGraphGuestModeDirections.actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment()

    @JvmStatic
    public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
        NavGraphGuestModeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

    @JvmStatic
    public fun actionGlobalStationFilterFragment(sourceScreen: StationFilterSourceScreen):
        NavDirections = NavGraphGuestModeDirections.actionGlobalStationFilterFragment(sourceScreen)
  }
}
