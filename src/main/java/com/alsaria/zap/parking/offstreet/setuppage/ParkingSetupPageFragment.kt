/*
 * Drives the automated-parking setup screen: it observes the view model's flows and feeds them
 * into one sectioned list that hosts a vehicle list and a location list, and it turns adapter
 * callbacks into view-model calls, navigation and snackbars. Taps on a vehicle's parking switch go
 * to the view model, which may ask for a PIN; the PIN activity's result is passed back to the view
 * model together with the vehicle and status it still holds. Fragment results from the vehicle
 * editor, the management sheets, the payment sheet and the video player arrive through listeners
 * registered in onCreate. The toolbar changes style as the scroll passes the header.
 */
package com.alsaria.zap.parking.offstreet.setuppage

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.color.MaterialColors
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.ParkingEvent
import com.alsaria.zap.dashboard.alrovio.AlroVioFragment
import com.alsaria.zap.databinding.FragmentParkingSetupPageBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.miniapp.appNotificationSettingsIntent
import com.alsaria.zap.model.launchdarkly.SetelHelpCentreUrl
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.passthrough.SelectPaymentMethodBottomSheetFragment
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.notificationsEnabled
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.setOnDebouncedClickListener
import config.ParkingSetupConfig
import dev.chrisbanes.insetter.applyInsetter
import app.ui.sheets.setDialogResultListener
import app.ui.DebouncedClickListener
import extensions.addScrollThresholdListener
import extensions.isCompactScreen
import app.ui.showSnackbar
import app.featureflags.FeatureFlag
import theme.resolveColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.vehicle.Parking
import my.setel.client.model.vehicle.Vehicle
import kotlin.time.Duration.Companion.seconds

/**
 * Screen fragment for the parking setup page; BaseScreenFragment supplies analyticManager,
 * featureManager, navigationListener, homeNavigationListener and openMiniApp used below.
 */
class ParkingSetupPageFragment : BaseScreenFragment(R.layout.fragment_parking_setup_page) {
    private val binding by viewBinding(FragmentParkingSetupPageBinding::bind)
    override val viewModel: ParkingSetupPageViewModel by viewModels()
    private val args by navArgs<ParkingSetupPageFragmentArgs>()
    /**
     * Lazy so that navigation arguments are read on first use, after the fragment has its
     * arguments; true only when the screen was opened from a deeplink, and then it enables the
     * auto-scroll after loading.
     */
    private val isAutoParkingEnabled: Boolean by lazy { args.isFromDeeplink }

    /**
     * Nested vehicle list: expanding or collapsing it toggles a view-model flag, the parking
     * switch forwards the requested status and vehicle, and a tap during an active parking session
     * shows the unsupported-vehicle error.
     */
    private val vehicleAdapter =
        ParkingListVehicleAdapter(
            onExpandedOrCollapsedListVehicle = { refreshVehicles() },
            onUpdateParkingPaymentStatus = { active, item -> onVehicleStatusChangeRequested(active, item) },
            onHandleDuringActiveParkingSession = { showVehicleErrorSnackbar() },
        )
    /**
     * Nested location list: expanding or collapsing it toggles the view-model's locations flag,
     * and tapping a location only shows the unsupported-location message.
     */
    private val locationAdapter =
        ParkingListLocationAdapter(
            onExpandedOrCollapsedListLocation = { onRefreshRequested() },
            onLocationClick = { showBasicMessage() },
        )
    /**
     * Outer list adapter that embeds the two nested adapters as rows; every row action is routed
     * to a handler in this fragment, and the three video callbacks open the player at indexes 0, 1
     * and 2.
     */
    private val setupAdapter =
        ParkingSetupPageAdapter(
            parkingListVehicleAdapter = vehicleAdapter,
            parkingListLocationAdapter = locationAdapter,
            onPaymentMethodClick = { onAddVehicle(it) },
            onOpenDeviceNotificationSettings = { startActivity(requireContext().appNotificationSettingsIntent()) },
            onManageVehicle = { openManageBottomSheet() },
            onParkingAutomatedPaymentClick = { openAutomatedPaymentSheet() },
            onEnableAutoTopUp = { onDisconnectVehicleClicked() },
            onWatchHow = { showAlroVioFromStart() },
            onWatchHowStep1 = { showAlroVioSecond() },
            onWatchHowStep3 = { showAlroVioThird() },
        )
    /**
     * Registered while the fragment is constructed, because the Activity Result API refuses
     * registration once the fragment has reached STARTED.
     */
    private val pinLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPinInputResult(result)
        }

    /**
     * The vehicle limit is checked first, so a user at the limit sees the limit snackbar whatever
     * canEnable says; below the limit, canEnable picks the payment sheet or the error snackbar.
     */
    private fun onAddVehicle(canEnable: Boolean) {
        if (!viewModel.canAddVehicle()) {
            requireActivity().showSnackbar(getString(R.string.parking_vehicle_limit_snackbar))
        } else {
            if (canEnable) {
                showPaymentMethodSheet()
            } else {
                requireActivity().showSnackbar(
                    getString(R.string.zapuatomatedparking_unable_to_enable_vehicle),
                    type = SnackbarType.ERROR,
                )
            }
        }
    }

    private fun onVehicleEmptyChanged(isVehicleEmpty: Boolean) {
        updateVehicleEmptyLayout(isVehicleEmpty)
    }

    /**
     * Scrolls the outer scroll view so that the get-started row sits just below the toolbar.
     */
    private fun scrollToSelected() {
        val yDp = dpToPx(18)
        binding.apply {
            // Extra offset used only when the vehicle list is empty: the height of the empty-state
            // layout minus 18 dp in pixels. For example, a 300 px layout with dpToPx(18) returning
            // 36 adds 264 px.
            val positionY = layoutVehicleEmpty.height - yDp
            // getChildAt works on the attached child views; while the selected row is not laid
            // out yet it returns null and there is nothing to scroll to.
            val nestedScrollHeight = recyclerView.getChildAt(findSelectedItemIndex())?.y?.toInt() ?: return
            // The row's y inside the list plus the header height, less the toolbar height. For
            // example, a row at 200 px with a 600 px header and a 56 px toolbar gives a target of
            // 744 px.
            val scrollPositionY = nestedScrollHeight + contentLayout.height - toolbar.height
            scrollView.smoothScrollTo(
                0,
                if (viewModel.isVehicleListEmpty()) scrollPositionY + positionY else scrollPositionY,
            )
        }
    }

    /**
     * Recomputes the scroll point at which the toolbar switches style, using the header height
     * once it has been measured.
     */
    private fun updateVehicleEmptyLayout(isVehicleEmpty: Boolean) =
        with(binding) {
            // Heights are 0 until layout has run, so the work waits for the next global layout
            // pass; the listener removes itself first, so it runs once per call.
            contentLayout.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val yDp = dpToPx(18)
                        // With an empty vehicle list the threshold is pulled up 18 dp short of the
                        // header's bottom; otherwise it is the full header height.
                        val positionY = if (isVehicleEmpty) contentLayout.height - yDp else contentLayout.height
                        // Switches the toolbar styling once the scroll passes the header
                        scrollView.addScrollThresholdListener(requireContext(), positionY) {
                            // True branch, meaning scrolled past the threshold: fade in the
                            // collapsed title, give the toolbar the window background and use the
                            // normal control color for the icon and help text. False branch: hide
                            // the title at once and make the toolbar transparent with
                            // ui_background-colored icon and text.
                            if (it) {
                                // The fade starts only from fully hidden, so repeated callbacks
                                // while the title is fading in or already shown do not restart the
                                // animation.
                                if (thirdText.alpha == 0f) {
                                    thirdText
                                        .animate()
                                        .alpha(1f)
                                        .setDuration(100L)
                                }
                                toolbar.setNavigationIconTint(
                                    MaterialColors.getColor(toolbar, R.attr.colorControlNormal),
                                )
                                toolbar.setBackgroundColor(
                                    MaterialColors.getColor(toolbar, android.R.attr.windowBackground),
                                )
                                textHelp.setTextColor(
                                    ResourcesCompat.getColor(resources, R.color.commons_black80, null),
                                )
                            } else {
                                if (thirdText.alpha != 0f) {
                                    thirdText.alpha = 0f
                                }
                                toolbar.setNavigationIconTint(
                                    ContextCompat.getColor(requireContext(), R.color.ui_background),
                                )
                                toolbar.setBackgroundColor(
                                    ResourcesCompat.getColor(resources, R.color.commons_transparent, null),
                                )
                                textHelp.setTextColor(
                                    ResourcesCompat.getColor(resources, R.color.ui_background, null),
                                )
                            }
                        }
                    }
                },
            )
        }

    /**
     * Listens on the child fragment manager, where the video player is shown; of the deeplink URLs
     * the player reports, only the parking-affiliate one is handled, by opening the vehicle editor
     * with the automated-deeplink source, and any other URL is ignored.
     */
    private fun registerVideoDeeplinkListener() {
        childFragmentManager.setFragmentResultListener(
            "video_onboarding_deeplink_action",
            this,
        ) { _, bundle ->
            val url = bundle.getString("video_onboarding_deeplink_url")
            if (url == "exampleapp://more/parking-affiliate") {
                findNavController().navigate(
                    ParkingSetupPageFragmentDirections.actionParkingSetupPageFragmentToSaveVehicleFragment(
                        source = SaveVehicleFragment.Source.AUTOMATED_DEEPLINK,
                    ),
                )
            }
        }
    }

    /**
     * Tells the user that the vehicle is enabled on another account, with a null vehicle number
     * shown as empty text. The negative button posts "request_key_help_center", which the listener
     * in onCreate turns into opening the help article or live chat.
     */
    private fun showVehicleOnAnotherAccountDialog(vehicle: Vehicle) {
        AlertBottomSheetDialogFragment
            .newInstance(
                title = getString(R.string.parking_vehicle_on_another_account_title, vehicle.vehicleNumber.orEmpty()),
                message =
                    getString(
                        R.string.parking_vehicle_enabled_on_another_account_description,
                        vehicle.vehicleNumber.orEmpty(),
                    ),
            ).withPositiveButton(
                getString(R.string.common_learn_more),
            ).withNegativeButton(
                getString(R.string.common_contact_us),
                "request_key_help_center",
            ).show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Result listeners are set up here rather than in onViewCreated, so each is registered once
     * per fragment instance with the fragment as lifecycle owner, not again each time the view is
     * recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerVideoDeeplinkListener()
        setDialogResultListener("request_key_help_center") {
            openVehicleOnAnotherAccountHelp()
        }

        // Wallet choice from the payment method sheet, which showPaymentMethodSheet shows on this
        // child manager; a missing key passes null on to the view model.
        childFragmentManager.setFragmentResultListener(
            "request_wallet_id",
            this,
        ) { _, bundle ->
            viewModel.onWalletSelected(bundle.getString("key_wallet_id"))
        }

        // Results on the parent manager: an edit request opens the editor for the given vehicle
        // id, which may be null, and an add request opens it empty.
        setFragmentResultListener("request_key_edit_vehicle") { _, bundle ->
            val vehicleId = bundle.getString("bundle_key_vehicle_id")
            findNavController().navigate(
                ParkingSetupPageFragmentDirections.actionParkingSetupPageFragmentToSaveVehicleFragment(
                    vehicleId,
                ),
            )
        }

        setFragmentResultListener("request_key_add_vehicle") { _, _ ->
            findNavController().navigate(
                ParkingSetupPageFragmentDirections.actionParkingSetupPageFragmentToSaveVehicleFragment(),
            )
        }
    }

    /**
     * Notification permission can change while the user is in system settings (the notification
     * row launches them), so it is read again on every resume before the data refresh.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setNotificationsEnabled(requireContext().notificationsEnabled())
        viewModel.refreshOnResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The top inset pads the root so the toolbar clears the status bar; the bottom inset pads
        // the scroll view so the last rows clear the navigation bar.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }
        binding.scrollView.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }
        analyticManager.trackEventModel(ParkingEvent.AppParkingSetupPage)
        // Sets an initial toolbar threshold for the non-empty layout before the emptiness flow has
        // emitted.
        updateVehicleEmptyLayout(false)
        binding.apply {
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            textHelp.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(v: View) {
                        openParkingHelpArticle()
                    }
                },
            )
            imageParking.visibility =
                if (!isCompactScreen()) View.VISIBLE else View.GONE

            // Compact screens hide the illustration and use the large title style instead; the
            // color is set after the appearance, because setTextAppearance also replaces the text
            // color.
            secondText.run {
                TextViewCompat.setTextAppearance(
                    this,
                    if (isCompactScreen()) R.style.TextAppearance_ParkingSetup_Title_Large else R.style.TextAppearance_ParkingSetup_Title,
                )
                setTextColor(MaterialColors.getColor(this, R.attr.colorOnPrimaryContainer))
            }
            buttonHowItWorks.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(v: View) {
                        scrollToSelected()
                    }
                },
            )

            actionButton.setOnDebouncedClickListener {
                findNavController()
                    .navigate(
                        ParkingSetupPageFragmentDirections.actionParkingSetupPageFragmentToSaveVehicleFragment(),
                    )
            }
            recyclerView.apply {
                this.adapter = setupAdapter
                addItemDecoration(
                    ColorDividerDecoration(dividerColor = resolveColor(R.attr.surfaceSecondaryColor)),
                )
            }
            // distinctUntilChanged skips identical section lists; after each submitted list is
            // diffed and committed, the list is reset to its first position.
            viewModel
                .sections()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .distinctUntilChanged()
                .onEach {
                    setupAdapter.submitList(it) {
                        resetRecyclerScroll()
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            viewModel
                .vehicleItems
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { vehicles ->
                    vehicleAdapter.submitList(vehicles)
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel
                .parkingLocationItems
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { locations ->
                    locationAdapter.submitList(locations)
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            setFragmentResultListener(
                "VEHICLE_ADDED_OR_UPDATED_SUCCESS",
            ) { _, bundle ->
                handleVehicleSaveState(bundle)
            }

            // A snackbar appears only when the updated vehicle's parking status is ACTIVE or
            // INACTIVE; a vehicle with no parking data or any other status shows nothing.
            viewModel
                .vehicleUpdates
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { vehicle ->
                    when (vehicle.parking?.status) {
                        Parking.StatusEnum.ACTIVE -> {
                            requireActivity().showSnackbar(
                                getString(R.string.zapuatomatedparking_enabled_vehicle, vehicle.vehicleNumber),
                                type = SnackbarType.SUCCESS,
                            )
                        }

                        Parking.StatusEnum.INACTIVE -> {
                            requireActivity().showSnackbar(
                                getString(R.string.zapuatomatedparking_disabled_vehicle, vehicle.vehicleNumber),
                            )
                        }

                        else -> Unit
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel
                .vehicleConflictingLimitedFundsUpdates
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { vehicle ->
                    showVehicleOnAnotherAccountDialog(vehicle)
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Each failure event is a status and vehicle pair; the status is the one that was
            // being set, and only ACTIVE or INACTIVE produce an error snackbar.
            viewModel
                .vehicleUpdateFailureEvents
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { (status, vehicle) ->
                    when (status) {
                        Parking.StatusEnum.ACTIVE -> {
                            requireActivity().showSnackbar(
                                getString(
                                    R.string.error_parking_vehicle_enabled,
                                    vehicle.vehicleNumber.orEmpty(),
                                ),
                                type = SnackbarType.ERROR,
                            )
                        }

                        Parking.StatusEnum.INACTIVE -> {
                            requireActivity().showSnackbar(
                                getString(
                                    R.string.error_parking_vehicle_disabled,
                                    vehicle.vehicleNumber.orEmpty(),
                                ),
                                type = SnackbarType.ERROR,
                            )
                        }
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // The view model asks for a PIN through this flow; the answer comes back through
            // pinLauncher into onPinInputResult.
            viewModel.pinConfirmationRequest.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
                launchPinInput()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Null flag values are filtered out, so the title keeps its current text until a
            // config arrives; a config without a title falls back to the default string.
            featureManager
                .observeValue(FeatureFlag.ParkingSetupTitle, null, ParkingSetupConfig::class.java)
                .filterNotNull()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { config ->
                    secondText.text =
                        config.title?.localizeMultilingual
                            ?: getString(R.string.parking_setup_page_title)
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Each emptiness change shows or hides the empty-state layout and recomputes the
            // toolbar threshold for the new header layout.
            viewModel.isVehicleEmpty().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
                layoutVehicleEmpty.visibility = if (it) View.VISIBLE else View.GONE
                onVehicleEmptyChanged(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.loadData()
            viewModel
                .loadingEvents
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    // Only for deeplink entry, and each time loading turns false: the one-second
                    // wait gives the new lists time to lay out, and if the get-started row is
                    // still not attached, scrollToSelected returns without scrolling.
                    if (isAutoParkingEnabled && !it) {
                        delay(1.seconds)
                        scrollToSelected()
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            viewModel
                .paymentMethods()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    // Loading is set on every emission, but only a non-null payment-method value
                    // reloads the setup and clears it, so a null emission leaves the loading state
                    // set until a later non-null one.
                    viewModel.setLoading(true)
                    if (it != null) {
                        viewModel.reloadSetup()
                        viewModel.setLoading(false)
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun resetRecyclerScroll() {
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Index of the first get-started row, in either its loaded or loading state; indexOfFirst
     * gives -1 when there is none, which is raised to 0 so the first row is used. For example,
     * [header, GetStarted] gives 1, and a list without one gives 0.
     */
    private fun findSelectedItemIndex(): Int =
        setupAdapter.currentList
            .indexOfFirst { it is SetupSectionState.GetStarted || it is SetupSectionState.GetStartedLoading }
            .coerceAtLeast(0)

    /**
     * The setup is reloaded for every result, including unknown or missing states, before the
     * state decides what feedback to give.
     */
    private fun handleVehicleSaveState(bundle: Bundle) {
        viewModel.reloadSetup()
        val state =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("VEHICLE_SAVE_STATE", SaveVehicleFragment.VehicleSaveState::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("VEHICLE_SAVE_STATE") as? SaveVehicleFragment.VehicleSaveState
            }
        when (state) {
            is SaveVehicleFragment.VehicleSaveState.AddedSuccessState -> {
                requireActivity().showSnackbar(
                    getString(R.string.zapuatomatedparking_added_vehicle, state.vehicle.vehicleNumber),
                    type = SnackbarType.SUCCESS,
                )
            }

            is SaveVehicleFragment.VehicleSaveState.AddedSuccessAndEnableInOtherAccountState -> {
                showVehicleOnAnotherAccountDialog(state.vehicle)
            }

            is SaveVehicleFragment.VehicleSaveState.AddedSuccessAndFailedToEnabledState -> {
                requireActivity().showSnackbar(
                    getString(R.string.parking_vehicle_added_failed_to_enable, state.vehicle.vehicleNumber),
                    type = SnackbarType.ERROR,
                )
            }

            is SaveVehicleFragment.VehicleSaveState.EditedState -> {
                findNavController().navigate(
                    ParkingSetupPageFragmentDirections.actionParkingSetupPageFragmentToParkingManageBottomSheetDialogFragment(
                        true,
                    ),
                )
            }

            is SaveVehicleFragment.VehicleSaveState.DeletedState -> {
                // After a delete, the management sheet reopens only if vehicles remain.
                if (!viewModel.isVehicleListEmpty()) {
                    findNavController().navigate(
                        ParkingSetupPageFragmentDirections.actionParkingSetupPageFragmentToParkingManageBottomSheetDialogFragment(),
                    )
                }
            }

            is SaveVehicleFragment.VehicleSaveState.Cancel -> {
                findNavController().navigate(
                    ParkingSetupPageFragmentDirections.actionParkingSetupPageFragmentToParkingManageBottomSheetDialogFragment(),
                )
            }

            else -> Unit
        }
    }

    private fun showVehicleErrorSnackbar() {
        requireActivity().showSnackbar(
            getString(R.string.error_unsupported_vehicle),
            type = SnackbarType.ERROR,
        )
    }

    private fun showBasicMessage() {
        requireActivity().showSnackbar(
            getString(R.string.error_location_unsupported),
            type = SnackbarType.BASIC,
        )
    }

    /**
     * Called from the vehicle switch without a PIN; if the view model needs one, it emits
     * pinConfirmationRequest and the call is repeated with the PIN in onPinInputResult.
     */
    private fun onVehicleStatusChangeRequested(
        newState: Parking.StatusEnum,
        item: Vehicle,
    ) {
        viewModel.updateVehicleStatus(newState, item)
    }

    private fun refreshVehicles() {
        viewModel.toggleVehiclesExpandedState()
    }

    private fun onRefreshRequested() {
        viewModel.toggleLocationsExpandedState()
    }

    /**
     * The help-centre flag supplies the article URL; when the flag is absent or has no article for
     * this use case, live chat opens with the matching tag instead of the mini app.
     */
    private fun openVehicleOnAnotherAccountHelp() {
        val url =
            featureManager.getValue(FeatureFlag.UseCasesHelpCentreUrl, clazz = SetelHelpCentreUrl::class.java)
                ?.getArticleUrl(Constants.HelpCentreUseCase.AUTOMATED_PARKING_VEHICLE_ON_ANOTHER_ACCOUNT)
        if (url == null) {
            navigationListener.startLiveChat(ZendeskChatTag.APP_PARKING_VEHICLE_ON_ANOTHER_ACCOUNT)
        } else {
            openMiniApp(
                MiniAppArgument(
                    url = url,
                    title = getString(R.string.mini_app_parking_title),
                ),
            )
        }
    }

    /**
     * Same fallback as the other help link: a configured article opens in the mini app, and
     * without one live chat starts with the setup tag.
     */
    private fun openParkingHelpArticle() {
        val url =
            featureManager.getValue(FeatureFlag.UseCasesHelpCentreUrl, clazz = SetelHelpCentreUrl::class.java)
                ?.getArticleUrl(Constants.HelpCentreUseCase.AUTOMATED_PARKING_SETUP)
        if (url == null) {
            navigationListener.startLiveChat(ZendeskChatTag.APP_PARKING_SETUP)
        } else {
            openMiniApp(
                MiniAppArgument(
                    url = url,
                    title = getString(R.string.mini_app_parking_title),
                ),
            )
        }
    }

    private fun openPaymentMethods() {
        navigationListener.showPaymentMethods()
    }

    private fun openManageBottomSheet() {
        findNavController().navigate(
            ParkingSetupPageFragmentDirections.actionParkingSetupPageFragmentToParkingManageBottomSheetDialogFragment(),
        )
    }

    private fun openAutomatedPaymentSheet() {
        findNavController().navigate(
            ParkingSetupPageFragmentDirections.actionParkingSetupPageFragmentToParkingAutomatedPaymentBottomSheetDialogFragment(),
        )
    }

    private fun onDisconnectVehicleClicked() {
        homeNavigationListener.showAutoTopup()
    }

    private fun showAlroVioFromStart() {
        showAlroVio(0)
    }

    private fun showAlroVioSecond() {
        showAlroVio(1)
    }

    private fun showAlroVioThird() {
        showAlroVio(2)
    }

    /**
     * Only the first playlist's size is checked, and the player always opens on pager position 0.
     * If that playlist has 2 videos, index 2 returns without showing anything, and with no
     * playlists every index returns.
     */
    private fun showAlroVio(index: Int) {
        val totalVideos =
            viewModel
                .videoPlaylists
                .firstOrNull()
                ?.videos
                ?.size ?: 0
        if (index >= totalVideos) return

        AlroVioFragment
            .newInstance(
                playlists =
                    viewModel
                        .videoPlaylists,
                initVideoPagerPosition = 0,
                initialPosition = index,
                source = AlroVioFragment.Source.AUTO_PARKING,
            ).show(childFragmentManager, null)
    }

    /**
     * The PIN screen opens for enabling a vehicle's parking; the zero transition animations are
     * applied right after launch so the activity change is not animated.
     */
    private fun launchPinInput() {
        val intent =
            PinInputActivity.newIntent(
                requireContext(),
                PinInputArgument.ParkingEnableVehicle,
            )

        pinLauncher.launch(intent)
        requireActivity().overridePendingTransition(0, 0)
    }

    /**
     * Shown on the child manager with the class's canonical name as tag; the chosen wallet comes
     * back through the "request_wallet_id" listener registered in onCreate.
     */
    private fun showPaymentMethodSheet() {
        val fragment =
            SelectPaymentMethodBottomSheetFragment
                .newInstance(
                    source = PassThroughSource.PARKING_CHANGE_PAYMENT,
                )
        fragment.show(
            childFragmentManager,
            fragment.javaClass.canonicalName,
        )
    }

    /**
     * A successful result must carry the confirmed PIN, and checkNotNull throws an
     * IllegalStateException with "missing pin" if it is absent. The status and vehicle are read
     * back from the view model, and if either is null the PIN is dropped; any other result code
     * clears the loading state.
     */
    private fun onPinInputResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val pin =
                checkNotNull(result.data?.getStringExtra("EXTRA_RESULT_CONFIRMED_PIN")) {
                    "missing pin"
                }

            val status = viewModel.selectedStatus ?: return
            val item = viewModel.selectedVehicle ?: return
            viewModel.updateVehicleStatus(status, item, pin)
        } else {
            viewModel.setLoading(false)
        }
    }

    companion object
}
