/*
 * Turns a FuelStage result from the dashboard's fuel check into one UI action: an error message, a
 * snackbar, a mock-location screen, an alert sheet or a navigation. Implementers supply the
 * activity, NavController, message view and texts, plus the two error display methods.
 * handleResult reads these, and the private helpers handle the plain station purchase path, which
 * first checks that device location is on.
 */
package com.alsaria.zap.dashboard

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.location.MockLocationFragment
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.payments.topup.TopupSource
import app.dashboard.home.FuelStage
import app.navigation.NavigationView
import app.ui.GeoUtils
import extensions.addFragment
import app.ui.showSnackbar
import java.math.BigDecimal

interface DashboardResultNavigator {
    val fragmentActivity: FragmentActivity
    val navController: NavController
    val messageDisplay: NavigationView
    val message: String
    val sourceTag: String
    /**
     * Shows a message from a string resource id; handleResult uses it for Fraud results.
     */
    fun showErrorResource(@StringRes errorMessage: Int)
    fun showError(errorMessage: MultilingualText?)
    /**
     * Its default body does nothing, so a Passed result with a selected pump leads nowhere unless
     * an implementer overrides it.
     */
    fun navigateToFuelPurchase(stationId: String, pump: String) {}

    /**
     * Every branch ends in return, so exactly one action runs per result, and an Error result is
     * dropped with no message or navigation.
     */
    fun handleResult(result: FuelStage) {
        when (result) {
            is FuelStage.Error -> {
                return
            }

            is FuelStage.Fraud -> {
                showErrorResource(result.errorMessage)
                return
            }

            is FuelStage.FraudErrorFromVariable -> {
                showError(result.errorMessage)
                return
            }

            FuelStage.MockLocation -> {
                fragmentActivity.addFragment(
                        MockLocationFragment()
                )
                return
            }

            FuelStage.InsufficientBalance -> {
                // Opens top-up with zero for both amounts and a source marking the insufficient
                // balance, then shows a snackbar tagged with sourceTag.
                navController.navigate(
                        NavGraphHomeDirections.actionGlobalTopupFragment(
                                BigDecimal.ZERO,
                                BigDecimal.ZERO,
                                TopupSource.FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE
                        )
                )
                messageDisplay.showSnackbar(sourceTag, true)
                return
            }

            is FuelStage.StationDetailNotInSync, FuelStage.StationFeaturesNotInSync -> {
                // Both out-of-sync cases show the implementer's message in a snackbar on the
                // activity.
                fragmentActivity.showSnackbar(
                        message
                )
                return
            }

            is FuelStage.HasActiveOrder -> {
                // Opens fuel purchase for the order that is already active, passing its dismiss
                // flag through.
                navController.navigate(
                        NavGraphHomeDirections.actionGlobalFuelPurchase(
                                orderId = result.orderId,
                                isErrorAfterDismiss = result.isErrorAfterDismiss
                        )
                )
                return
            }

            FuelStage.StationNotMatched -> {
                showAlertDialog()
                return
            }

            is FuelStage.Passed -> {
                // The checks run in order: a selected pump wins over the safety reminder, which
                // wins over plain navigation. For example, isPumpSelected and showSafetyInfo both
                // true go straight to navigateToFuelPurchase and skip the reminder.
                when {
                    result.isPumpSelected -> {
                        // selectedPump is asserted non-null whenever isPumpSelected is true; a null
                        // pump here throws.
                        navigateToFuelPurchase(
                                result.stationId,
                                result.selectedPump!!
                        )
                        return
                    }

                    result.showSafetyInfo -> {
                        navController.navigate(
                                NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment(
                                        result.stationId
                                )
                        )
                        return
                    }

                    else -> {
                        navigateToFuelPurchaseFromStation(
                                result.stationId
                        )
                        return
                    }
                }
            }
        }
    }

    /**
     * Requires location to be on; otherwise it asks the user to enable it and does not navigate.
     */
    private fun navigateToFuelPurchaseFromStation(
        stationId: String
    ) {
        if (canNavigateToPurchase()) {
            // Pops both entries inclusively before navigating, so going back from the purchase
            // screen does not return to them.
            navController.popBackStack(
                    R.id.action_guest_view_to_fuelPassFragment,
                    true
            )
            navController.popBackStack(
                    R.id.stationDetailsFragment,
                    true
            )

            navController.navigate(
                    NavGraphHomeDirections.actionGlobalFuelPurchase(
                            stationId
                    )
            )
        } else {
            messageDisplay.showEnableLocationBottomDialog()
        }
    }

    private fun canNavigateToPurchase(): Boolean {
        return GeoUtils.isLocationEnabled(fragmentActivity)
    }

    /**
     * Shows a fixed-text sheet with the station-not-matched title and description under a constant
     * fragment tag.
     */
    private fun showAlertDialog() {
        AlertBottomSheetDialogFragment.newAlertInstance(
                        fragmentActivity.getString(R.string.refueling_station_not_matched_title),
                        fragmentActivity.getString(R.string.refueling_station_not_matched_description)
                )
                .show(fragmentActivity.supportFragmentManager, "AlertBottomSheetDialogFragment")
    }
}
