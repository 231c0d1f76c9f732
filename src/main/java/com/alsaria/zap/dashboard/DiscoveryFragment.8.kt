package com.alsaria.zap.dashboard

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceBottomSheetFragment
import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceSettings
import com.alsaria.zap.data.repo.EvChargingRepoImpl
import com.alsaria.zap.databinding.AdvertisingBannerViewBinding
import com.alsaria.zap.databinding.FragmentDiscoveryBinding
import com.alsaria.zap.fuel.onetap.OneTapFuelValidationResult
import com.alsaria.zap.fuel.onetap.OneTapPumpAdapter
import com.alsaria.zap.home.PaymentOutcome
import com.alsaria.zap.parking.onstreet.paymentsuccess.ParkingOnStreetPaymentSuccessFragment
import com.alsaria.zap.parking.onstreet.selectparkinglocation.ParkingSelectAction
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.RestrictedPaymentErrorFragment
import com.alsaria.zap.payments.addgiftcard.AddGiftCardFragment
import com.alsaria.zap.payments.dialog.PendingTopupDialogFragment
import com.alsaria.zap.payments.history.PaymentHistoryDestination
import com.alsaria.zap.payments.history.PaymentHistoryFragment
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment
import com.alsaria.zap.ui.dialog.SlideToActBottomSheetDialogFragment
import com.alsaria.zap.ui.view.ActionBarState
import com.alsaria.zap.utils.AmountFormat
import com.alsaria.zap.utils.collectIn
import com.alsaria.zap.utils.setOnSingleClickListener
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.vehicle.vehicle.SelectPrimaryVehicleBottomSheetDialogFragment
import dashboardstate.NearbyStationState
import app.dashboard.home.VehicleState
import dashboardstate.WalletsUiState
import app.evcharging.EvChargingStatus
import dev.chrisbanes.insetter.applyInsetter
import extensions.launchInViewScope
import app.ui.showSnackbar
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.math.BigDecimal
import model.toDisplayName

class DiscoveryFragment : DiscoveryBaseFragment(), DiscoveryCallbacks, SelectPrimaryVehicleBottomSheetDialogFragment.VehicleSelectionListener {

    private val binding by bindingOf(FragmentDiscoveryBinding::bind)
    /**
     * A station id that overrides the current station on the next vehicle-driven pump reload. It
     * is cleared after that single use.
     */
    private var pendingStationId: String? = null

    /**
     * This is lazy because it needs the view binding and viewLifecycleOwner, which exist only once
     * the view has been created.
     */
    private val bannerAutoScroll by lazy {
        BannerAutoScroll(
            recyclerView = binding.bannerView,
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            trackImpression = { url -> dashboardViewModel().trackBannerImpression(url) },
        )
    }

    /**
     * Each callback forwards to the view models when it fires, so the adapter can be built at
     * construction time, before the view exists.
     */
    private val pumpAdapter: OneTapPumpAdapter = OneTapPumpAdapter(
        perFuelTypeCallback = { selectedPump, pumpUuid, dispenser ->
            dashboardViewModel().savePerTransactionLimit(selectedPump, pumpUuid, dispenser)
        },
        walletTypeCallback = { selectedPump, walletType ->
            dashboardViewModel().updatePumpWallet(selectedPump, walletType)
        },
        checkBalanceCallback = { walletType, pumpUuid, fpxRedirectType ->
             fragmentManager?.let { fm ->
                 if (walletType == WalletType.FPX) {
                     openWallet(fm, fpxRedirectType)
                 } else {
                     checkWalletBalance(fm, pumpUuid)
                 }
             }
        },
        tosCallback = { checked ->
            dashboardViewModel().selectTnc(checked)
        },
        closeFullTankCallback = { pumpUuid ->
             dashboardViewModel().closeFullTankBanner(pumpUuid)
        }
    )

    /**
     * Inflated and attached on first access only. Using it before the view exists would fail on
     * binding and requireContext.
     */
    private val advertisingBannerLazy = lazy {
        AdvertisingBannerViewBinding.inflate(LayoutInflater.from(requireContext()), binding.advertisingBannerLayout, true).apply {
            imageBanner.setOnClickListener {
                analyticManager.track(FuelEvent.MobileAppBannerClick())
            }
        }
    }

    companion object {
        fun newInstance(): DiscoveryFragment = DiscoveryFragment()
    }

    private lateinit var paymentMethodLauncher: ActivityResultLauncher<Intent>

    private lateinit var pinInputLauncher: ActivityResultLauncher<Intent>

    override fun observeFlows() {
        super.observeFlows()
        // Bottom padding is reset to zero on every emission before the insets are applied. Without
        // the reset, a banner that was hidden would keep the inset padding from an earlier visible
        // state.
        homeViewModel().trustedDeviceBanner().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isVisible ->
                binding.layoutContent.setPadding(binding.layoutContent.paddingLeft, binding.layoutContent.paddingTop, binding.layoutContent.paddingRight, 0)
                if (isVisible) {
                    binding.layoutContent.applyInsetter {
                        type(navigationBars = true, statusBars = true) {
                            padding(bottom = true)
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().storesFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { stores -> applyAvailableStores(stores) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().storeUnavailableEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                requireActivity().showSnackbar(resources.getString(2132021007))
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().restrictedPaymentEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filter { it }
            .onEach {
                navigationListener().showRestrictedPaymentError(
                    source = RestrictedPaymentErrorFragment.Source.SHOP_IN_CAR
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().topupEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { hasPendingTransaction ->
                setPendingTransaction(hasPendingTransaction)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().listSizeEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { items ->
                applyListSize(items.size)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().nbaEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { hasNba ->
                if (hasNba) {
                    sharedViewModelOf().homeNavigationListener.showHomeEmptyState()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().coolingPeriodEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { coolingPeriodList ->
                onCoolingPeriodChanged(coolingPeriodList)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Null actions are dropped. The parking-success action is handled by the separate parking
        // collector, so it is ignored here.
        dashboardViewModel().cardRefreshEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach { action ->
                when (action) {
                    is DashboardAction.EWalletReceipt -> onReceiptSelected(action.receipt)
                    is DashboardAction.CheckDuitNowPendingTransaction -> navigationListener().showHomeEmptyState()
                    is DashboardAction.ShowPaymentHistory -> {
                        findNavController().navigate(
                            NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(
                                source = PaymentHistoryFragment.Source.NONE
                            )
                        )
                    }
                    is DashboardAction.ShowOnStreetParkingDetail -> {
                        showStreetParkingDetail(
                            streetParkingData = action.streetParkingData,
                            refId = action.refId
                        )
                    }
                    is DashboardAction.ShowOnStreetParkingSuccess -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().activityCards().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { activityCardList ->
                onActivityCardChanged(activityCardList)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().evSessionState().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach { (sessionState, _) ->
                when (sessionState.session?.let { EvChargingRepoImpl.toEvChargingStatus(it) }) {
                    is EvChargingStatus.Active -> {
                        dashboardViewModel().onEvChargingActive()
                    }
                    is EvChargingStatus.Ended -> {
                        showEvCharging(sessionState.session!!.id)
                    }
                    is EvChargingStatus.Finished -> {
                        dashboardViewModel().onEvChargingFinished(sessionState.session!!.elapsedTimeSeconds)
                        dashboardViewModel().setEvChargingInProgress(false)
                    }
                    else -> {
                        dashboardViewModel().setEvChargingInProgress(false)
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Unlike the other collectors, this one is tied to the fragment's own lifecycle and scope
        // rather than the view's, so payment outcomes are still handled while the view is torn
        // down and recreated.
        dashboardViewModel().paymentOutcomes().flowWithLifecycle(lifecycle)
            .onEach {
                when (it) {
                    is PaymentOutcome.PaymentOutcomeSuccess -> {
                        // A success only acts while refresh is suppressed. The flag is cleared
                        // before the receipt is shown, so a repeated success cannot show a second
                        // receipt or reload the pumps again. The receipt is opened without its own
                        // refresh because the pumps are reloaded just below.
                        if (getOneTapFuelViewModel().isRefreshSuppressed()) {
                            getOneTapFuelViewModel().setRefreshSuppressed(false)
                            sharedViewModelOf().homeNavigationListener.showPaymentReceipt(shouldRefresh = false)
                            loadPumps(dashboardViewModel().getStationId())
                        }
                    }

                    is PaymentOutcome.PaymentError -> {
                        // An error clears suppression without showing anything, so the next
                        // success will not be held back.
                        getOneTapFuelViewModel().setRefreshSuppressed(false)
                    }

                    is PaymentOutcome.PaymentPending -> Unit
                }
            }.launchIn(lifecycleScope)

        // Gated at RESUMED rather than the default STARTED, so the loading state only changes
        // while the screen is in the foreground.
        getOneTapFuelViewModel().fuelValidationFlag().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                setLoading(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        getOneTapFuelViewModel().validationResults().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { result ->
                when (result) {
                    is OneTapFuelValidationResult.PumpLimitExceeded -> {
                        AlertBottomSheetDialogFragment.newVerticalInstance(
                            getString(2132018634, result.limit),
                            getString(2132020597)
                        )
                            .setPrimaryAction(getString(2132018670), "request_key_show_one_tap_fuel_settings")
                            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
                    }
                    is OneTapFuelValidationResult.VerificationRequired -> showVerification(result.pump)
                    is OneTapFuelValidationResult.InsufficientBalanceWallet -> showInsufficientBalance(result)
                    OneTapFuelValidationResult.NoDefaultPaymentMethod -> showNoDefaultPaymentMethod()
                    is OneTapFuelValidationResult.UnsupportedPaymentMethod -> {
                        AlertBottomSheetDialogFragment.newAlertInstance(
                            getString(2132021594),
                            getString(2132020482, result.paymentMethod.toDisplayName(requireContext()))
                        )
                            .setResultExtras(
                                bundleOf("bundle_key_change_payment_method_passthrough_source" to PassThroughSource.ONE_TAP_FUEL)
                            )
                            .setPrimaryAction(getString(2132017737), "request_key_show_change_payment_method")
                            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
                    }
                    is OneTapFuelValidationResult.PaymentMethodRestricted -> {
                        AlertBottomSheetDialogFragment.newAlertInstance(
                            getString(2132020514, result.paymentMethod.toDisplayName(requireContext())),
                            getString(2132020511, result.paymentMethod.toDisplayName(requireContext()))
                        )
                            .setHeaderType(HeaderType.CloseButton)
                            .setPrimaryAction(getString(2132017737), "request_key_show_change_payment_method")
                            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
                    }
                    OneTapFuelValidationResult.NotEligible -> showNotEligible()
                    is OneTapFuelValidationResult.PassThroughRequired -> {
                        sharedViewModelOf().homeNavigationListener.showPassThrough(PassThroughSource.ONE_TAP_FUEL, result.data)
                    }
                    is OneTapFuelValidationResult.ProceedToFuelPurchase -> {
                        findNavController().navigate(
                            NavGraphHomeDirections.actionGlobalFuelPurchase(result.station, isOneTap = true)
                        )
                    }
                    is OneTapFuelValidationResult.PumpUnavailable -> showPumpUnavailable(result.pump, result.reason)
                    is OneTapFuelValidationResult.PumpBusy -> showPumpBusy(result.pump)
                    is OneTapFuelValidationResult.PumpOffline -> showPumpOffline(result.pump)
                    is OneTapFuelValidationResult.SessionExpired -> showSessionExpired(result.pump)
                    is OneTapFuelValidationResult.DispenserError -> showDispenserError(result)
                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        getOneTapFuelViewModel().topupCardEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { data ->
                sharedViewModelOf().homeNavigationListener.showTopupCard3DS(data)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().selectPrimaryVehicle().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // A null tag means this sheet is not deduplicated, so every emission shows another
                // sheet.
                SelectPrimaryVehicleBottomSheetDialogFragment.newInstance(it.first, it.second).show(childFragmentManager, null)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().addVehicleEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                sharedViewModelOf().homeNavigationListener.showSaveVehicleScreen(source = SaveVehicleFragment.Source.SELECT_PRIMARY_VEHICLE)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().snackbarSuccessEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { vehicleName ->
                requireActivity().showSnackbar(getString(2132021663, vehicleName), SnackbarType.SUCCESS)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().snackbarFlagEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                requireActivity().showSnackbar(getString(2132021659), SnackbarType.SUCCESS)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().snackbarNameEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { vehicleName ->
                requireActivity().showSnackbar(getString(2132021663, vehicleName), SnackbarType.SUCCESS)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().snackbarErrorEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                requireActivity().showSnackbar(getString(2132021662), SnackbarType.ERROR)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().refreshEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { refreshStations() }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().slideToActEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                SlideToActBottomSheetDialogFragment.newInstance(
                    title = getString(2132020744),
                    message = getString(2132020743),
                    slideText = getString(2132021245),
                ).show(childFragmentManager, "SlideToActBottomSheetDialogFragment")
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().noActivityEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                activity?.let { act ->
                    act.showSnackbar(getString(2132018580), SnackbarType.ERROR)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().walletOutageEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                    (walletType, error) -> forwardWalletOutage(walletType, error)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().emailChangeEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { email ->
                val tag = LinkTrustedDeviceBottomSheetFragment::class.java.canonicalName
                // The sheet is looked up by its class name tag and skipped if it is already
                // visible, so repeated events cannot stack two copies. The trusted-device
                // collector below shares the same tag, so the two events also cannot open
                // overlapping sheets.
                val fragment = childFragmentManager.findFragmentByTag(tag)
                if (fragment?.isVisible == true) return@onEach
                LinkTrustedDeviceBottomSheetFragment
                    .newInstance(
                        settings = LinkTrustedDeviceSettings.ExistingLinkedDevice(email)
                    )
                    .show(childFragmentManager, tag)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().trustedDeviceEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { shouldOtp ->
                val hideSkipOptions = getFeatureManager().isEnabled(
                    FeatureFlag.TrustedDeviceBottomSheetHideSkipOptions
                )
                val tag = LinkTrustedDeviceBottomSheetFragment::class.java.canonicalName
                val fragment = childFragmentManager.findFragmentByTag(tag)
                // When skip options are hidden, the sheet cannot be dismissed, so the user must
                // complete linking.
                if (fragment?.isVisible == true) return@onEach
                LinkTrustedDeviceBottomSheetFragment
                    .newInstance(
                        settings = LinkTrustedDeviceSettings.Dashboard(
                            hideSkipOptions,
                            shouldOtp
                        )
                    )
                    .apply { isCancelable = !hideSkipOptions }
                    .show(childFragmentManager, tag)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().bannerEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (hasBanner, banner) ->
                if (hasBanner) {
                    showFloatingButton(banner)
                } else {
                    // With no banner, only auto-scroll is stopped. The banner view itself is not
                    // hidden here.
                    stopBannerAutoScroll()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().stationSelections().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { stationId ->
                onSelectedStationChanged(stationId)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().primaryVehicle().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { vehicle ->
                // Electric vehicles list EV first, others list fuel first
                val vehicleTypes = if (vehicle?.isElectric == true) {
                    listOf(
                        EnableLocationVehicleType.EV,
                        EnableLocationVehicleType.PARKING,
                        EnableLocationVehicleType.FUEL,
                        EnableLocationVehicleType.CAFE_MESRA,
                        EnableLocationVehicleType.AUTO_CARE
                    )
                } else {
                    listOf(
                        EnableLocationVehicleType.FUEL,
                        EnableLocationVehicleType.PARKING,
                        EnableLocationVehicleType.EV,
                        EnableLocationVehicleType.CAFE_MESRA,
                        EnableLocationVehicleType.AUTO_CARE
                    )
                }
                // The scroll to the top runs after the diff has been committed. Otherwise the
                // reordered list could stay at its previous offset.
                enableLocationAdapter().submitList(vehicleTypes) {
                    launchInViewScope {
                        contentBinding.recyclerEnableLocation.scrollToPosition(0)
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        getOneTapFuelViewModel().pumpsState().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pumpState ->
                observePumpState(pumpState)
                // The pump state is only bound when a location card is currently on screen. With
                // no card the state is still recorded by observePumpState and is applied when a
                // card is bound later.
                locationCardAdapter().currentViewHolder()?.binding?.let { cardBinding ->
                    bindOneTapPumps(cardBinding, pumpState)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        getOneTapFuelViewModel().selectedStationState().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (station, isSelected, isInRange) ->
                updateLastStationState(Triple(station, isSelected, isInRange))
                onSelectedOneTapStation(station, isSelected, isInRange)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        getOneTapFuelViewModel().pumpSelection().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { selection ->
                onPumpSelectionChanged(selection)
                locationCardAdapter().currentViewHolder()?.binding?.let { cardBinding ->
                    bindPumpSelection(cardBinding, selection)
                }
                // The whole adapter is refreshed because a selection change can affect every pump
                // row, not only the one that was tapped.
                pumpAdapter.notifyDataSetChanged()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        getOneTapFuelViewModel().vehicleRefreshEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // A station id parked in pendingStationId takes priority over the dashboard's
                // current station. It is used for one reload and then cleared, so later vehicle
                // refreshes go back to the current station.
                loadPumps(pendingStationId ?: dashboardViewModel().getStationId())
                pendingStationId = null
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        getOneTapFuelViewModel().stationsRefreshed().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                submitLocationCards(dashboardViewModel().stations.value)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().activityCardState().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    is WalletsUiState.Success -> onViewStateChanged(it)
                    is WalletsUiState.Loading -> binding.actionBarWallet.setActionBarState(ActionBarState.LOADING)
                    is WalletsUiState.Error -> binding.actionBarWallet.setActionBarState(
                        if (it.internetOutage) {
                            ActionBarState.INTERNET_OUTAGE
                        } else {
                            ActionBarState.ERROR
                        }
                    )
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().loyaltyBannerEvents().filterNotNull().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (programType, starsEnabled, hasFlexEvent, shouldExpireStars) ->
                binding.actionBarWallet.setOnLayoutClickListener {
                    handleMesraAccount(programType, starsEnabled, hasFlexEvent, shouldExpireStars)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().vehicleState().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    is VehicleState.Success -> onVehicleUiStateChanged(it)
                    is VehicleState.Loading -> binding.actionBarVehicle.setActionBarState(ActionBarState.LOADING)
                    is VehicleState.Error -> binding.actionBarVehicle.setActionBarState(
                        if (it.internetOutage) {
                            ActionBarState.INTERNET_OUTAGE
                        } else {
                            ActionBarState.ERROR
                        }
                    )
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().receiptBannerState().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    // Loading and refreshing look the same on the receipt bar.
                    ReceiptState.Loading, ReceiptState.Refreshing -> binding.actionBarReceipt.setActionBarState(ActionBarState.LOADING)
                    is ReceiptState.Success -> showReceiptSummary(it.summary.title, it.summary.amount, it.summary.subtitle)
                    is ReceiptState.Error -> binding.actionBarReceipt.setActionBarState(
                        if (it.internetOutage) {
                            ActionBarState.INTERNET_OUTAGE
                        } else {
                            ActionBarState.ERROR
                        }
                    )
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().nearbyStationState().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    // Idle is shown as loading, so no empty state flashes before the first result
                    // arrives.
                    NearbyStationState.Loading, NearbyStationState.Idle -> showStationLoading()
                    NearbyStationState.Empty -> showNoStations()
                    is NearbyStationState.Success -> showStations(it)
                    is NearbyStationState.Error -> showStationError(it)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().pumpsLoadingState().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Only a true value ends the pull-to-refresh spinner. A false value leaves it as
                // it is.
                if (it) binding.swipeRefresh.isRefreshing = false
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dragState().isDragging().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Pull-to-refresh is disabled while a drag is in progress, so the two gestures do
                // not fight.
                binding.swipeRefresh.isEnabled = !it
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().mesraTaskEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                sharedViewModelOf().homeNavigationListener.showRestrictedPaymentError()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().pendingTopupEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                PendingTopupDialogFragment.newInstance(source = TopupSource.HOME)
                    .show(childFragmentManager, "PendingTopupDialogFragment")
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().giftCardEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                sharedViewModelOf().homeNavigationListener.showAddGiftCardFragment(AddGiftCardFragment.Type.TOP_UP)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().topupEntryEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                findNavController().navigate(
                    NavGraphHomeDirections.actionGlobalTopupFragment(
                        amount = BigDecimal.ZERO,
                        defaultAmount = BigDecimal.ZERO,
                        source = TopupSource.HOME
                    )
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().layoutVisibility().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isVisible ->
                contentBinding.layoutPreciseLocation.isVisible = isVisible
                if (isVisible) {
                    // The prompt impression is tracked on each visible emission, not only the
                    // first.
                    analyticManager.track(FuelEvent.DisplayTurnOnWifiPrompt)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().enableLocationVisibility().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isVisible ->
                contentBinding.recyclerEnableLocation.isVisible = isVisible
                // The enable-location list and the multi-location cards are mutually exclusive.
                // Enable-location cards are loaded only when that list becomes visible.
                contentBinding.recyclerMultiLocationCard.isVisible = !isVisible
                if (isVisible) dashboardViewModel().loadEnableLocationCards()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().nbaRuleEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { rule ->
                onMultiNbaRule(rule)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().dunningEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (dunning, showBanner) ->
                with(contentBinding.layoutDunning) {
                    // The banner shows only when the account is in dunning and showBanner is set.
                    // A null isDunning counts as false. When showBanner is false the view is
                    // hidden and nothing is rebound, so the text keeps its last values.
                    root.isVisible = dunning.isDunning == true && showBanner
                    if (!showBanner) return@onEach

                    imageIcon.setImageResource(2131231383)
                    textTitle.apply {
                        text = getString(2132020297)
                        setTextColor(h4.a_2.d(this, 2130970329))
                    }
                    textDescription.text = getString(
                        2132017889,
                        dunning.totalAmount?.formatCurrencyDecimal(AmountFormat.Full),
                    )
                    // The 800 ms window drops rapid repeat taps, so payment history is not opened
                    // twice.
                    root.setOnSingleClickListener(800L) {
                        sharedViewModelOf().homeNavigationListener.showPaymentHistory()
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().receiptDestinations().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { destination ->
                if (destination != null) {
                    sharedViewModelOf().homeNavigationListener.showTransactionDetails(
                        (destination as PaymentHistoryDestination.Receipt).data
                    )
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Null receipts are dropped, and the same receipt emitted twice in a row opens the
        // completion screen only once. This dedup runs before the lifecycle gate, so a receipt
        // repeated across a stop and start is still skipped.
        dashboardViewModel().fuelReceiptEvents().filterNotNull().distinctUntilChanged()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { data ->
                findNavController().navigate(NavGraphHomeDirections.actionGlobalFuelCompleteFragment(data, true))
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().parkingSessionEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    is ParkingSelectAction.ShowMultipleSessionConfirmation -> {
                        findNavController().navigate(
                            NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
                                activeSessionResponse = it.session,
                                streetParkingData = it.streetParkingData,
                                requestKeyAddNewSession = "request_key_add_new_parking_sessionDiscoveryFragment",
                                requestKeyExtendSession = "request_key_extend_parking_sessionDiscoveryFragment",
                            )
                        )
                    }
                    is ParkingSelectAction.ShowOnStreetParkingSuccess -> {
                        showParkingPaymentSuccess(
                            session = it.session,
                            showSessionRefresh = true,
                            source = ParkingOnStreetPaymentSuccessFragment.Source.DASHBOARD
                        )
                    }

                    is ParkingSelectAction.AddNewSession -> {
                        // A null express-parking flag is treated as regular hourly parking.
                        if (it.streetParkingData.isExpressParking == true) {
                            onExpressParking(it.streetParkingData)
                        } else {
                            showStreetParkingDetail(
                                streetParkingData = it.streetParkingData,
                                source = ParkingOnStreetSetupPageFragment.Source.HOMEV3_HOURLY
                            )
                        }
                    }
                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().parkingDashboardActions().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    is DashboardAction.ShowOnStreetParkingSuccess -> {
                        showParkingPaymentSuccess(
                            session = it.session,
                            showSessionRefresh = it.showSessionRefresh,
                            source = ParkingOnStreetPaymentSuccessFragment.Source.DASHBOARD,
                            duration = it.duration,
                        )
                    }
                    is DashboardAction.ShowOnStreetParkingDetail -> {
                        showStreetParkingDetail(
                            streetParkingData = it.streetParkingData,
                            source = ParkingOnStreetSetupPageFragment.Source.HOME_PARKING_PAYMENT_PROCESSING,
                            refId = it.refId
                        )
                    }
                    else -> Unit
                }

            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The deep link is collected in the fragment's scope, not the view's, so the collector
        // outlives a view that is destroyed and recreated.
        dashboardViewModel().deeplinkEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { link ->
                sharedViewModelOf().homeNavigationListener.openDeepLink(Uri.parse(link))
            }.launchIn(lifecycleScope)

        // collectIn is used with no lifecycle gate, so payment method selections are handled even
        // while the view is stopped, as long as the view scope is alive.
        dashboardViewModel().paymentMethodEvents().filterNotNull()
            .collectIn(viewLifecycleOwner.lifecycleScope) { item ->
                onPaymentMethodSelected(item)
            }

        // Collected in the fragment's scope while gated on the view lifecycle. Both sides must
        // stay consistent with each other if either one is changed.
        dashboardViewModel().activityCardsLoaded().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (isFuelEnabled, items, activityCard)  ->
                onActivityCardsLoaded(isFuelEnabled, items, activityCard)
            }.launchIn(lifecycleScope)

        dashboardViewModel().advertisingBanners().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { hasBanner ->
                onAdvertisingBannerChanged(hasBanner)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        getOneTapFuelViewModel().subsidyStateEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (isOtp, station) ->
                if (isOtp) {
                    // The purchase is submitted only when isOtp is true. Otherwise the event is
                    // ignored.
                    getOneTapFuelViewModel().submitPurchase(station)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel().alroVioRules().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { rule ->
                onAlroVioRule(rule)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
