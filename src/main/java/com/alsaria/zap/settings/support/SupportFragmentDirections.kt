/*
 * Groups the navigation actions reachable from the support screen as NavDirections factories. Each
 * global action passes its arguments unchanged to NavGraphGuestModeDirections, so ids and argument
 * handling come from the guest mode graph. Only actionSupportFragmentToAboutFragment is built
 * here, and SupportFragment uses it on its guest-mode about path.
 */
package com.alsaria.zap.settings.support

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphGuestModeDirections
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.stationfilter.StationFilterSourceScreen
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.ui.fragment.EnableLocationType

/**
 * The private constructor stops instantiation, so these factories are used only through the
 * companion.
 */
class SupportFragmentDirections private constructor() {
    companion object {
        fun actionGlobalEnableLocationBottomSheetFragment(
            enableLocationType: EnableLocationType,
        ): NavDirections = NavGraphGuestModeDirections.actionGlobalEnableLocationBottomSheetFragment(enableLocationType)

        fun actionGlobalEvStationDetailsFragment(evStationId: String): NavDirections
        = NavGraphGuestModeDirections.actionGlobalEvStationDetailsFragment(evStationId)

        fun actionGlobalGuestRegistrationBottomSheetDialogFragment(
            guestRegistrationSource: GuestRegistrationSource,
        ): NavDirections = NavGraphGuestModeDirections.actionGlobalGuestRegistrationBottomSheetDialogFragment(guestRegistrationSource)

        fun actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment(): NavDirections
        = NavGraphGuestModeDirections.actionGlobalGuestSelectPaymentMethodBottomSheetDialogFragment()

        fun actionGlobalMiniAppAllServicesBottomSheetFragment(): NavDirections
        = NavGraphGuestModeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment()

        fun actionGlobalStationFilterFragment(sourceScreen: StationFilterSourceScreen): NavDirections
        = NavGraphGuestModeDirections.actionGlobalStationFilterFragment(sourceScreen)

        /**
         * ActionOnlyNavDirections carries just the action id with empty arguments. NavController
         * rejects the action with IllegalArgumentException if the current destination cannot
         * resolve it.
         */
        fun actionSupportFragmentToAboutFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionSupportFragmentToAboutFragment)
    }
}
