/*
 * Shows one on-street parking street and takes the user from picking a vehicle and a duration to a
 * review view and a wallet payment. The street data comes from the navigation arguments, and
 * ParkingDetailViewModel drives the screen. Its uiState is re-rendered whole on each emission, and
 * its other flows trigger dialogs, the PIN screen and navigation to the success or failure
 * screens. Results from dialogs and child screens are registered in onCreate and fed back into the
 * view model, for example to select a vehicle, reset the duration or pay. In onViewCreated the
 * layout and views are set up first, then every collector starts; each collector is tied to the
 * view lifecycle except the success one. A payment runs from the pay button through paymentEvent
 * and handlePayValidation to payParking. A PIN request opens PinInputActivity, whose result goes
 * to PinConfirmedCoroutine.
 */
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
import com.alsaria.zap.parking.ParkingScreen
import com.alsaria.zap.parking.VehicleSelection
import com.alsaria.zap.parking.onstreet.resolveText
import com.alsaria.zap.parking.onstreet.parkingpaymentfailed.ParkingPaymentFailedFragment
import com.alsaria.zap.parking.onstreet.paymentsuccess.ParkingOnStreetPaymentSuccessFragment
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
import com.alsaria.zap.utils.hasBackStackEntry
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.parseDate
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.tryNavigate
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import ui.decoration.DividerItemDecoration
import dev.chrisbanes.insetter.applyInsetter
import androidx.core.view.doOnLayout
import app.featureflags.FeatureFlag
import ui.loadImage
import app.ui.showSnackbar
import app.ui.sheets.dismissDialogByTag
import app.ui.sheets.setDialogResultListener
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
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * Screen fragment whose collectors, dialogs and navigation all use one fragment-scoped view model;
 * most navigation goes through tryNavigate on this fragment's NavController.
 */
internal class ParkingDetailFragment : BaseScreenFragment(R.layout.fragment_add_parking_detail) {

    /**
     * Overrides the base screen's view model and is scoped to this fragment through viewModels(),
     * so it survives view recreation and the dialogs above this screen.
     */
    public override val viewModel: ParkingDetailViewModel by viewModels()
    /**
     * Held as a field, so the same adapter and its list are reattached each time setupViews runs;
     * a tapped row goes straight to selectDuration.
     */
    private val durationAdapter = ParkingDurationAdapter { durationData -> viewModel.selectDuration(durationData) }
    private val binding by viewBinding(FragmentAddParkingDetailBinding::bind)
    private val args by navArgs<ParkingDetailFragmentArgs>()

    /**
     * Parsed on first access, which happens in setupViews through applyZoneLayout, and reused
     * afterwards; it throws there if neither argument form holds street data.
     */
    internal val streetData by lazy { parseStreetData() }
    private val source by lazy { args.source }
    /**
     * A non-null reference id marks an existing session: it changes what the dismiss listener does
     * and is passed to the processing sheet.
     */
    private val sessionId by lazy { args.referenceId }
    private val selectedStreet by lazy { args.selectedStreet }

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is created; the callback only forwards to onPinInputResult.
     */
    private val pinInputLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPinInputResult(result)
        }

    /**
     * Listeners are set here, once per fragment instance, rather than per view; the fragment
     * result API delivers a result once this fragment is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent by the change-vehicle button in showChangeVehicleDialog and reopens the vehicle
        // picker.
        setDialogResultListener("request_change_vehicle") { refreshVehicle() }

        // Sent by the OK button of the cooling-period alert and by the continue button of the
        // monthly-pass dialog.
        setDialogResultListener("BACK_TO_PARKING_HOMEPAGE") { navigateToSetupPage() }

        // Only acts while a payment for an existing session is still processing. It then drops the
        // whole on-street graph and asks listeners on the activity to show the dashboard; in every
        // other case a dismissal changes nothing here.
        setFragmentResultListener("request_key_dismiss_dialog") { _, _ ->
            if (viewModel.paymentProcessingStatus == PaymentProcessingStatus.PROCESSING && sessionId != null) {
                findNavController().popBackStack(R.id.parkingOnStreetNavGraph, true)
                requireActivity().supportFragmentManager.setFragmentResult(
                    "request_key_show_dashboard",
                    Bundle.EMPTY
                )
            }
        }

        // Clears the flag that guards the processing sheet so it can open again, then forces a
        // refetch for the passed street id, which is null when no street was passed.
        setFragmentResultListener("request_key_retry_parking") { _, _ ->
            viewModel.setPaymentProcessingDialogShown(false)
            viewModel.fetchVehicleState(true, args.selectedStreet?.streetId)
        }

        // Sent by the early-booking alert's confirm button, so payment runs only after the user
        // accepts that notice; the dialog is dismissed after payParking is called.
        setDialogResultListener("request_key_confirm_and_pay_button") {
            viewModel.payParking()
            dismissDialogByTag()
        }

        setDialogResultListener("request_key_cancel_button") { dismissDialogByTag() }

        // The key is the one refreshVehicle passes to the picker sheet, so only that sheet's
        // choice lands here.
        setFragmentResultListener("REQUEST_KEY_VEHICLE_SELECTEDParkingDetailFragment") { _, bundle ->
            val vehicle = try {
                // API 33 and newer use the typed getParcelable, older versions the deprecated
                // untyped one. Any exception turns into null, and a null result leaves the current
                // selection unchanged.
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("bundle_key_vehicle", Vehicle::class.java)
                } else {
                    bundle.getParcelable<Vehicle>("bundle_key_vehicle")
                }
            } catch (e: Exception) {
                null
            }
            if (vehicle != null) {
                viewModel.selectVehicle(vehicle)
            }
        }

        // Changing the duration from a later screen resets the choice to none, refetches the
        // street's state and returns the page to Setup.
        setFragmentResultListener("request_key_change_duration") { _, _ ->
            viewModel.selectDuration(null)
            viewModel.fetchVehicleState(true, args.selectedStreet?.streetId)
            viewModel.setPageMode(PageMode.Setup)
        }
    }

    /**
     * Polling stops when the fragment itself is destroyed, not each time only its view is, so it
     * keeps running while this screen sits on the back stack.
     */
    override fun onDestroy() {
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

        // Runs before the collectors start and may open a zone bottom sheet straight away.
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
            // Only the early-booking banner is set here; in review mode the banner group is hidden
            // by renderPageMode.
            displayFailedMessage()
        }
    }

    /**
     * The JSON string wins when it parses to a non-null object. Malformed JSON makes Gson throw,
     * and the parcelable fallback throws if it is null too.
     */
    private fun parseStreetData(): StreetParkingData {
        args.streetParkingDataString?.let { json ->
            Gson().fromJson(json, StreetParkingData::class.java)?.let { return it }
        }
        return args.streetParkingData!!
    }

    /**
     * The callback follows the current page mode: review goes back to setup and consumes the
     * press, while setup leaves the screen.
     */
    private fun setupBackPressed() {
        onBackPressed {
            // The setup branch calls remove() before acting, so the system back press can go
            // through without calling this callback again.
            when (viewModel.pageMode.value) {
                is PageMode.ReviewScreen -> {
                    viewModel.setPageMode(PageMode.Setup)
                }

                is PageMode.Setup -> {
                    // The search screen is asked to refocus its input only when it is actually on
                    // the back stack under this screen.
                    if (findNavController().hasBackStackEntry(R.id.searchParkingLocationFragment)) {
                        requireActivity().supportFragmentManager.setFragmentResult(
                            "request_key_focus_search",
                            Bundle.EMPTY
                        )
                    }
                    remove()
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * The banner shows only when isServedForEarlyBooking is exactly true. The council's start time
     * is parsed with "h:mma" and reformatted as "h:mm a", and if any part of that chain is null an
     * empty string goes into the text.
     */
    private fun displayFailedMessage() {
        val notification = binding.notificationEarlyBooking
        val isEarlyBooking = streetData.isServedForEarlyBooking == true
        notification.isVisible = isEarlyBooking
        if (isEarlyBooking) {
            val time = streetData.council?.settings?.operationFrom
                ?.parseDate("h:mma")
                ?.formatDate("h:mm a")
            notification.setText(
                getString(R.string.parking_on_street_parking_pass_renewal_detail_text, time ?: "")
            )
        }
    }

    /**
     * Every section is rendered again on each state emission, so each render function must set all
     * the views it owns and not rely on what was shown before.
     */
    private fun observeUiState() {
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                renderPageMode(state.pageMode)
                renderVehicle(state.vehicleSelection)
                renderDurations(state.durationSection)
                renderZone(state.parkingZone)
                renderPayButton(state.payButton)
                renderMonthlyPassNotice(state.monthlyPassBanner)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Collection pauses below STARTED, so events emitted while the screen is stopped are handled
     * on return only if the view model's flow keeps them.
     */
    private fun observeNavigationEvents() {
        viewModel.navigationEvent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // For a failure the detail graph is popped before navigating, so the failure
                // screen does not sit above this screen; polling stops so no late success can
                // navigate again.
                when (it) {
                    is SelectParkingLocationAction.ShowFailed -> {
                        // clear back stack
                        findNavController().popBackStack(R.id.parking_detail_navigation_graph, true)
                        viewModel.cancelPolling()
                        findNavController().tryNavigate(
                            ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingPaymentFailedFragment(
                                errorMessage = getString(it.messageResId),
                                source = ParkingPaymentFailedFragment.Source.ON_STREET_PARKING
                            )
                        )
                    }

                    is SelectParkingLocationAction.ShowCoolingPeriodBottomSheet -> showTimeAlert(it.availableTime.orEmpty())

                    is SelectParkingLocationAction.ShowMonthlyPassCoveredBottomSheet -> {
                        showChangeVehicleDialog(it.councilName.orEmpty())
                    }

                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Handles results from the save vehicle screen, which is reached through the add-vehicle
     * button in bindNoVehicle.
     */
    private fun setupFragmentResultListeners() {
        // result from the save vehicle screen
        setFragmentResultListener("VEHICLE_ADDED_OR_UPDATED_SUCCESS") { _, bundle ->
            val state = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("VEHICLE_SAVE_STATE", SaveVehicleFragment.VehicleSaveState::class.java)
            } else {
                bundle.getParcelable<Parcelable>("VEHICLE_SAVE_STATE") as? SaveVehicleFragment.VehicleSaveState
            }
            // A missing bundle entry or a value of another type gives null, which falls to the
            // else branch and does nothing.
            when (state) {
                is SaveVehicleFragment.VehicleSaveState.AddedSuccessState -> {
                    viewModel.selectVehicle(state.vehicle)
                    requireActivity().showSnackbar(
                        getString(R.string.vehicle_added_success_text, state.vehicle.vehicleNumber),
                        SnackbarType.SUCCESS
                    )
                }

                is SaveVehicleFragment.VehicleSaveState.EditedState -> {
                    // An edit updates the selection only when it was the selected vehicle, then
                    // reopens the picker with the flag telling it the update succeeded.
                    if (viewModel.selectedVehicle.value?.vehicleId == state.vehicle.vehicleId) {
                        viewModel.selectVehicle(state.vehicle)
                    }
                    refreshVehicle(true)
                }

                is SaveVehicleFragment.VehicleSaveState.DeletedState -> {
                    // Only the selected vehicle's deletion changes the selection. If it was
                    // primary, the first other vehicle is chosen. Otherwise the primary is
                    // preferred, which cannot be the deleted one, then any other. The id filter
                    // matters because the list may still hold the deleted vehicle, and when
                    // nothing remains null is passed.
                    if (viewModel.selectedVehicle.value?.vehicleId == state.vehicle.vehicleId) {
                        val vehicles = viewModel.vehicles.value
                        if (state.vehicle.isPrimaryVehicle == true) {
                            viewModel.selectVehicle(
                                vehicles?.firstOrNull { it.vehicleId != state.vehicle.vehicleId }
                            )
                        } else {
                            // prefer the primary vehicle, else any remaining one
                            viewModel.selectVehicle(
                                vehicles?.firstOrNull { it.isPrimaryVehicle == true }
                                    ?: vehicles?.firstOrNull { it.vehicleId != state.vehicle.vehicleId }
                            )
                        }
                    }
                    // The picker reopens only when vehicles remain; refreshVehicle also does
                    // nothing if no vehicle is selected.
                    if (!viewModel.vehicles.value.isNullOrEmpty()) {
                        refreshVehicle()
                    }
                }

                is SaveVehicleFragment.VehicleSaveState.Cancel -> refreshVehicle()

                else -> Unit
            }
        }
    }

    /**
     * Called once per view from onViewCreated; the zone layout is applied first so the later
     * bindings act on the final constraints.
     */
    private fun setupViews() {
        applyZoneLayout(streetData.isEZKLSmartParkZone())
        // The root takes the top system inset and the bottom bar takes the bottom one, so the
        // header and the pay button both stay clear of the system bars.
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
        binding.viewHeader.getToolbar()?.setNavigationOnClickListener {
            // Routed through the dispatcher so the toolbar arrow follows the same page-mode rules
            // as the system back press.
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
        // Waits for the first layout, because the bottom bar's height is 0 until it has been
        // measured.
        layoutBottom.doOnLayout {
            updateBottomPadding(layoutBottom)
        }

        // logo
        streetData.council?.logoUrl?.let { binding.imageCouncils.loadCouncilLogo(it) }

        // street name
        binding.textAddress.text = streetData.name

        // council name
        binding.textCouncilName.text = streetData.council?.councilName?.capitalizeWords()

        // buy monthly pass
        binding.layoutMonthlyPassCard.setOnDebouncedClickListener {
            findNavController().tryNavigate(getMonthlyPassDirections())
        }

        // Item changes from submitList are not animated because the animator is removed; the
        // divider is added only when its drawable resolves.
        binding.recyclerViewDuration.apply {
            ContextCompat.getDrawable(context, R.drawable.duration_divider)?.let {
                addItemDecoration(DividerItemDecoration(it, 0))
            }
            itemAnimator = null
            adapter = durationAdapter
        }

        // Changing the location is the same as pressing back, so in Setup mode it leaves this
        // screen.
        binding.textChangeLocation.setOnDebouncedClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The click only asks the view model to continue; the outcome returns through
        // paymentEvent, actionEvent or the page mode.
        binding.buttonPay.setOnDebouncedClickListener { viewModel.onContinueClicked() }
    }

    /**
     * Wires the wallet bar's buttons and binds every wallet, top-up and payment flow for the
     * current view.
     */
    private fun observeWallet() {
        val walletView = binding.currentWalletBottomView
        walletView.setOnTopup { navigateToTopup() }

        // Shows top-up progress on the wallet bar; navigateToTopup reads the same flag to decide
        // whether to show the pending dialog.
        viewModel.isPendingTopup
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { walletView.setTopupProgress(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        walletView.setOnChangePaymentMethod { showPaymentSelection() }
        viewModel.availableWalletState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                walletView.bindWallets(
                    it.walletsFlow,
                    isDisplayCirclePaymentMethodName = it.isDisplayCircleWalletName,
                    walletOutageState = it.walletOutageState,
                    source = PassThroughSource.PARKING
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Both this flow and renderPayButton start and stop the pay button's loading state, so the
        // most recent emission from either decides what is shown.
        viewModel.isPaymentValidationOn
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                if (it) {
                    binding.buttonPay.startLoading()
                } else {
                    binding.buttonPay.stopLoading()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Null values are dropped, so only real insufficient-balance data opens the dialog.
        viewModel.insufficientBalanceEvent
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showInsufficientBalanceDialog(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Card top-ups that need 3DS are handed to the home navigation listener.
        viewModel.topupCardAction
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { navigationListener.homeNavigationListener.showTopupCard3DS(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.paymentEvent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { handlePayValidation(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A monthly pass that the wallet covers goes on to the pass screen, which takes the PIN and pays.
        viewModel.actionEvent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { findNavController().tryNavigate(getMonthlyPassDirections()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeFailures() {
        // Each emission opens the PIN screen, and the PIN result then goes to onPinInputResult.
        viewModel.errorMessage
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { launchPinInput(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A non-null session means payment succeeded. This collector runs in the fragment's scope
        // with the view's lifecycle as its gate, then polling stops, the detail graph is popped
        // and the success screen opens.
        viewModel.autoRefreshSession
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { session ->
                viewModel.cancelPolling()
                // A flow started from the HOMEV3_HOURLY source returns its success screen to the
                // dashboard; every other source returns to this flow.
                val successSource = if (source == ParkingOnStreetSetupPageFragment.Source.HOMEV3_HOURLY) {
                    ParkingOnStreetPaymentSuccessFragment.Source.DASHBOARD
                } else {
                    ParkingOnStreetPaymentSuccessFragment.Source.PARKING_DETAIL
                }

                // clear back stack
                findNavController().popBackStack(R.id.parking_detail_navigation_graph, true)

                findNavController().tryNavigate(
                    ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingOnStreetPaymentSuccessFragment(
                        source = successSource,
                        parkingUserSession = session
                    )
                )
            }
            .launchIn(lifecycleScope)

        // Server errors carry their own message, which becomes empty when null, and their code to
        // the failure screen.
        viewModel.errorEvent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // clear back stack
                findNavController().popBackStack(R.id.parking_detail_navigation_graph, true)
                viewModel.cancelPolling()
                findNavController().tryNavigate(
                    ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingPaymentFailedFragment(
                        errorMessage = it.errorMessage.orEmpty(),
                        errorCode = it.errorCode,
                        source = ParkingPaymentFailedFragment.Source.ON_STREET_PARKING
                    )
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Any non-null value opens the failure screen with one fixed message, whatever the value
        // holds.
        viewModel.event
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach {
                // clear back stack
                findNavController().popBackStack(R.id.parking_detail_navigation_graph, true)
                viewModel.cancelPolling()
                findNavController().tryNavigate(
                    ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingPaymentFailedFragment(
                        errorMessage = getString(R.string.error_code_OES0004),
                        source = ParkingPaymentFailedFragment.Source.ON_STREET_PARKING
                    )
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // True opens the processing sheet; the argument tells it whether this is an existing
        // session. False closes that sheet.
        viewModel.paymentProcessingDialogEvent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The argument is true only when the screen was opened for an existing session.
                // False pops the sheet inclusively, so the sheet itself goes and this screen shows
                // again.
                if (it) {
                    findNavController().tryNavigate(
                        ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingPaymentProcessingBottomSheetFragment(
                            sessionId != null
                        )
                    )
                } else {
                    // remove the parking paying bottom sheet
                    findNavController().popBackStack(R.id.parkingPaymentProcessingBottomSheetFragment, true)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Emits a single value, and only true passes the filter. flowWithLifecycle starts collection
     * again each time the view reaches STARTED, so the tooltip shows 1.5 seconds after each
     * return, not only the first time.
     */
    private fun observeVerticalScrollChanged() {
        flowOf(streetData.isEZKLSmartParkZone())
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filter { it }
            .onEach {
                delay(1500.milliseconds)
                showTooltip(binding.viewAnchorTooltip)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each newly selected vehicle refetches its monthly-pass state. This is skipped without a
     * council id, a missing plate is sent as an empty string, and the zone id may be null.
     */
    private fun observeVehicle() {
        viewModel.selectedVehicle
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { vehicle ->
                val councilId = streetData.council?.councilId
                if (councilId != null) {
                    viewModel.fetchMonthlyPassVehicleState(
                        councilId,
                        vehicle.vehicleNumber ?: "",
                        streetData.ezklSmartParkZone?.zoneId
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A null hasMonthlyPass or a null existedPass also hides the card; only an explicit false
        // shows it.
        viewModel.monthlyPassState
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

    /**
     * Detail shows the setup scroll view without the wallet bar, while Review shows the summary
     * and the wallet bar. The banner group is hidden only in Review, and Detail does not show it
     * again.
     */
    private fun renderPageMode(pageMode: ParkingScreen) {
        when (pageMode) {
            ParkingScreen.Detail -> {
                binding.layoutScrollViewDetail.isVisible = true
                binding.layoutScrollViewReview.isVisible = false
                binding.currentWalletBottomView.isVisible = false
                binding.textTitleReview.isVisible = false
                binding.viewHeader.setNavigationIcon(R.drawable.ic_close_black)
            }

            ParkingScreen.Review -> {
                binding.layoutScrollViewDetail.isVisible = false
                binding.layoutScrollViewReview.isVisible = true
                binding.currentWalletBottomView.isVisible = true
                binding.textTitleReview.isVisible = true
                binding.groupBanners.isVisible = false
                binding.viewHeader.setNavigationIcon(R.drawable.ic_back_black)
                bindReview()
            }
        }
    }

    /**
     * The overlay and the unclickable vehicle button block input while durations load; the hours
     * text is refreshed only when the section is visible.
     */
    private fun renderDurations(state: DurationSectionState) {
        binding.textDuration.isVisible = state.isVisible
        binding.textOperationHour.isVisible = state.isVisible
        binding.recyclerViewDuration.isVisible = state.isVisible
        durationAdapter.submitList(state.durations)
        binding.recyclerViewDurationOverlay.isVisible = state.isLoading
        // The vehicle cannot be changed while the durations are loading.
        binding.buttonVehicle.isClickable = !state.isLoading
        if (state.isVisible) {
            renderOperationHour(state.operationHoursDisplay)
        }
    }

    private fun renderMonthlyPassNotice(state: MonthlyPassBannerState) {
        val notification = binding.notificationMonthlyPassCovered
        notification.isVisible = state.isVisible
        if (state.isVisible) {
            notification.setText(
                getString(R.string.parking_on_street_mp_covered_description, state.councilCode)
            )
        }
    }

    /**
     * EndsAt gives the single-time text, OperationRange the from-to text and Empty clears the
     * text.
     */
    private fun renderOperationHour(display: ParkingDetailState) {
        binding.textOperationHour.text = when (display) {
            is ParkingDetailState.EndsAt -> getString(R.string.operation_hours_single_text, display.time)
            is ParkingDetailState.OperationRange -> getString(R.string.operation_hours_text, display.from, display.to)
            ParkingDetailState.Empty -> ""
        }
    }

    /**
     * Each zone state owns its own binder; Hidden only hides the group and leaves the inner views
     * as they were.
     */
    private fun renderZone(state: ParkingZoneState) {
        when (state) {
            is ParkingZoneState.Hidden -> binding.groupZone.isVisible = false
            is ParkingZoneState.StreetZone -> bindStreetZone(state)
            is ParkingZoneState.EzklSmartParkZone -> bindFixedZone(state)
            is ParkingZoneState.SelectableZone -> bindSelectableZone(state)
        }
    }

    /**
     * Review mode shows the estimated amount, formatted with no space after the prefix and empty
     * when null; Setup shows the proceed text. Enabled and clickable come from separate flags, so
     * the button can look enabled and still ignore taps.
     */
    private fun renderPayButton(state: PayButtonState) {
        val button = binding.buttonPay
        val text = if (state.isReviewMode) {
            getString(
                R.string.pay_amount_text,
                state.estimatedAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace) ?: ""
            )
        } else {
            getString(R.string.proceed_parking_text)
        }
        button.setText(text)
        button.isEnabled = state.isEnabled
        button.isClickable = state.isPayEnabled
        if (state.isLoading) {
            button.startLoading()
        } else {
            button.stopLoading()
        }
        // In review mode the content has no top padding; in setup mode it gets 12dp.
        val topPadding = if (state.isReviewMode) 0 else 12.dpToPx()
        binding.layoutContent.setPadding(0, topPadding, 0, 0)
    }

    /**
     * NoneSelected keeps whatever vehicle binding was shown before.
     */
    private fun renderVehicle(state: VehicleSelection) {
        when (state) {
            is VehicleSelection.NoVehicles -> bindNoVehicle()
            is VehicleSelection.VehicleSelected -> bindVehicle(state.vehicle)
            is VehicleSelection.NoneSelected -> Unit
        }
    }

    /**
     * Reads the current view model values once, each time Review is rendered, so later changes
     * show only on the next render.
     */
    private fun bindReview() {
        binding.textAddressReview.text = streetData.name
        binding.textCouncilNameReview.text = streetData.council?.councilName?.capitalizeWords()
        streetData.council?.logoUrl?.let { binding.imageCouncilsReview.loadCouncilLogo(it) }

        // With a zone street and a selected street, the lane type and the street name show. With a
        // zone street alone, only the zone name shows. Outside a zone the whole group is hidden.
        val street = selectedStreet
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

        // The plate rows are shown only when a vehicle is selected; otherwise they keep their
        // layout state.
        viewModel.selectedVehicle.value?.let { vehicle ->
            binding.labelVehicleTitleReview.isVisible = true
            binding.textVehiclePlateNumberReview.isVisible = true
            binding.textVehiclePlateNumberReview.text = vehicle.vehicleNumber
        }

        // Shows the formatted duration followed by its estimated amount; without a selected
        // duration the old text stays.
        viewModel.selectedDuration.value?.let { duration ->
            binding.textDurationReview.text = getString(
                R.string.parking_duration_amount_text,
                duration.formatDisplayedDuration(resources),
                duration.estimatedAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            )
        }
    }

    /**
     * Maps each validation result to a dialog. A valid parking payment on an early-booking street
     * stops at the alert, and payment then happens only through the confirm key handled in
     * onCreate.
     */
    private fun handlePayValidation(result: PayValidationResult) {
        when (result) {
            is PayValidationResult.CardBlocked -> showRestrictedDialog()
            is PayValidationResult.CardRemoved -> showErrorAlert()
            is PayValidationResult.OwnerInsufficientBalance -> showInsufficientOwnerBalance(ownerName = result.ownerName.orEmpty())
            is PayValidationResult.SetelShareReachedMonthlyLimit -> showShareLimitDialog()
            is PayValidationResult.CannotProcessOwnerCard -> showOwnerCardBlock(ownerName = result.ownerName.orEmpty())
            is PayValidationResult.ParkingSuccess -> {
                if (streetData.isServedForEarlyBooking == true) {
                    showEarlyBookingAlert()
                    return
                }
                viewModel.payParking()
            }

            else -> Unit
        }
    }

    /**
     * Shows the fixed zone text; the info icon opens the zones sheet.
     */
    private fun bindFixedZone(state: ParkingZoneState.EzklSmartParkZone) {
        binding.groupZone.isVisible = true
        binding.textZoneFixed.isVisible = true
        binding.textZoneFixed.text = state.displayText.resolveText(resources)
        binding.imgInfoSelectZone.setOnDebouncedClickListener { navigateToDbklZones() }
    }

    /**
     * The whole zone group is shown only when the street supports two-hour parking, and the select
     * button opens the two-hour sheet.
     */
    private fun bindSelectableZone(state: ParkingZoneState.SelectableZone) {
        binding.groupZone.isVisible = state.isSupport2HoursParking
        binding.layoutSelectableParkingZone.isVisible = state.isSupport2HoursParking
        binding.textTitleSelectZone.text = state.title.resolveText(resources)
        binding.imgInfoSelectZone.setOnDebouncedClickListener { navigateToDbklZones() }
        binding.buttonSelectZone.setOnDebouncedClickListener { navigateToTwoHoursSheet() }
    }

    /**
     * Shows the street's name and zone type in place of the select title, and relabels the button
     * to change the zone.
     */
    private fun bindStreetZone(state: ParkingZoneState.StreetZone) {
        binding.groupZone.isVisible = true
        binding.layoutSelectableParkingZone.isVisible = true
        binding.textTitleSelectZone.isVisible = false
        binding.textStreetName.isVisible = true
        binding.textZoneTypeTitle.isVisible = true
        binding.textStreetName.text = state.streetName
        binding.textZoneTypeTitle.text = state.zoneTypeText.resolveText(resources)
        binding.imgInfoSelectZone.setOnDebouncedClickListener { navigateToDbklZones() }
        binding.buttonSelectZone.text = getString(R.string.change_zone)
        binding.buttonSelectZone.setOnDebouncedClickListener { navigateToTwoHoursSheet() }
    }

    /**
     * The vehicle image gets the add-vehicle icon through Glide, and the button opens the save
     * vehicle screen, whose result comes back through setupFragmentResultListeners.
     */
    private fun bindNoVehicle() {
        binding.textVehicleInfo.isVisible = false
        binding.textVehicleNumber.isVisible = false
        Glide.with(requireContext())
            .load(ResourcesCompat.getDrawable(resources, R.drawable.ic_add_vehicle, null))
            .centerInside()
            .into(binding.imageVehicleBrand)
        binding.textVehicleSelectInfo.isVisible = true
        binding.textVehicleSelectInfo.text = getString(R.string.no_vehicle_added_text)
        binding.buttonVehicle.text = getString(R.string.add_vehicle)
        binding.buttonVehicle.setOnDebouncedClickListener {
            findNavController().tryNavigate(
                ParkingDetailFragmentDirections.actionParkingDetailFragmentToSaveVehicleFragment()
            )
        }
    }

    /**
     * Views are reused across vehicles, so both branches set the tint, background and padding
     * explicitly.
     */
    private fun bindVehicle(vehicle: Vehicle) {
        binding.textVehicleInfo.isVisible = true
        binding.textVehicleNumber.isVisible = true
        binding.textVehicleSelectInfo.isVisible = false
        binding.buttonVehicle.text = getString(R.string.change)
        binding.buttonVehicle.setOnDebouncedClickListener { refreshVehicle() }

        // An unknown or missing vehicle type falls back to the car icon.
        val drawableResId = (VehicleType.fromString(vehicle.vehicleType) ?: VehicleType.CAR).drawableResId
        val imageVehicleBrand = binding.imageVehicleBrand
        // Without a brand logo the type icon is tinted on a background with 6dp padding; with a
        // logo all three are cleared so the logo shows untinted and edge to edge.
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
        // Example: color "red" and model "Myvi" give "Red" and "Myvi" combined by the format
        // string. Only a model shows the model, and only a color shows "Red". When both are blank,
        // colorText is shown as it is.
        vehicleInfoView.text = if (!colorText.isNullOrBlank() && !vehicleModel.isNullOrBlank()) {
            vehicleInfoView.context.getString(R.string.vehicle_color_model_text, colorText, vehicleModel)
        } else if (colorText.isNullOrBlank()) {
            vehicleModel
        } else {
            colorText
        }
    }

    /**
     * Zone streets pass the chosen zone and the zone mapping; other streets pass a copy of the
     * street data carrying the selected plate, which is null with no vehicle selected.
     */
    internal fun getMonthlyPassDirections(): NavDirections = when {
        streetData.isEZKLSmartParkZone() -> ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingMonthlyPassDetailFragment(
            streetParkingData = streetData,
            selectedZone = viewModel.findDbklZone(),
            zoneMapping = viewModel.zoneMapping()
        )

        else -> ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingMonthlyPassDetailFragment(
            streetParkingData = streetData.copy(vehicleNumber = viewModel.selectedVehicle.value?.vehicleNumber)
        )
    }

    /**
     * Only streetIsExpressParking equal to true gives the express label; false or null gives the
     * slow label.
     */
    private fun getZoneLabel(street: Street): String {
        return when {
            street.streetIsExpressParking == true -> getString(R.string.express_lane_text)
            else -> getString(R.string.slow_lane_text)
        }
    }

    /**
     * Does nothing when the street has no zone fee estimations.
     */
    internal fun navigateToDbklZones() {
        streetData.zonesFeesEstimation
            ?.let {
                findNavController().tryNavigate(
                    ParkingDetailFragmentDirections.actionParkingDetailFragmentToDBKLParkingZoneBottomSheet(
                        ezklParkingZones = it.toTypedArray()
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

    /**
     * Returns to an existing setup page without removing it; only when none is on the back stack
     * does it navigate to a new one.
     */
    private fun navigateToSetupPage() {
        if (findNavController().hasBackStackEntry(R.id.parkingOnStreetSetupPageFragment)) {
            findNavController().popBackStack(R.id.parkingOnStreetSetupPageFragment, false)
            return
        }
        findNavController().tryNavigate(
            ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingOnStreetSetupPageFragment()
        )
    }

    /**
     * A pending top-up only shows the pending dialog. Otherwise the source records whether the
     * top-up came from insufficient balance, and the amount is that data's input amount, or zero
     * without data.
     */
    internal fun navigateToTopup(insufficientBalanceData: InsufficientBalanceData? = null) {
        if (viewModel.isPendingTopup.value) {
            PendingTopupDialogFragment.newInstance(TopupSource.PARKING).show(childFragmentManager, null)
            return
        }
        val topupSource = if (insufficientBalanceData == null) {
            TopupSource.PARKING
        } else {
            TopupSource.PARKING_INSUFFICIENT_BALANCE
        }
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

    /**
     * Both checks can fire, so the two-hour sheet and the zones sheet may both open. The intro
     * check is suspending, so it runs in the view's scope after the synchronous two-hour check.
     */
    internal fun checkTwoHoursZone() {
        if (featureManager.isEnabled(FeatureFlag.AddParkingDetailsZoneSectionFlag) && streetData.isSupport2HoursParkingZone()) {
            navigateToTwoHoursSheet()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            if (!viewModel.hasSeenSmartParkIntro()) {
                navigateToDbklZones()
            }
        }
    }

    /**
     * Card maintenance is checked first, then credit card, else the plain card case. For example,
     * a credit card under maintenance still gives TOPUP_NO_CARD.
     */
    private fun showInsufficientBalanceDialog(
        insufficientBalanceData: InsufficientBalanceData
    ) {
        val paymentMethod = insufficientBalanceData.paymentMethod
        val dialogSource = when {
            insufficientBalanceData.isCardMaintenance -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_NO_CARD
            paymentMethod?.isCreditCard() == true -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CREDIT_CARD
            else -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CARD
        }

        FuelInsufficientBalanceDialogFragment
            .newInstance(
                source = dialogSource,
                amount = insufficientBalanceData.inputAmount,
                cardType = paymentMethod?.getCardScheme(),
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

    /**
     * Runs in the fragment's own scope, so the work continues if only the view is destroyed.
     */
    private fun onTopUpConfirmed(
        paymentMethod: PaymentMethod?,
        data: InsufficientBalanceData
    ) {
        // Without a usable payment method (none, expired, or cards under maintenance), the user
        // goes to the top-up screen; with one, the top-up is done directly.
        lifecycleScope.launch { PaymentSelectionCoroutine(paymentMethod, data, this@ParkingDetailFragment)() }
    }

    /**
     * These four helpers differ only in the block type passed to the home navigation listener; all
     * of them use the parking source.
     */
    private fun showRestrictedDialog() {
        navigationListener.homeNavigationListener.showPaymentMethodBlocked(
            PassThroughSource.PARKING,
            PaymentMethodStateDialogFragment.BlockType.Restricted
        )
    }

    private fun showInsufficientOwnerBalance(ownerName: String) {
        navigationListener.homeNavigationListener.showPaymentMethodBlocked(
            PassThroughSource.PARKING,
            PaymentMethodStateDialogFragment.BlockType.OwnerInsufficientBalance(ownerName)
        )
    }

    private fun showOwnerCardBlock(ownerName: String) {
        navigationListener.homeNavigationListener.showPaymentMethodBlocked(
            PassThroughSource.PARKING,
            PaymentMethodStateDialogFragment.BlockType.CannotProcessOwnerCard(ownerName)
        )
    }

    private fun showShareLimitDialog() {
        navigationListener.homeNavigationListener.showPaymentMethodBlocked(
            PassThroughSource.PARKING,
            PaymentMethodStateDialogFragment.BlockType.SetelShareReachedMonthlyLimit
        )
    }

    /**
     * A generic error sheet shown on this fragment's child manager without a tag.
     */
    private fun showErrorAlert() {
        val alert = AlertBottomSheetDialogFragment.newAlertInstance(
            title = getString(R.string.error),
            message = getString(R.string.error_msg)
        )
        alert.show(childFragmentManager, null)
    }

    /**
     * Confirm sits on the negative button and cancel on the positive one. The request keys handled
     * in onCreate, not the button positions, decide whether payment runs or the sheet is just
     * dismissed.
     */
    private fun showEarlyBookingAlert() {
        val time = streetData.council?.settings?.operationFrom
            ?.parseDate("h:mma")
            ?.formatDate("h:mm a")
        val alert = AlertBottomSheetDialogFragment.newVerticalInstance(
            title = getString(R.string.optional_epbt_non_op_notice_title, time ?: ""),
            message = getString(R.string.this_zone_requires_epbt_notice_message)
        ).withNegativeButton(
            text = getString(R.string.confirm_and_pay_txt),
            requestKey = "request_key_confirm_and_pay_button"
        ).withPositiveButton(
            text = getString(R.string.cancel_text),
            requestKey = "request_key_cancel_button"
        )
        alert.show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * The OK button sends the key that returns the user to the setup page through
     * navigateToSetupPage.
     */
    private fun showTimeAlert(time: String) {
        AlertBottomSheetDialogFragment.newAlertInstance(
            title = getString(R.string.parking_on_street_cooling_period_title),
            message = getString(R.string.parking_on_street_cooling_period_description, time)
        ).withIcon(R.drawable.illus_2h_parking_cooling_period)
            .withHeaderType(HeaderType.CloseButton)
            .withPositiveButton(
                getString(R.string.okay),
                "BACK_TO_PARKING_HOMEPAGE"
            )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Continue goes back to the setup page and change vehicle reopens the picker; both keys are
     * handled in onCreate.
     */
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
                requestKey = "BACK_TO_PARKING_HOMEPAGE"
            )
            .withPositiveButton(
                text = getString(R.string.change_vehicle),
                requestKey = "request_change_vehicle"
            )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * The tooltip is bound to the view lifecycle owner and anchored above the given view.
     */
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

    /**
     * Opens the global payment method sheet for the parking source.
     */
    internal fun showPaymentSelection() {
        findNavController().tryNavigate(
            NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(PassThroughSource.PARKING)
        )
    }

    /**
     * A cancelled or failed PIN entry returns the page to Setup; a confirmed PIN is handled by
     * PinConfirmedCoroutine in the view's scope.
     */
    private fun onPinInputResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewLifecycleOwner.lifecycleScope.launch {
                PinConfirmedCoroutine(result, this@ParkingDetailFragment)()
            }
            return
        }
        viewModel.setPageMode(PageMode.Setup)
    }

    /**
     * The PIN screen opens with its transition animation set to none.
     */
    private fun launchPinInput(errorMessage: String) {
        val intent = PinInputActivity.newIntent(requireContext(), PinInputArgument.ParkingInputPin)
        pinInputLauncher.launch(intent)
        requireActivity().overridePendingTransition(0, 0)
    }

    /**
     * Does nothing without a selected vehicle. The picker receives the selected id, the result key
     * handled in onCreate and whether it was opened after a successful update.
     */
    internal fun refreshVehicle(isUpdateSuccess: Boolean = false) {
        val vehicle = viewModel.selectedVehicle.value ?: return
        findNavController().tryNavigate(
            ParkingDetailFragmentDirections.actionParkingDetailFragmentToParkingSelectVehicleBottomSheetFragment(
                vehicle.vehicleId,
                "REQUEST_KEY_VEHICLE_SELECTEDParkingDetailFragment",
                isUpdateSuccess
            )
        )
    }

    /**
     * Pads the main layout's bottom by the bottom bar's height so the scrolling content can reach
     * above it; a zero height leaves the padding unchanged.
     */
    private fun updateBottomPadding(view: View) {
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

    /**
     * Loads a council logo as a circle with a placeholder. On success the tint is cleared so the
     * logo keeps its own colors; both callbacks return false so Glide still sets the image or
     * handles the failure itself.
     */
    fun ImageView.loadCouncilLogo(logoUrl: String) {
        val imageView = this
        Glide.with(imageView)
            .load(logoUrl)
            .circleCrop()
            .placeholder(R.drawable.parking_bubble_icon)
            .listener(object : RequestListener<Drawable> {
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
                    imageView.imageTintList = null
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * Loads one of two constraint sets from XML and applies it to the main layout, choosing the
     * zone layout for zone streets.
     */
    private fun applyZoneLayout(isDbklParkingZone: Boolean) {
        val constraintLayout = binding.layoutMain
        ConstraintSet().apply {
            load(
                requireContext(),
                if (isDbklParkingZone) {
                    R.xml.fragment_add_parking_detail_dbkl_scene
                } else {
                    R.xml.fragment_add_parking_detail_scene
                }
            )
            applyTo(constraintLayout)
        }
    }

    companion object
}
