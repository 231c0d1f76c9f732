package com.alsaria.zap.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceBottomSheetFragment
import com.alsaria.zap.fuel.fulltanklimit.FullTankTopupOption
import com.alsaria.zap.fuel.onetap.OneTapFuelValidationResult
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.fuel.purchase.select.FuelInsufficientBalanceDialogFragment
import com.alsaria.zap.fuel.purchase.select.SelectFuelTypeFragment
import com.alsaria.zap.model.launchdarkly.TopupFeeBreakdown
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import com.alsaria.zap.payments.topup.TopupPresetAmount
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.toTopupInput
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.ui.view.ActionBarState
import com.alsaria.zap.utils.NavigationHelpers
import com.alsaria.zap.utils.mapWhere
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.vehicle.vehicle.SelectPrimaryVehicleBottomSheetDialogFragment
import app.featureflags.FeatureFlag
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.StreetParkingData
import app.ui.showSnackbar
import kotlin.time.Duration.Companion.seconds

class DiscoveryFragment : DiscoveryBaseFragment(), DashboardResultNavigator, SelectPrimaryVehicleBottomSheetDialogFragment.VehicleSelectionListener {

    // Launches the PIN input for linking a trusted device and confirms a successful link.
    private val paymentMethodLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The sheet is looked up by the same canonical class name used as its tag, so this
                // only finds it if it was shown with that tag; a missing sheet leaves nothing to
                // dismiss.
                val bottomSheetDialogFragment: BottomSheetDialogFragment? = childFragmentManager
                    .findFragmentByTag(LinkTrustedDeviceBottomSheetFragment::class.java.canonicalName) as LinkTrustedDeviceBottomSheetFragment?
                bottomSheetDialogFragment?.dismiss()
                requireActivity().showSnackbar(
                    message = getString(2132021579),
                    type = SnackbarType.SUCCESS,
                    actionText = 2132019087,
                    onActionClick = {
                        sharedViewModel.trustedDeviceNavigator.navigateToTrustedDevices()
                    },
                )
            }
        }

    /**
     * Holds the running fuel-type selection so that a second call can be ignored while it is still
     * active.
     */
    private var collectionJob: Job? = null

    /**
     * Records the pump id of the latest fuel-type selection request.
     */
    private var pendingRequestKey: String? = null

    private var firstLaunch = false

    private fun showFuelTypeSelection(pumpId: String) {
        // Ignore calls while the previous selection is still running
        val shouldProcess = collectionJob?.isActive != true
        if (!shouldProcess) return
        
        pendingRequestKey = pumpId
        // The job is tied to the view lifecycle and is cancelled when the view is destroyed, which
        // also ends the one-second guard early.
        collectionJob = viewLifecycleOwner.lifecycleScope.launch {
            // Get the fuel type list once
            val allFuelTypes = oneTapFuelViewModel.fuelTypes.first()
            
            // Keep the selected fuel types, each as a fresh copy
            val fuelTypeList = mapWhere(
                iterable = allFuelTypes,
                predicate = { it.isSelected },
                transform = { it.copy() },
            )

            // Show dialog if not already showing
            if (childFragmentManager.findFragmentByTag("SelectFuelTypeFragment") == null) {
                // Only the selected fuel types are passed, and the full-tank switch is always
                // enabled from this screen.
                val bottomSheetDialogFragment: BottomSheetDialogFragment = SelectFuelTypeFragment.newInstance(fuelTypeList, enableFullTankSwitch = true)
                bottomSheetDialogFragment.show(childFragmentManager, "SelectFuelTypeFragment")
            }
            
            // Wait a second before allowing the next call
            delay(1.seconds)
        }
    }

    // Shows the alert requested by a child fragment result.
    private fun onAlertResult(requestKey: String, bundle: Bundle) {
        AlertBottomSheetDialogFragment.newAlertInstance(getString(2132017636))
            .setHeaderType(HeaderType.CloseButton)
            .setPrimaryButton(getString(2132019670))
            .setIcon(2131231463)
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * One dialog setup covers the card, credit card and no-card paths together with their
     * analytics, which keeps the method long.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    private fun showInsufficientBalanceDialog(
        insufficientBalanceWallet: OneTapFuelValidationResult.InsufficientBalanceWallet,
    ) {
        // If the remote config value is missing or cannot be read, the breakdown is treated as
        // inactive because only an explicit true turns it on.
        val topupFeeBreakdown = remoteConfigManager.getJsonValue(
            FeatureFlag.TopupFeeBreakdownConfig,
            TopupFeeBreakdown(),
            TopupFeeBreakdown::class.java,
        )
        val isTopupFeeBreakdownActive = topupFeeBreakdown?.isActive == true
        // A card is offered only when a default method exists, is not expired, card maintenance is
        // off, and it is not a credit card while the fee breakdown is active.
        val isCardAvailable = insufficientBalanceWallet.defaultPaymentMethod != null &&
            !insufficientBalanceWallet.defaultPaymentMethod.isExpired &&
            !insufficientBalanceWallet.isCardMaintenance &&
            // A credit card is not offered while the top-up fee breakdown is active.
            !(insufficientBalanceWallet.defaultPaymentMethod.isCreditCard && isTopupFeeBreakdownActive)
        // The source decides both which dialog variant is shown and which path the confirmed
        // amount takes below.
        val source = if (isCardAvailable) {
            when {
                insufficientBalanceWallet.defaultPaymentMethod.isCreditCard -> {
                    FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CREDIT_CARD
                }
                else -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CARD
            }
        } else {
            FuelInsufficientBalanceDialogFragment.Source.TOPUP_NO_CARD
        }
        val fuelOrder = oneTapFuelViewModel.selectedFuelOrder
        // The full-tank limit is logged as whatever value the selected order holds, and it is null
        // when there is no order.
        val fullTankLimit = fuelOrder?.value
        val fullTankTopupOption = remoteConfigManager.getJsonValue(
            FeatureFlag.FullTankTopupConfig,
            FullTankTopupOption(),
            FullTankTopupOption::class.java,
        )
        val isFullTankEnabled = fullTankTopupOption?.isEnabled == true
        var fuelType: String? = null
        // A fuel type is logged only for volume orders, and otherwise stays null.
        if (fuelOrder?.isVolume == true) {
            fuelType = fuelOrder.fuelTypeItem?.apiFuelName
        }
        // The map is mutable because each CTA handler adds "fulltank_topup_cta" before logging.
        // The two handlers write the same key, so the last choice made is the one kept.
        val analyticParams = mutableMapOf(
            "source" to "one_tap_fuelling",
            "fuel_type" to fuelType,
            "fulltank_limit" to fullTankLimit,
            "station_id" to dashboardViewModel.selectedStation?.id,
            "station_name" to dashboardViewModel.selectedStation?.name,
            "wallet_balance" to insufficientBalanceWallet.walletBalance,
            "topup_amount" to insufficientBalanceWallet.topUpAmount,
        )

        // Refresh is suppressed before the top-up starts, so the one-tap state is not reloaded
        // while the top-up flow runs.
        val onTopupOrPayConfirmedAction = { amount: BigDecimal ->
            oneTapFuelViewModel.setRefreshSuppressed(true)
            if (insufficientBalanceWallet.isFullTank && isFullTankEnabled) {
                analyticParams["fulltank_topup_cta"] = "topup_and_pay"
                analyticManager.logEvent(FuelEvent.FuelOrderFullTankTopupOptionSelected(analyticParams))
            }
            when (source) {
                // With no usable card the user goes to the top-up screen. The request key lets
                // that screen report a cancel back to this fragment.
                FuelInsufficientBalanceDialogFragment.Source.TOPUP_NO_CARD -> {
                    getNavController().navigate(
                        NavGraphHomeDirections.actionGlobalTopupFragment(
                            amountToTopup = amount,
                            requiredAmount = insufficientBalanceWallet.payAmount,
                            source = TopupSource.FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE,
                            insufficientBalanceWallet = insufficientBalanceWallet,
                            requestKey = "REQUEST_KEY_CANCEL_TOP_UPDiscoveryFragment",
                        ),
                        NavigationHelpers.defaultNavOptions(),
                    )
                }

                else -> {
                    // Reaching this branch means isCardAvailable was true, so defaultPaymentMethod
                    // was checked to be non-null and the !! below holds.
                    val preset = TopupPresetAmount.CustomAmount(5, amount)
                    val method = insufficientBalanceWallet.defaultPaymentMethod!!
                    val fuelingMethod = TopupPaymentMethod.Card(method = method)
                    // The current user location may be null if it is not known yet, and it is
                    // passed as is.
                    val topupInput = fuelingMethod.toTopupInput(
                        amount = preset,
                        location = locationRequester.userLocation.value,
                    )
                    oneTapFuelViewModel.startTopup(topupInput)
                }
            }
        }

        val dialog = FuelInsufficientBalanceDialogFragment.newInstance(
            source = source,
            topUpAmount = insufficientBalanceWallet.topUpAmount,
            cardScheme = insufficientBalanceWallet.defaultPaymentMethod?.cardScheme,
            cardLastFour = insufficientBalanceWallet.defaultPaymentMethod?.cardLastFour,
            isNotMetMinimumFuelPurchaseAmount = insufficientBalanceWallet.isNotMetMinimumFuelPurchaseAmount,
            isFullTank = insufficientBalanceWallet.isFullTank,
            creditCardPayAmount = insufficientBalanceWallet.payAmount,
            walletBalance = insufficientBalanceWallet.walletBalance,
            isCardManagementEnabled = true,
        ).setAmountCallback { amount -> onTopupOrPayConfirmedAction(amount) }
            .setActionCallback {
                // Full-tank analytics are logged only when the wallet is full tank and the feature
                // flag is enabled, matching the top-up path.
                if (insufficientBalanceWallet.isFullTank && isFullTankEnabled) {
                    analyticParams["fulltank_topup_cta"] = "pay_with_wallet_balance"
                    analyticManager.logEvent(FuelEvent.FuelOrderFullTankTopupOptionSelected(analyticParams))
                }
                // This assumes a station and a pump are selected when the dialog is confirmed; if
                // either is null the !! throws.
                oneTapFuelViewModel.payWithWallet(
                    stationId = dashboardViewModel.selectedStation!!.id,
                    isFullTankSelected = dashboardViewModel.isFullTankSelected,
                    pumpId = dashboardViewModel.selectedPumpId!!,
                    walletBalance = insufficientBalanceWallet.walletBalance,
                )
            }
        // The tag is the dialog class's canonical name, so other code can look up this dialog by
        // the same name.
        dialog.show(
            childFragmentManager,
            FuelInsufficientBalanceDialogFragment::class.java.canonicalName,
        )
    }

    // Opens the shop-in-car order collection screen for the returned order.
    private fun onShopInCarOrderResult(requestKey: String, bundle: Bundle) {
        val orderJson = bundle.getString("bundle_key_shop_in_car_order_json")
        if (orderJson != null) {
            // Navigating away resets firstLaunch, so a later return is not treated as the first
            // launch.
            firstLaunch = false
            findNavController().navigate(NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderJson))
        }
    }

    // Asks for the PIN before linking this device as trusted.
    private fun onLinkTrustedDeviceResult(requestKey: String, bundle: Bundle) {
        paymentMethodLauncher.launch(
            PinInputActivity.newIntent(requireContext(), PinInputArgument.LinkTrustedDevice()),
        )
        // Passing 0, 0 disables the transition animation for the PIN screen.
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun onParkingUserSessionResult(requestKey: String, bundle: Bundle) {
        val session = try {
            // From API 33 the type-safe getParcelable overload is used, and older versions fall
            // back to the deprecated untyped one.
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("bundle_key_parking_user_session", ParkingUserSession::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<ParkingUserSession>("bundle_key_parking_user_session")
            }
        } catch (e: Exception) {
            null
        }
        if (session != null) {
            // The remaining seconds are turned into BigDecimal, so 90 becomes 90 exactly.
            dashboardViewModel.updateParkingSession(
                BigDecimal.valueOf(session.currentDurationRemainingInSeconds),
                true,
                session,
            )
        }
    }

    private fun onStreetParkingDataResult(requestKey: String, bundle: Bundle) {
        val data = try {
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("bundle_key_street_parking_data", StreetParkingData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<StreetParkingData>("bundle_key_street_parking_data")
            }
        } catch (e: Exception) {
            null
        }
        if (data != null) {
            // Only an explicit true starts the express search; a false or null value opens the
            // hourly setup page.
            if (data.isExpressParking == true) {
                navigateStreetParkingSearch(data)
            } else {
                openStreetParkingSetup(data, ParkingOnStreetSetupPageFragment.Source.HOMEV3_HOURLY)
            }
        }
    }

    // A missing status is treated as no restriction.
    private fun onSmartpayRestrictionStatusResult(requestKey: String, bundle: Bundle) {
        val status = try {
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("bundle_key_smartpay_restriction_status", SmartpayRestrictionStatus::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<SmartpayRestrictionStatus>("bundle_key_smartpay_restriction_status")
            }
        } catch (e: Exception) {
            null
        }
        // A missing or unreadable status falls back to None.
        oneTapFuelViewModel.setSmartpayRestrictionStatus(status ?: SmartpayRestrictionStatus.None)
    }

    private fun showLoadingActionBar() {
        // Both the action bar and the subsidy border are made visible, so the loading state is
        // never drawn with the bar hidden.
        binding.actionBarItemView.apply {
            visibility = View.VISIBLE
            setActionBarState(ActionBarState.LOADING)
        }
        binding.viewBorderSubsidy.visibility = View.VISIBLE
    }

    private fun onOneTapFuelResult(requestKey: String, bundle: Bundle) {
        // Any one-tap fuel result retries the flow; the key and bundle are not read.
        oneTapFuelViewModel.retryOneTapFuel()
    }

    companion object {

        fun newInstance() = DiscoveryFragment()
    }
}
