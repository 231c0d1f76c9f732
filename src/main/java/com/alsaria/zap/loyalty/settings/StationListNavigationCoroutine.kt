/*
 * Suspends while the view model checks eligibility and navigates to the station list only when
 * that returns true.
 */
package com.alsaria.zap.loyalty.settings

import androidx.navigation.fragment.findNavController
import com.alsaria.zap.NavGraphHomeDirections

/**
 * Must be called from a coroutine.
 */
internal suspend fun navigateToStationList(fragment: MesraSettingsFragment) {
    if (fragment.viewModel.checkEligibility()) {
        // The true flag and the one-entry array are the station list action's arguments.
        fragment.findNavController().navigate(
            NavGraphHomeDirections.actionGlobalStationListFragment(
                true,
                arrayOf("setel_services_digital_mesra_card")
            )
        )
    }
}
