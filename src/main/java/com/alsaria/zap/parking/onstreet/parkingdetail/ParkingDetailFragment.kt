package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import app.ui.binding.FragmentAddParkingDetailBinding
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.fuel.purchase.select.FuelInsufficientBalanceDialogFragment
import com.alsaria.zap.fuel.purchase.select.PayValidationResult
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.parking.PageMode
import com.alsaria.zap.parking.ParkingVehicleState
import com.alsaria.zap.parking.onstreet.asString
import com.alsaria.zap.parking.onstreet.parkingpaymentfailed.ParkingPaymentFailedFragment
import com.alsaria.zap.parking.onstreet.paymentsuccess.ParkingOnStreetPaymentSuccessFragment
import com.alsaria.zap.parking.onstreet.paymentsuccess.toDisplayText
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.dialog.PaymentMethodStateDialogFragment
import com.alsaria.zap.payments.dialog.PendingTopupDialogFragment
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment
import com.alsaria.zap.shopincar.vehicle.VehicleType
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.capitalizeFirst
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.isInBackStack
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.setOnSafeClickListener
import com.alsaria.zap.utils.toDate
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.tryNavigate
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import decoration.DrawableDividerItemDecoration
import dev.chrisbanes.insetter.applyInsetter
import extensions.doOnGlobalLayout
import ui.loadImage
import app.ui.showSnackbar
import fragments.dismissChildDialog
import fragments.setChildFragmentResultListener
import my.setel.client.model.parking.streetparking.PaymentProcessingStatus
import my.setel.client.model.parking.streetparking.Street
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.vehicle.Vehicle
import my.setel.tooltip.Tooltip
import tooltip.HorizontalAlignment
import tooltip.TooltipSide
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

internal class ParkingDetailFragment : BaseScreenFragment(R.layout.fragment_add_parking_detail) {

    internal val viewModel: ParkingDetailViewModel by viewModels()
    private val durationAdapter = ParkingDurationAdapter { durationData -> viewModel.selectDuration(durationData) }
    private val binding by viewBinding(FragmentAddParkingDetailBinding::bind)
    private val args by navArgs<ParkingDetailFragmentArgs>()

    /**
     * Parsed once on first access, so every later read sees the same instance even if the
     * arguments bundle is re-read.
     */
    internal val streetData by lazy { parseStreetData() }
    private val source by lazy { args.source }
    private val sessionId by lazy { args.sessionId }
    private val selectedStreet by lazy { args.street }

    /**
     * Registered at construction time, because an activity result launcher must be registered
     * before the fragment reaches STARTED.
     */
    private val pinInputLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPinInputResult(result)
        }

    override fun getViewModel(): ParkingDetailViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setChildFragmentResultListener("request_change_vehicle") { refreshVehicle() }

        setChildFragmentResultListener("BACK_TO_PARKING_HOMEPAGE") { navigateToSetupPage() }

        setFragmentResultListener("request_key_dismiss_dialog") { _, _ ->
            if (viewModel.paymentProcessingState == PaymentProcessingStatus.PROCESSING && sessionId != null) {
                // The graph is popped before the result is sent, so the listener for the dashboard
                // key runs with this flow already gone from the back stack.
                findNavController().popBackStack(R.id.parkingOnStreetNavGraph, true)
                requireActivity().supportFragmentManager.setFragmentResult(
                    "request_key_show_dashboard",
                    Bundle.EMPTY
                )
            }
        }

        setFragmentResultListener("request_key_retry_parking") { _, _ ->
            viewModel.setPaymentInProgress(false)
            // The first argument forces a reload instead of reusing durations already loaded for
            // this street.
            viewModel.loadDurations(true, args.street?.streetId)
        }

        setFragmentResultListener("REQUEST_KEY_CANCEL_TOP_UPParkingDetailFragment") { _, _ ->
            viewModel.clearInsufficientBalance()
        }

        setChildFragmentResultListener("request_key_confirm_and_pay_button") {
            viewModel.createParkingSession(streetParkingId = streetData.id)
            dismissChildDialog()
        }

        setChildFragmentResultListener("request_key_cancel_button") { dismissChildDialog() }

        // The request key has this fragment's name appended so that results meant for other
        // screens that use the same vehicle picker are not picked up here.
        setFragmentResultListener("REQUEST_KEY_VEHICLE_SELECTEDParkingDetailFragment") { _, bundle ->
            val vehicle = try {
                // From API 33 the typed overload of getParcelable is used, because the untyped one
                // is deprecated there.
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("bundle_key_vehicle", Vehicle::class.java)
                } else {
                    bundle.getParcelable<Vehicle>("bundle_key_vehicle")
                }
            } catch (e: Exception) {
                null
            }
            if (vehicle != null) {
                viewModel.setSelectedVehicle(vehicle)
            }
        }

        setFragmentResultListener("request_key_change_duration") { _, _ ->
            viewModel.selectDuration(null)
            viewModel.loadDurations(true, args.street?.streetId)
            viewModel.setPageMode(PageMode.Setup)
        }
    }

    override fun onDestroy() {
        // Polling is stopped before super.onDestroy, while the view model is still reachable
        // through this fragment.
        viewModel.cancelPolling()
        super.onDestroy()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // register back behaviour
        setupBackPressed()

        // setup basic look
        setupViews()

        // This must run after setupViews, because it may open the zone sheets right away and
        // relies on the layout chosen from streetData.
        checkTwoHoursZone()

        observeUiState()

        observeVerticalScrollChanged()

        // observe wallet
        observeWallet()

        observeFailures()

        observeVehicle()

        // handle navigation
        observeNavigationEvents()

        // register vehicle save return
        setupFragmentResultListeners()

        // show specific notice for early booking if needed
        if (viewModel.pageMode.value == PageMode.Setup) {
            displayFailedMessage()
        }
    }

    private fun parseStreetData(): StreetParkingData {
        args.streetParkingDataJson?.let { json ->
            Gson().fromJson(json, StreetParkingData::class.java)?.let { return it }
        }
        // The JSON argument takes precedence; the parcelable argument is the fallback and must be
        // present when the JSON is null or parses to null, otherwise this throws.
        return args.streetParkingData!!
    }

    private fun setupBackPressed() {
        onBackPressed {
            // Each branch calls remove() before acting, so the system back press can go through
            // without calling this callback again.
            when (viewModel.pageMode.value) {
                is PageMode.ReviewScreen -> {
                    // In review mode, back returns to the detail page instead of leaving the
                    // screen.
                    viewModel.setPageMode(PageMode.Setup)
                    remove()
                }

                is PageMode.Setup -> {
                    // When search is in the back stack, it is told to take focus again before this
                    // screen is left.
                    if (findNavController().isInBackStack(R.id.searchParkingLocationFragment)) {
                        requireActivity().supportFragmentManager.setFragmentResult(
                            "request_key_focus_search",
                            Bundle.EMPTY
                        )
                    }
                    remove()
                    // Navigation happens only after the callback has been removed, so it cannot
                    // catch the press a second time.
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun displayFailedMessage() {
        val notification = binding.notificationEarlyBooking
        val isEarlyBooking = streetData.isServedForEarlyBooking == true
        notification.isVisible = isEarlyBooking
        if (isEarlyBooking) {
            // The operation start time comes in as "h:mma" and is shown as "h:mm a"; if it is
            // missing or cannot be parsed, an empty string goes into the text.
            val time = streetData.council?.settings?.operationFrom
                ?.toDate("h:mma")
                ?.formatDate("h:mm a")
            notification.setText(
                getString(R.string.parking_on_street_parking_pass_renewal_detail_text, time ?: "")
            )
        }
    }

    private fun observeUiState() {
        // All UI sections are redrawn from one state object on every emission, so each render
        // method has to be idempotent.
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                renderPageMode(state.pageMode)
                renderVehicle(state.vehicleState)
                renderDurations(state.durationState)
                renderZone(state.zoneState)
                renderPayButton(state.payButtonState)
                renderMonthlyPassNotice(state.monthlyPassNoticeState)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeNavigationEvents() {
        viewModel.showTwoHourSheetEmitted
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    is SelectParkingLocationAction.ShowFailed -> {
                        // clear back stack
                        findNavController().popBackStack(R.id.parking_detail_navigation_graph, true)
                        viewModel.cancelPolling()
                        findNavController().tryNavigate(
                            ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingPaymentFailedFragment(
                                error = getString(it.errorRes),
                                source = ParkingPaymentFailedFragment.Source.ON_STREET_PARKING
                            )
                        )
                    }

                    is SelectParkingLocationAction.ShowCoolingPeriodBottomSheet -> showTimeAlert(it.nextAvailableParkingHour)

                    is SelectParkingLocationAction.ShowMonthlyPassCoveredBottomSheet -> {
                        showChangeVehicleDialog(it.monthlyPassCoveredCouncilName)
                    }

                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupFragmentResultListeners() {
        // result from the save vehicle screen
        setFragmentResultListener("VEHICLE_ADDED_OR_UPDATED_SUCCESS") { _, bundle ->
            viewModel.setAddingVehicle(false)
            // The typed getParcelable is used on API 33+; older versions cast with as?, which
            // gives null for a value of another type, and null then falls through to else.
            val state = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("VEHICLE_SAVE_STATE", SaveVehicleFragment.VehicleSaveState::class.java)
            } else {
                bundle.getParcelable<Parcelable>("VEHICLE_SAVE_STATE") as? SaveVehicleFragment.VehicleSaveState
            }
            when (state) {
                is SaveVehicleFragment.VehicleSaveState.AddedSuccessState -> {
                    viewModel.setSelectedVehicle(state.vehicle)
                    requireActivity().showSnackbar(
                        getString(R.string.vehicle_added_success_text, state.vehicle.vehicleNumber),
                        SnackbarType.SUCCESS
                    )
                }

                is SaveVehicleFragment.VehicleSaveState.EditedState -> {
                    // An edited vehicle only replaces the selection when it is the vehicle
                    // currently selected.
                    if (viewModel.selectedVehicle.value?.vehicleId == state.vehicle.vehicleId) {
                        viewModel.setSelectedVehicle(state.vehicle)
                    }
                    refreshVehicle(true)
                }

                is SaveVehicleFragment.VehicleSaveState.DeletedState -> {
                    // A replacement is only chosen when the deleted vehicle is the one currently
                    // selected.
                    if (viewModel.selectedVehicle.value?.vehicleId == state.vehicle.vehicleId) {
                        val vehicles = viewModel.vehicles.value
                        // When the primary vehicle itself is deleted, the first other vehicle is
                        // taken, because no other primary is expected.
                        if (state.vehicle.isPrimaryVehicle == true) {
                            viewModel.setSelectedVehicle(
                                vehicles?.firstOrNull { it.vehicleId != state.vehicle.vehicleId }
                            )
                        } else {
                            // prefer the primary vehicle, else any remaining one
                            viewModel.setSelectedVehicle(
                                vehicles?.firstOrNull { it.isPrimaryVehicle == true }
                                    ?: vehicles?.firstOrNull { it.vehicleId != state.vehicle.vehicleId }
                            )
                        }
                    }
                    // The picker only reopens when vehicles remain; with an empty list there is
                    // nothing to choose from.
                    if (!viewModel.vehicles.value.isNullOrEmpty()) {
                        refreshVehicle()
                    }
                }

                is SaveVehicleFragment.VehicleSaveState.Cancel -> refreshVehicle()

                else -> Unit
            }
        }
    }

    private fun setupViews() {
        // The constraint set is applied first, so that the bindings that follow act on the final
        // layout.
        applyZoneLayout(streetData.isEZKLSmartParkZone())
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }
        binding.layoutBottom.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }

        // arrow back
        binding.viewHeader.toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // help
        binding.viewHeader.setTextButtonClickListener {
            openMiniApp(
                MiniAppArgument(
                    "https://help.example/",
                    getString(R.string.help_text)
                )
            )
        }

        val layoutBottom = binding.layoutBottom
        // The bottom padding can only be computed after layout, because the height of the bottom
        // bar is not known before then.
        layoutBottom.doOnGlobalLayout {
            updateBottomPadding(layoutBottom)
        }

        // logo
        streetData.council?.logoUrl?.let { binding.imageCouncils.loadCouncilLogo(it) }

        // street name
        binding.textAddress.text = streetData.name

        // council name
        binding.textCouncilName.text = streetData.council?.councilName?.capitalizeWords()

        // buy monthly pass
        binding.layoutMonthlyPassCard.setOnSafeClickListener {
            findNavController().tryNavigate(getMonthlyPassDirections())
        }

        binding.recyclerViewDuration.apply {
            ContextCompat.getDrawable(context, R.drawable.duration_divider)?.let {
                j(DrawableDividerItemDecoration(it, 0))
            }
            // Item animations are turned off so that changing the selection redraws at once,
            // without a flicker.
            itemAnimator = null
            adapter = durationAdapter
        }

        binding.textChangeLocation.setOnSafeClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The debounced listener keeps a double tap from starting two payments.
        binding.buttonPay.setOnDebouncedClickListener { viewModel.confirmAndPay() }
    }

    private fun observeWallet() {
        val walletView = binding.currentWalletBottomView
        walletView.setOnTopupClickListener { navigateToTopup() }

        viewModel.isPendingTopup
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { walletView.setPendingTopup(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.walletAvailable
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { walletView.setPaymentMethod(it) { showPaymentSelection() } }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.isPaying
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                if (it) {
                    binding.buttonPay.startLoading()
                } else {
                    binding.buttonPay.stopLoading()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Null values are filtered out, so clearing the insufficient-balance data does not open
        // the dialog again.
        viewModel.onInsufficientBalanceData
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showInsufficientBalanceDialog(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.topupWallet
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { mainViewModel.navigationListener.showTopupCard3DS(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.balanceResolverEvent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { handlePayValidation(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeFailures() {
        viewModel.enterPinRetry
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { launchPinInput(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // This is collected in the fragment's lifecycleScope, not the view's, so a successful
        // session still navigates while the view is being torn down.
        viewModel.onParkingSessionResult
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { session ->
                viewModel.cancelPolling()
                // Hourly parking started from the home dashboard returns to the dashboard; any
                // other source returns to the parking detail.
                val successSource = if (source == ParkingOnStreetSetupPageFragment.Source.HOMEV3_HOURLY) {
                    ParkingOnStreetPaymentSuccessFragment.Source.DASHBOARD
                } else {
                    ParkingOnStreetPaymentSuccessFragment.Source.PARKING_DETAIL
                }

                // clear back stack
                findNavController().popBackStack(R.id.parking_detail_navigation_graph, true)

                findNavController().tryNavigate(
                    ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingOnStreetPaymentSuccessFragment(
                        isFromHistory = false,
                        source = successSource,
                        parkingUserSession = session
                    )
                )
            }
            .launchIn(lifecycleScope)

        viewModel.onParkingSessionDomainError
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // clear back stack
                findNavController().popBackStack(R.id.parking_detail_navigation_graph, true)
                viewModel.cancelPolling()
                findNavController().tryNavigate(
                    ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingPaymentFailedFragment(
                        error = it.errorMessage,
                        errorCode = it.errorCode,
                        source = ParkingPaymentFailedFragment.Source.ON_STREET_PARKING
                    )
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.completeEmitted
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach {
                // clear back stack
                findNavController().popBackStack(R.id.parking_detail_navigation_graph, true)
                viewModel.cancelPolling()
                findNavController().tryNavigate(
                    ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingPaymentFailedFragment(
                        error = getString(R.string.error_code_OES0004),
                        source = ParkingPaymentFailedFragment.Source.ON_STREET_PARKING
                    )
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // True opens the processing sheet; the argument tells it whether this is an existing
        // session. False pops the graph to close that sheet.
        viewModel.isPaymentProcessing
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                if (it) {
                    findNavController().tryNavigate(
                        ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingPaymentProcessingBottomSheetFragment(
                            sessionId != null
                        )
                    )
                } else {
                    // remove the parking paying bottom sheet
                    findNavController().popBackStack(R.id.parking_detail_navigation_graph, true)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeVerticalScrollChanged() {
        viewModel.shouldShowTooltip
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filter { it }
            .onEach {
                // The tooltip waits 1.5 s after the flag turns true; if the view is destroyed
                // during the wait, it is never shown.
                delay(1500.milliseconds)
                showTooltip(binding.viewAnchorTooltip)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeVehicle() {
        viewModel.selectedVehicle
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { vehicle ->
                val councilId = streetData.council?.councilId
                if (councilId != null) {
                    viewModel.checkMonthlyPassVehicle(
                        councilId,
                        vehicle.vehicleNumber ?: "",
                        streetData.ezklSmartParkZone?.zoneId
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.monthlyPassVehicleState
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                val existedPass = state.existedPass
                // offer the monthly pass only to a supported council without an active pass
                binding.layoutMonthlyPassCard.isVisible = state.isCouncilSupportedForMonthlyPass == true &&
                    existedPass != null &&
                    existedPass.hasMonthlyPass == false
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderPageMode(pageMode: PageMode) {
        when (pageMode) {
            is PageMode.Setup -> {
                binding.layoutScrollViewDetail.isVisible = true
                binding.layoutScrollViewReview.isVisible = false
                binding.currentWalletBottomView.isVisible = false
                binding.textTitleReview.isVisible = false
                binding.viewHeader.setNavigationIcon(R.drawable.ic_close_black)
            }

            is PageMode.ReviewScreen -> {
                binding.layoutScrollViewDetail.isVisible = false
                binding.layoutScrollViewReview.isVisible = true
                binding.currentWalletBottomView.isVisible = true
                binding.textTitleReview.isVisible = true
                // The banners are only hidden in review mode; going back to detail does not show
                // them again.
                binding.groupBanners.isVisible = false
                binding.viewHeader.setNavigationIcon(R.drawable.ic_back_black)
                bindReview()
            }
        }
    }

    private fun renderDurations(state: DurationUiState) {
        binding.textDuration.isVisible = state.isVisible
        binding.textOperationHour.isVisible = state.isVisible
        binding.recyclerViewDuration.isVisible = state.isVisible
        durationAdapter.submitList(state.durations)
        binding.recyclerViewDurationOverlay.isVisible = state.isOverlayVisible
        // While the overlay covers the durations, the vehicle button is not clickable.
        binding.buttonVehicle.isClickable = !state.isOverlayVisible
        if (state.isVisible) {
            renderOperationHour(state.operationHour)
        }
    }

    private fun renderMonthlyPassNotice(state: MonthlyPassNoticeState) {
        val notification = binding.notificationMonthlyPassCovered
        notification.isVisible = state.isVisible
        if (state.isVisible) {
            notification.setText(
                getString(R.string.parking_on_street_mp_covered_description, state.councilName)
            )
        }
    }

    private fun renderOperationHour(display: OperationHourDisplay) {
        binding.textOperationHour.text = when (display) {
            is OperationHourDisplay.Single -> getString(R.string.operation_hours_single_text, display.value)
            is OperationHourDisplay.Range -> getString(R.string.operation_hours_text, display.from, display.to)
            OperationHourDisplay.Hidden -> ""
        }
    }

    private fun renderZone(state: ZoneUiState) {
        when (state) {
            is ZoneUiState.Hidden -> binding.groupZone.isVisible = false
            is ZoneUiState.Street -> bindStreetZone(state)
            is ZoneUiState.Fixed -> bindFixedZone(state)
            is ZoneUiState.Selectable -> bindSelectableZone(state)
        }
    }

    private fun renderPayButton(state: PayButtonState) {
        val button = binding.buttonPay
        val text = if (state.showAmount) {
            getString(
                R.string.pay_amount_text,
                state.amount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace) ?: ""
            )
        } else {
            getString(R.string.proceed_parking_text)
        }
        button.setText(text)
        button.isEnabled = state.isEnabled
        button.isClickable = state.isClickable
        if (state.isLoading) {
            button.startLoading()
        } else {
            button.stopLoading()
        }
        // Without an amount, 12 dp of top padding is added to the content.
        val topPadding = if (state.showAmount) 0 else 12.dpToPx()
        binding.layoutContent.setPadding(0, topPadding, 0, 0)
    }

    private fun renderVehicle(state: ParkingVehicleState) {
        when (state) {
            is ParkingVehicleState.Empty -> bindNoVehicle()
            is ParkingVehicleState.Selected -> bindVehicle(state.vehicle)
            is ParkingVehicleState.Loading -> Unit
        }
    }

    private fun bindReview() {
        binding.textAddressReview.text = streetData.name
        binding.textCouncilNameReview.text = streetData.council?.councilName?.capitalizeWords()
        streetData.council?.logoUrl?.let { binding.imageCouncilsReview.loadCouncilLogo(it) }

        val street = selectedStreet
        // Three cases: a smart-park zone with a chosen street shows the lane type and the street;
        // a zone without a street shows only the zone name; anything else hides the zone review.
        if (streetData.isEZKLSmartParkZone() && street != null) {
            binding.groupZoneReview.isVisible = true
            binding.textZoneParkingType.text = getZoneLabel(street)
            binding.textZoneParkingStreetName.text = street.streetName
        } else if (streetData.isEZKLSmartParkZone()) {
            binding.groupZoneReview.isVisible = true
            binding.textZoneParkingStreetName.isVisible = false
            binding.textZoneParkingType.text = streetData.ezklSmartParkZone?.zoneName
        } else {
            binding.groupZoneReview.isVisible = false
            binding.textZoneParkingStreetName.isVisible = false
        }

        viewModel.selectedVehicle.value?.let { vehicle ->
            binding.labelVehicleTitleReview.isVisible = true
            binding.textVehiclePlateNumberReview.isVisible = true
            binding.textVehiclePlateNumberReview.text = vehicle.vehicleNumber
        }

        viewModel.selectedDuration.value?.let { duration ->
            binding.textDurationReview.text = getString(
                R.string.parking_duration_amount_text,
                duration.displayedDuration.toDisplayText(resources),
                duration.estimatedAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            )
        }
    }

    private fun handlePayValidation(result: PayValidationResult) {
        when (result) {
            is PayValidationResult.CardBlocked -> showRestrictedDialog()
            is PayValidationResult.CardRemoved -> showErrorAlert()
            is PayValidationResult.OwnerInsufficientBalance -> showInsufficientOwnerBalance(ownerName = result.ownerName)
            is PayValidationResult.SetelShareReachedMonthlyLimit -> showShareLimitDialog()
            is PayValidationResult.CannotProcessOwnerCard -> showOwnerCardBlock(ownerName = result.ownerName)
            is PayValidationResult.ParkingSuccess -> {
                // Early-booking streets ask for confirmation first; the session is then created by
                // the result listener for "request_key_confirm_and_pay_button".
                if (streetData.isServedForEarlyBooking == true) {
                    showEarlyBookingAlert()
                    return
                }
                viewModel.createParkingSession(streetParkingId = streetData.id)
            }

            else -> Unit
        }
    }

    private fun bindFixedZone(state: ZoneUiState.Fixed) {
        binding.groupZone.isVisible = true
        binding.textZoneFixed.isVisible = true
        binding.textZoneFixed.text = state.zoneType.asString(resources)
        binding.imgInfoSelectZone.setOnSafeClickListener { navigateToDbklZones() }
    }

    private fun bindSelectableZone(state: ZoneUiState.Selectable) {
        binding.groupZone.isVisible = state.isVisible
        binding.layoutSelectableParkingZone.isVisible = state.isVisible
        binding.textTitleSelectZone.text = state.zoneType.asString(resources)
        binding.imgInfoSelectZone.setOnSafeClickListener { navigateToDbklZones() }
        binding.buttonSelectZone.setOnSafeClickListener { navigateToTwoHoursSheet() }
    }

    private fun bindStreetZone(state: ZoneUiState.Street) {
        binding.groupZone.isVisible = true
        binding.layoutSelectableParkingZone.isVisible = true
        binding.textTitleSelectZone.isVisible = false
        binding.textStreetName.isVisible = true
        binding.textZoneTypeTitle.isVisible = true
        binding.textStreetName.text = state.streetName
        binding.textZoneTypeTitle.text = state.zoneType.asString(resources)
        binding.imgInfoSelectZone.setOnSafeClickListener { navigateToDbklZones() }
        binding.buttonSelectZone.text = getString(R.string.change_zone)
        binding.buttonSelectZone.setOnSafeClickListener { navigateToTwoHoursSheet() }
    }

    private fun bindNoVehicle() {
        binding.textVehicleInfo.isVisible = false
        binding.textVehicleNumber.isVisible = false
        Glide.with(requireContext())
            .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_add_vehicle, null))
            .d()
            .into(binding.imageVehicleBrand)
        binding.textVehicleSelectInfo.isVisible = true
        binding.textVehicleSelectInfo.text = getString(R.string.no_vehicle_added_text)
        binding.buttonVehicle.text = getString(R.string.add_vehicle)
        binding.buttonVehicle.setOnSafeClickListener {
            viewModel.setAddingVehicle(true)
            findNavController().tryNavigate(
                ParkingDetailFragmentDirections.actionParkingDetailFragmentToSaveVehicleFragment()
            )
        }
    }

    private fun bindVehicle(vehicle: Vehicle) {
        binding.textVehicleInfo.isVisible = true
        binding.textVehicleNumber.isVisible = true
        binding.textVehicleSelectInfo.isVisible = false
        binding.buttonVehicle.text = getString(R.string.change)
        binding.buttonVehicle.setOnSafeClickListener { refreshVehicle() }

        // A vehicle type that is not recognised falls back to the car icon.
        val drawableResId = (VehicleType.fromString(vehicle.vehicleType) ?: VehicleType.CAR).drawableResId
        val imageVehicleBrand = binding.imageVehicleBrand
        // Without a brand logo, a tinted icon with a padded background is shown; with a logo, the
        // tint, the background and the padding are reset, because the view may have been bound
        // before.
        if (vehicle.vehicleBrandLogo == null) {
            imageVehicleBrand.imageTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.vehicle_icon_tint)
            imageVehicleBrand.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_vehicle_icon, null)
            val padding = 6.dpToPx()
            imageVehicleBrand.setPadding(padding, padding, padding, padding)
            imageVehicleBrand.setImageDrawable(ResourcesCompat.getDrawable(resources, drawableResId, null))
        } else {
            imageVehicleBrand.imageTintList = null
            imageVehicleBrand.background = null
            imageVehicleBrand.setPadding(0, 0, 0, 0)
            imageVehicleBrand.loadImage(
                vehicle.vehicleBrandLogo,
                placeholder = drawableResId,
                skipMemoryCache = true
            )
        }

        binding.textVehicleNumber.text = vehicle.vehicleNumber
        val vehicleInfoView = binding.textVehicleInfo
        val colorText = vehicle.vehicleColor?.type?.capitalizeFirst()
        val vehicleModel = vehicle.vehicleModel
        // With both color and model, the combined string is used; otherwise whichever one is
        // present. When both are blank, the model value is shown.
        vehicleInfoView.text = if (!colorText.isNullOrBlank() && !vehicleModel.isNullOrBlank()) {
            vehicleInfoView.context.getString(R.string.vehicle_color_model_text, colorText, vehicleModel)
        } else if (colorText.isNullOrBlank()) {
            vehicleModel
        } else {
            colorText
        }
    }

    /**
     * Smart-park zones pass every owned vehicle and the zone fees; other streets pass a copy of
     * the street data that carries the selected vehicle number.
     */
    private fun getMonthlyPassDirections(): NavDirections = when {
        streetData.isEZKLSmartParkZone() -> ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingMonthlyPassDetailFragment(
            streetParkingData = streetData,
            ownedVehicles = viewModel.getOwnedVehicles(),
            listZonesFeesEstimation = viewModel.getZonesFeesEstimation()
        )

        else -> ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingMonthlyPassDetailFragment(
            streetParkingData = streetData.copy(vehicleNumber = viewModel.selectedVehicle.value?.vehicleNumber)
        )
    }

    private fun getZoneLabel(street: Street): String {
        return when {
            street.streetIsExpressParking == true -> getString(R.string.express_lane_text)
            else -> getString(R.string.slow_lane_text)
        }
    }

    private fun navigateToDbklZones() {
        streetData.zonesFeesEstimation
            ?.let {
                findNavController().tryNavigate(
                    ParkingDetailFragmentDirections.actionParkingDetailFragmentToDBKLParkingZoneBottomSheet(
                        zones = it.toTypedArray()
                    )
                )
            }
    }

    private fun navigateToTwoHoursSheet() {
        findNavController().tryNavigate(
            ParkingDetailFragmentDirections.actionParkingDetailFragmentToZoneParkingTwoHoursBottomSheetFragment(
                streetParkingData = streetData
            )
        )
    }

    private fun navigateToSetupPage() {
        // An existing setup page is popped back to instead of pushing a second copy.
        if (findNavController().isInBackStack(R.id.parkingOnStreetSetupPageFragment)) {
            findNavController().popBackStack(R.id.parkingOnStreetSetupPageFragment, false)
            return
        }
        findNavController().tryNavigate(
            ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingOnStreetSetupPageFragment()
        )
    }

    private fun navigateToTopup(insufficientBalanceData: InsufficientBalanceData? = null) {
        // While a top-up is pending, a notice is shown in place of a new top-up.
        if (viewModel.isPendingTopup.value) {
            PendingTopupDialogFragment.newInstance(TopupSource.PARKING).show(childFragmentManager, null)
            return
        }
        val topupSource = if (insufficientBalanceData == null) {
            TopupSource.PARKING
        } else {
            TopupSource.PARKING_INSUFFICIENT_BALANCE
        }
        // Without insufficient-balance data, the top-up starts at zero.
        val amount = insufficientBalanceData?.inputAmount ?: BigDecimal.ZERO
        findNavController().tryNavigate(
            NavGraphHomeDirections.actionGlobalTopupFragment(
                amount,
                BigDecimal.ZERO,
                topupSource,
                insufficientBalanceData,
                "REQUEST_KEY_CANCEL_TOP_UPParkingDetailFragment"
            )
        )
    }

    private fun checkTwoHoursZone() {
        // The two-hour sheet opens right away on supported streets when the flag is on.
        if (featureFlags.isTwoHoursParkingEnabled() && streetData.isSupport2HoursParkingZone()) {
            navigateToTwoHoursSheet()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The zone info sheet opens only once, until the view model records that it has been
            // shown.
            if (!viewModel.isDbklZoneInfoShown()) {
                navigateToDbklZones()
            }
        }
    }

    private fun showInsufficientBalanceDialog(
        insufficientBalanceData: InsufficientBalanceData
    ) {
        val paymentMethod = insufficientBalanceData.paymentMethod
        val dialogSource = when {
            // Card maintenance is checked first, so it wins even when a credit card is present.
            insufficientBalanceData.isCardMaintenance -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_NO_CARD
            paymentMethod?.isCreditCard() == true -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CREDIT_CARD
            else -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CARD
        }

        FuelInsufficientBalanceDialogFragment
            .newInstance(
                source = dialogSource,
                amount = insufficientBalanceData.inputAmount,
                name = paymentMethod?.holderName,
                cardLastFour = paymentMethod?.cardLastFour
            )
            .setAmountCallback {
                onTopUpConfirmed(
                    paymentMethod = paymentMethod,
                    data = insufficientBalanceData
                )
            }.show(
                childFragmentManager,
                FuelInsufficientBalanceDialogFragment::class.java.canonicalName
            )
    }

    private fun onTopUpConfirmed(
        paymentMethod: PaymentMethod?,
        data: InsufficientBalanceData
    ) {
        lifecycleScope.launch {
            // Without a payment method, the user goes to the top-up screen; with one, the top-up
            // is done directly.
            if (paymentMethod == null) {
                navigateToTopup(data)
            } else {
                viewModel.topupWithPaymentMethod(paymentMethod, data)
            }
        }
    }

    private fun showRestrictedDialog() {
        mainViewModel.navigationListener.showPaymentMethodBlocked(
            PassThroughSource.PARKING,
            PaymentMethodStateDialogFragment.BlockType.Restricted
        )
    }

    private fun showInsufficientOwnerBalance(ownerName: String) {
        mainViewModel.navigationListener.showPaymentMethodBlocked(
            PassThroughSource.PARKING,
            PaymentMethodStateDialogFragment.BlockType.OwnerInsufficientBalance(ownerName)
        )
    }

    private fun showOwnerCardBlock(ownerName: String) {
        mainViewModel.navigationListener.showPaymentMethodBlocked(
            PassThroughSource.PARKING,
            PaymentMethodStateDialogFragment.BlockType.CannotProcessOwnerCard(ownerName)
        )
    }

    private fun showShareLimitDialog() {
        mainViewModel.navigationListener.showPaymentMethodBlocked(
            PassThroughSource.PARKING,
            PaymentMethodStateDialogFragment.BlockType.SetelShareReachedMonthlyLimit
        )
    }

    private fun showErrorAlert() {
        val alert = AlertBottomSheetDialogFragment.newAlertInstance(
            title = getString(R.string.error),
            message = getString(R.string.error_msg)
        )
        alert.show(childFragmentManager, null)
    }

    private fun showEarlyBookingAlert() {
        val time = streetData.council?.settings?.operationFrom
            ?.toDate("h:mma")
            .formatDate("h:mm a")
        val alert = AlertBottomSheetDialogFragment.newVerticalInstance(
            title = getString(R.string.optional_epbt_non_op_notice_title, time),
            message = getString(R.string.this_zone_requires_epbt_notice_message)
        ).withNegativeButton(
            text = getString(R.string.confirm_and_pay_txt),
            resultKey = "request_key_confirm_and_pay_button"
        ).withPositiveButton(
            text = getString(R.string.cancel_text),
            resultKey = "request_key_cancel_button"
        )
        alert.show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun showTimeAlert(time: String) {
        AlertBottomSheetDialogFragment.newAlertInstance(
            title = getString(R.string.parking_on_street_cooling_period_title),
            message = getString(R.string.parking_on_street_cooling_period_description, time)
        ).withIcon(R.drawable.illus_2h_parking_cooling_period)
            .withHeaderType(HeaderType.CloseButton)
            .withNegativeButton(
                getString(R.string.okay),
                "BACK_TO_PARKING_HOMEPAGE"
            )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun showChangeVehicleDialog(councilName: String) {
        AlertBottomSheetDialogFragment.newInstance(
            title = getString(R.string.parking_on_street_mp_covered_area),
            message = getString(
                R.string.parking_on_street_mp_covered_description,
                councilName
            )
        )
            .withIcon(R.drawable.parking_list_motorcycle)
            .withHeaderType(HeaderType.CloseButton)
            .withNegativeButton(
                text = getString(R.string.continue_parking),
                resultKey = "BACK_TO_PARKING_HOMEPAGE"
            )
            .withPositiveButton(
                text = getString(R.string.change_vehicle),
                resultKey = "request_change_vehicle"
            )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun showTooltip(viewAnchor: View) {
        Tooltip.createTooltip(
            requireContext(),
            getString(R.string.question_dbkl_tooltip_text),
            HorizontalAlignment.START,
            TooltipSide.TOP,
            false,
            viewLifecycleOwner,
            Int.MIN_VALUE,
            textGravity = 17
        ).show(viewAnchor)
    }

    internal fun showPaymentSelection() {
        findNavController().tryNavigate(
            NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(PassThroughSource.PARKING)
        )
    }

    private fun onPinInputResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.handleEnterPinResult(result, this@ParkingDetailFragment)
            }
            return
        }
        // A cancelled or failed PIN entry leaves review mode.
        viewModel.setShowReview(false)
    }

    private fun launchPinInput(errorMessage: String) {
        val intent = PinInputActivity.newIntent(requireContext(), PinInputArgument.ParkingInputPin)
        pinInputLauncher.launch(intent)
        requireActivity().overridePendingTransition(0, 0)
    }

    internal fun refreshVehicle(isUpdateSuccess: Boolean = false) {
        // Nothing opens when no vehicle is selected.
        val vehicle = viewModel.selectedVehicle.value ?: return
        findNavController().tryNavigate(
            ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingSelectVehicleBottomSheetFragment(
                vehicle.vehicleId,
                "REQUEST_KEY_VEHICLE_SELECTEDParkingDetailFragment",
                isUpdateSuccess
            )
        )
    }

    private fun updateBottomPadding(view: View) {
        // A height of zero is skipped, so an early layout pass does not remove the padding.
        if (view.height > 0) {
            binding.layoutMain.let {
                it.setPadding(
                    it.paddingLeft,
                    it.paddingTop,
                    it.paddingRight,
                    view.height
                )
            }
        }
    }

    fun ImageView.loadCouncilLogo(logoUrl: String) {
        val imageView = this
        Glide.with(imageView)
            .load(logoUrl)
            .e()
            .a0(R.drawable.parking_bubble_icon)
            .K0(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The tint is removed only once the logo has loaded, so the placeholder keeps
                    // its tint.
                    imageView.imageTintList = null
                    // Returning false lets Glide still set the resource on the target.
                    return false
                }
            })
            .into(imageView)
    }

    private fun applyZoneLayout(isDbklParkingZone: Boolean) {
        val constraintLayout = binding.layoutMain
        ConstraintSet().apply {
            I(
                requireContext(),
                if (isDbklParkingZone) {
                    R.xml.fragment_add_parking_detail_dbkl_scene
                } else {
                    R.xml.fragment_add_parking_detail_scene
                }
            )
            i(constraintLayout)
        }
    }

    companion object
}
