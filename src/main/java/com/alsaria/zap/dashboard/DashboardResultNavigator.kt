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
import ui.isLocationServiceEnabled
import extensions.addFragment
import app.ui.showSnackbar
import java.math.BigDecimal

/**
 * Maps each FuelStage result to one UI reaction: navigation, a snackbar, a dialog or an error
 * callback. Exactly one branch runs per result.
 */
interface DashboardResultNavigator {
    val activity: FragmentActivity
    val navController: NavController
    val messageDisplay: NavigationView
    val message: String
    val sourceTag: String
    fun error(@StringRes errorMessage: Int)
    fun errorMultilingual(errorMessage: MultilingualText?)
    /**
     * Empty by default, so a PassedStage with a pump selected does nothing unless the implementer
     * overrides this.
     */
    fun navigateToFuelPurchase(stationId: String, pump: String) {}

    fun handleResult(result: FuelStage) {
        when (result) {
            is FuelStage.ErrorStage -> {
                return
            }

            is FuelStage.FraudStage -> {
                error(result.errorMessage)
                return
            }

            is FuelStage.FraudErrorStage -> {
                errorMultilingual(result.errorMessage)
                return
            }

            is FuelStage.MockLocationStage -> {
                activity.addFragment(
                        MockLocationFragment()
                )
                return
            }

            is FuelStage.InsufficientBalanceStage -> {
                // Opens top-up with both amounts at zero and a source marking the
                // insufficient-balance purchase flow.
                navController.navigate(
                        NavGraphHomeDirections.actionGlobalTopupFragment(
                                BigDecimal.ZERO,
                                BigDecimal.ZERO,
                                TopupSource.FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE
                        )
                )
                // Shown after the navigate call, tagged with sourceTag.
                messageDisplay.showSnackbarMessage(sourceTag, true)
                return
            }

            is FuelStage.StationDetailNotInSyncStage -> {
                activity.showSnackbar(
                        message
                )
                return
            }

            is FuelStage.ActiveOrderStage -> {
                navController.navigate(
                        NavGraphHomeDirections.actionGlobalFuelPurchase(
                                orderId = result.orderId,
                                errorAfterDismiss = result.errorAfterDismiss
                        )
                )
                return
            }

            is FuelStage.StationNotMatchedStage -> {
                showAlertDialog()
                return
            }

            is FuelStage.PassedStage -> {
                // Order matters: a selected pump wins over the safety reminder, which wins over
                // the direct purchase.
                when {
                    result.pumpSelected -> {
                        // selectedPump is asserted non-null whenever pumpSelected is true; a null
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

    private fun navigateToFuelPurchaseFromStation(
        stationId: String
    ) {
        // Purchase needs location services; without them the enable-location dialog is shown
        // instead.
        if (canNavigateToPurchase()) {
            // Both earlier screens are popped inclusively, so back from fuel purchase skips them.
            navController.popBackStack(
                    R.id.action_guest_view_to_fuelPassFragment,
                    true
            )
            navController.popBackStack(
                    R.id.action_dashboard_to_stationDetailsFragment,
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
        return isLocationServiceEnabled(activity)
    }

    private fun showAlertDialog() {
        AlertBottomSheetDialogFragment.newAlertInstance(
                        activity.getString(R.string.refueling_station_not_matched_title),
                        activity.getString(R.string.refueling_station_not_matched_description)
                )
                .show(activity.supportFragmentManager, "AlertBottomSheetDialogFragment")
    }
}
