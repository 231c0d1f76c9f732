/*
 * Exposes the global navigation actions reachable from the guest payment-method sheet as functions
 * on a companion object. Each one forwards to the function of the same name on
 * NavGraphGuestModeDirections, passing any argument through unchanged. The private constructor
 * means the class is never instantiated, and callers use only the companion functions. Each
 * function returns exactly what the graph-level directions return.
 */
package com.alsaria.zap.guestmode.paymentMethod

import com.alsaria.zap.NavGraphGuestModeDirections
import com.alsaria.zap.dashboard.stationfilter.StationFilterSourceScreen
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.ui.fragment.EnableLocationType

class GuestSelectPaymentMethodBottomSheetDialogFragmentDirections private constructor() {
    companion object {
        fun actionGlobalEnableLocationBottomSheetFragment(
            enableLocationType: EnableLocationType,
        ) = NavGraphGuestModeDirections.actionGlobalEnableLocationBottomSheetFragment(
            enableLocationType,
        )

        fun actionGlobalEvStationDetailsFragment(
            evStationId: String,
        ) = NavGraphGuestModeDirections.actionGlobalEvStationDetailsFragment(
            evStationId,
        )

        /**
         * The GuestRegistrationSource passed here becomes the registration sheet's navigation
         * argument, which that sheet compares against ViewAllTile.
         */
        fun actionGlobalGuestRegistrationBottomSheetDialogFragment(
            guestRegistrationSource: GuestRegistrationSource,
        ) = NavGraphGuestModeDirections.actionGlobalGuestRegistrationBottomSheetDialogFragment(
            guestRegistrationSource,
        )

        /**
         * Takes no arguments, so this action can reopen this same sheet from anywhere in the guest
         * graph.
         */
        fun actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment() =
            NavGraphGuestModeDirections.actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment()

        fun actionGlobalMiniAppAllServicesBottomSheetFragment() =
            NavGraphGuestModeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

        fun actionGlobalStationFilterFragment(
            sourceScreen: StationFilterSourceScreen,
        ) = NavGraphGuestModeDirections.actionGlobalStationFilterFragment(
            sourceScreen,
        )
    }
}
