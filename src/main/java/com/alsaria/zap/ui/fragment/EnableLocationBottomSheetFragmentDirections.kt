/*
 * Supplies the global navigation actions available from the enable-location bottom sheet. Each
 * companion function hands its argument unchanged to the same-named function in
 * NavGraphGuestModeDirections and returns that NavDirections, so both sources give the same
 * destination and arguments.
 */
package com.alsaria.zap.ui.fragment

import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphGuestModeDirections
import com.alsaria.zap.dashboard.stationfilter.StationFilterSourceScreen
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource

/**
 * The private constructor blocks instances, so callers reach these actions only through the
 * companion object.
 */
public class EnableLocationBottomSheetFragmentDirections private constructor() {
    public companion object {
        /**
         * Carries the enable-location case into the destination's arguments.
         */
        public fun actionGlobalEnableLocationBottomSheetFragment(enableLocationType: EnableLocationType):
                NavDirections = NavGraphGuestModeDirections.actionGlobalEnableLocationBottomSheetFragment(enableLocationType)


        public fun actionGlobalEvStationDetailsFragment(evStationId: String): NavDirections =
            NavGraphGuestModeDirections.actionGlobalEvStationDetailsFragment(evStationId)

        public fun actionGlobalGuestRegistrationBottomSheetDialogFragment(guestRegistrationSource: GuestRegistrationSource):
                NavDirections =
            NavGraphGuestModeDirections.actionGlobalGuestRegistrationBottomSheetDialogFragment(guestRegistrationSource)

        public fun actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment(): NavDirections =
            NavGraphGuestModeDirections.actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment()

        public fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
            NavGraphGuestModeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

        public fun actionGlobalStationFilterFragment(sourceScreen: StationFilterSourceScreen): NavDirections =
            NavGraphGuestModeDirections.actionGlobalStationFilterFragment(sourceScreen)
    }
}
