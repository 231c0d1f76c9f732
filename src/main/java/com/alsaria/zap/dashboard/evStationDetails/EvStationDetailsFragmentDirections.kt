/*
 * Lists the global navigation actions that can be reached from the station details screen. Each
 * one forwards its arguments unchanged to the matching NavGraphGuestModeDirections function and
 * returns that NavDirections. The private constructor leaves the companion functions as the only
 * entry points. @JvmStatic lets Java callers reach them on the class itself.
 */
package com.alsaria.zap.dashboard.evStationDetails

import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphGuestModeDirections
import com.alsaria.zap.dashboard.stationfilter.StationFilterSourceScreen
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.ui.fragment.EnableLocationType

class EvStationDetailsFragmentDirections private constructor() {
    companion object {
        @JvmStatic
        fun actionGlobalEnableLocationBottomSheetFragment(enableLocationType: EnableLocationType):
                NavDirections = NavGraphGuestModeDirections.actionGlobalEnableLocationBottomSheetFragment(enableLocationType)

        @JvmStatic
        fun actionGlobalEvStationDetailsFragment(evStationId: String): NavDirections =
                NavGraphGuestModeDirections.actionGlobalEvStationDetailsFragment(evStationId)

        @JvmStatic
        fun actionGlobalGuestRegistrationBottomSheetDialogFragment(guestRegistrationSource:
                GuestRegistrationSource): NavDirections =
                NavGraphGuestModeDirections.actionGlobalGuestRegistrationBottomSheetDialogFragment(guestRegistrationSource)

        @JvmStatic
        fun actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment(): NavDirections =
                NavGraphGuestModeDirections.actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment()

        @JvmStatic
        fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections =
                NavGraphGuestModeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

        /**
         * The source screen tells the filter screen where it was opened from.
         */
        @JvmStatic
        fun actionGlobalStationFilterFragment(sourceScreen: StationFilterSourceScreen): NavDirections
                = NavGraphGuestModeDirections.actionGlobalStationFilterFragment(sourceScreen)
    }
}
