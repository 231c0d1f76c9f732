package com.alsaria.zap.dashboard

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.featureflags.FeatureFlag
import app.navigation.NavigationView
import app.ui.binding.LocationCardBinding
import app.ui.sheets.setDialogResultListener
import com.alsaria.zap.Constants
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.ExperienceEvent
import com.alsaria.zap.cafemesra.selectstore.SelectFnbStoreBottomSheetFragment
import com.alsaria.zap.cafemesra.storelisting.StoreListState
import com.alsaria.zap.dashboard.activityCard.ActivityCardNBAAdapter
import com.alsaria.zap.dashboard.advertisingBanner.AdvertisingBannerAdapter
import com.alsaria.zap.dashboard.merchandise.ItemMerchandise
import com.alsaria.zap.dashboard.miniapp.MiniAppListItem
import com.alsaria.zap.dashboard.model.PlaceRow
import com.alsaria.zap.dashboard.nextBestAction.NextBestActionAdapter
import com.alsaria.zap.dashboard.alrovio.PersonalisedAlroVioAdapter
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.miniapp.fromDashboardMiniApp
import com.alsaria.zap.miniapp.fromMerchandiseItem
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings
import com.alsaria.zap.search.PlaceScreenInitialInfo
import com.alsaria.zap.search.ViewMode
import com.alsaria.zap.vehicle.vehicle.SelectPrimaryVehicleBottomSheetDialogFragment
import io.github.hyuwah.draggableviewlib.DraggableView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.setel.client.model.parking.streetparking.StreetParkingData
import ui.decoration.DividerItemDecoration

/**
 * Dashboard screen. It wires adapters and fragment-result keys to the shared view models and
 * drives refreshes from pause, resume and hidden changes.
 */
class DiscoveryFragment :
    DiscoveryBaseFragment(),
    DashboardResultNavigator,
    SelectPrimaryVehicleBottomSheetDialogFragment.VehicleSelectionListener {

    /**
     * Scoped to the activity, so bottom-navigation state and station selection are shared with the
     * host and other fragments.
     */
    private val homeViewModel by activityViewModels<TopupSelectAmountViewModel>()

    // Set after the first pause; later pauses refresh the catalogue
    private var firstLaunch = false

    private val nextBestActionAdapter = NextBestActionAdapter { viewModel.onNextBestActionClicked(it) }

    private val advertisingBannerAdapter = AdvertisingBannerAdapter { onAdvertisingBannerClicked(it) }

    private val personalisedAlroVioAdapter = PersonalisedAlroVioAdapter(
        onItemClicked = { viewModel.onVideoClicked(it) },
        onEditClicked = { viewModel.navigateVideoSelection() },
    )

    private val activityCardAdapter = ActivityCardNBAAdapter(
        { viewModel.onDismissNBA(it) },
        { viewModel.onActivityNBAItemClicked(it) },
    )

    private val scrollListener = object : RecyclerView.OnScrollListener() {}

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Every page change is saved, so the banner position is kept even without a pause.
            viewModel.saveAdvertisingBannerPosition(position)
        }
    }

    override val fragmentActivity: FragmentActivity
        get() = requireActivity()

    override val messageDisplay: NavigationView
        get() = navigationListener.getHomeNavigationListener()

    override val navController: NavController
        get() = findNavController()

    override val sourceTag: String
        get() = getString(R.string.discovery)

    override val message: String
        get() = getString(R.string.choose_fuel_payment)

    override fun setupRecyclerViews() {
        super.setupRecyclerViews()

        setupScanToPayClick()
        setupPager()

        activityCardAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun d(positionStart: Int, itemCount: Int) {
                // If the first changed item is the empty-activity placeholder, no animation reset
                // is scheduled. The bounds check keeps getItemViewType from being called with an
                // index outside the adapter.
                if (positionStart >= 0 &&
                    positionStart < activityCardAdapter.itemCount &&
                    activityCardAdapter.getItemViewType(positionStart) == R.layout.item_empty_activity_nba_view
                ) {
                    return
                }

                // viewLifecycleOwner is only valid while a view exists, so observer callbacks
                // arriving after the view is destroyed are ignored.
                if (this@DiscoveryFragment.view != null) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Waits 600 ms before resetting the appear-animation count, so the reset
                        // comes after the new items have had time to appear.
                        delay(600)
                        binding.contentCards.apply {
                            h.resetAppearAnimationCount()
                        }
                    }
                }
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                if (this@DiscoveryFragment.view != null) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(600)
                        binding.contentCards.apply {
                            h.resetAppearAnimationCount()
                        }
                    }
                }
            }
        })

        activityCardRecyclerView.apply {
            adapter = activityCardAdapter
            // Item animations are off, so changes are applied without animation.
            itemAnimator = null
        }

        contentCardsBinding.n.apply {
            adapter = enableLocationCardAdapter
            ContextCompat.getDrawable(context, R.drawable.divider_space_xl_dp)?.let {
                j(DividerItemDecoration(it, 0))
            }
        }

        contentCardsBinding.o.apply {
            adapter = locationCardAdapter
            itemAnimator = null
            ContextCompat.getDrawable(context, R.drawable.divider_space_xl_dp)?.let {
                j(DividerItemDecoration(it, 0))
            }
            // Posted so the fuel types are refreshed after the list has been attached and laid
            // out, not during setup.
            post { refreshFuelTypes() }
        }

        // swipe to refresh
        binding.swipeRefresh.apply {
            setColorSchemeResources(app.ui.R.color.primary_500)
            setOnRefreshListener {
                viewModel.requestRefresh()
            }
        }

        fabDraggableArea.apply {
            // The draggable area leaves room for the bottom navigation while it is shown
            if (root.isLaidOut && !root.isLayoutRequested) {
                val isBottomNavigationVisible = homeViewModel.isBottomNavigationVisible.value
                val bottomNavigationHeight = (requireActivity() as HomeActivity).getBottomNavigationHeight()
                root.updateLayoutParams {
                    height = if (isBottomNavigationVisible) root.height - bottomNavigationHeight else root.height
                }
            } else {
                root.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Removes itself first so the height is trimmed only once. Otherwise
                            // each later layout change would subtract the navigation height again.
                            v.removeOnLayoutChangeListener(this)
                            val isBottomNavigationVisible = homeViewModel.isBottomNavigationVisible.value
                            val bottomNavigationHeight =
                                (requireActivity() as HomeActivity).getBottomNavigationHeight()
                            v.updateLayoutParams {
                                height = if (isBottomNavigationVisible) v.height - bottomNavigationHeight else v.height
                            }
                        }
                    },
                )
            }
            DraggableView.Builder(container)
                .setStickyMode(DraggableView.Mode.STICKY_XY)
                .build()
            // Restores the button position saved in onPause, so a dragged button stays where the
            // user left it across pause and resume.
            viewModel.coordinates?.let {
                container.translationX = it.first.toFloat()
                container.translationY = it.second.toFloat()
            }
        }

        contentCardsBinding.i.root.setOnClickListener(800L) {
            viewModel.toggleAutoReloadCard()
        }

        contentCardsBinding.j.root.setOnClickListener(800L) {
            viewModel.toggleOneTapFuelCard()
        }

        contentCardsBinding.f.recyclerView.apply {
            adapter = nextBestActionAdapter
            itemAnimator = null
            w()
            n(scrollListener)
        }

        contentCardsBinding.g.apply {
            // Scroll state is kept in the view model's saved parcelables under this key and
            // written back in onPause.
            bindScrollStates("personalised_video_onboarding_scroll_state", viewModel.savedParcelables)
            recyclerView.apply {
                adapter = personalisedAlroVioAdapter
                itemAnimator = null
                ContextCompat.getDrawable(context, R.drawable.divider_space_xl_dp)?.let {
                    j(DividerItemDecoration(it, 0))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Register result listeners
        childFragmentManager.setFragmentResultListener("slide_action", this) { _, _ ->
            viewModel.requestRefresh()
        }
        childFragmentManager.setFragmentResultListener("request_key_one_tap_first_time_purchase", this) { _, _ ->
            oneTapFuelViewModel.refreshPumpsIfEnabled()
        }
        // The key ends with the screen's class name, so it matches only results sent for this
        // screen.
        setFragmentResultListener("REQUEST_KEY_CANCEL_TOP_UPDiscoveryFragment") { _, _ ->
            viewModel.initialize()
        }
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_confirm_change_auto_enable_amount",
            this,
        ) { _, _ ->
            viewModel.refreshNearbyStations()
        }
        // Preview state is set from the location permission once, at creation.
        viewModel.onPreviewToggled(hasLocationPermission())
        setDialogResultListener("request_key_show_change_payment_method") { _ ->
            viewModel.refreshDefaults(showSwitchPaymentMethod = true)
        }
        setDialogResultListener("request_key_show_one_tap_fuel_settings") { _ ->
            viewModel.refreshDefaults(showOneTapFuelSettings = true)
        }
        setDialogResultListener("request_key_start_live_chat") { _ ->
            viewModel.startLiveChat()
        }
        setDialogResultListener("request_key_learn_more_pre_auth_explainer") { _ ->
            viewModel.refreshDefaults()
        }
        setDialogResultListener("request_key_proceed_purchase_fuel_with_card") { _ ->
            oneTapFuelViewModel.proceedPurchaseWithCard()
        }
        setDialogResultListener("request_key_confirm_one_tap_auto_enable") { _ ->
            viewModel.autoEnableOneTapFuelPreAuth()
        }
        setDialogResultListener("request_key_cancel_one_tap_auto_enable") { _ ->
            viewModel.autoEnableOneTapFuelPreAuth()
        }
        setDialogResultListener("request_key_one_tap_purchase_with_cardless") { _ ->
            homeViewModel.navigateToCardlessPayment()
        }
        setDialogResultListener("request_key_agree_to_pay") { _ ->
            navigateSmartpayScreen()
        }
        setDialogResultListener("request_key_refresh_subsidy_quota") { _ ->
            lifecycleScope.launch {
                viewModel.requestSubsidyUpdate()
            }
        }
        setDialogResultListener("request_key_visit_help_centre") { _ ->
            viewModel.onVisitHC()
        }
        setDialogResultListener("request_key_select_cardless_smartpayDiscoveryFragment") { _ ->
            viewModel.selectCardlessSmartpay()
        }
        setDialogResultListener("request_key_select_fnb_store") { result ->
            val selectedStoreId = result.getString(SelectFnbStoreBottomSheetFragment.RESULT_DATA_SELECTED_STORE_ID).orEmpty()
            viewModel.handleStoreSelectionForCrossSellOrder(selectedStoreId)
        }
        requireActivity().supportFragmentManager
            .setFragmentResultListener("request_key_order_cancelled_by_user", this) { _, _ ->
                viewModel.clearCurrentOrderInfo()
            }

        requireActivity().supportFragmentManager
            .setFragmentResultListener(
                "fuel_purchase_request_key_cancel_success_one_tap",
                this,
            ) { _, _ ->
                oneTapFuelViewModel.refreshPumpsIfEnabled()
            }

        requireActivity().supportFragmentManager
            .setFragmentResultListener(
                "request_key_shop_in_car_order_placed",
                this,
            ) { _, _ ->
                viewModel.handleAutoAssistanceFlow()
            }
        childFragmentManager
            .setFragmentResultListener("request_link_trusted_device", this) { _, bundle ->
                viewModel.onTrustedDeviceResult(bundle)
            }
        requireActivity().supportFragmentManager
            .setFragmentResultListener(
                "request_key_extend_parking_sessionDiscoveryFragment",
                this,
            ) { _, _ ->
                viewModel.refreshParkingSessions()
            }
        requireActivity().supportFragmentManager
            .setFragmentResultListener(
                "request_key_add_new_parking_sessionDiscoveryFragment",
                this,
            ) { _, _ ->
                viewModel.refreshParkingSessions()
            }
        requireActivity().supportFragmentManager
            .setFragmentResultListener("request_key_smartpay_error_during_purchase", this) { _, _ ->
                viewModel.showFuelPaymentError(messageDisplay = messageDisplay)
            }
        requireActivity().supportFragmentManager
            .setFragmentResultListener("request_key_get_one_tap_fuel_settings", this) { _, _ ->
                viewModel.refreshNearbyStations()
            }
        setFragmentResultListener("update_action") { _, _ ->
            viewModel.onPopUpdateResult()
        }
        setFragmentResultListener("skip_action") { _, _ ->
            viewModel.onPopUpdateResult()
        }

        requireActivity().supportFragmentManager
            .setFragmentResultListener("key_change_payment_method", this) { _, _ ->
                viewModel.onAutoReloadUpdatePaymentMethod()
            }
        requireActivity().supportFragmentManager
            .setFragmentResultListener("off_street_parking_request_key_show_snackbar", this) { _, _ ->
                messageDisplay.postSnackbar("Parking has been completed")
            }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            viewModel.setPreviewVisible(true)
            return
        }
        // Showing the fragment again replays the resume work: it registers the layout listener,
        // restarts the banner and re-initializes. Hiding only marks the preview visible and does
        // none of the pause work.
        onResume()
    }

    override fun onPause() {
        super.onPause()
        // Paired with registerLayoutListener in onResume, so the global layout listener is only
        // attached while the fragment is resumed.
        unregisterLayoutListener()

        val container = fabDraggableArea.container
        // Saved before the dashboard is reset, so setupRecyclerViews can put the draggable
        // container back at the same offset.
        viewModel.saveDraggableCoordinates(container.translationX to container.translationY)
        viewModel.setPreviewVisible(true)
        viewModel.resetDashboard()
        oneTapFuelViewModel.dispose()
        // The first pause only sets the flag, so the catalogue is refreshed on every pause after
        // the first and never on the initial one.
        if (firstLaunch) {
            viewModel.refreshCatalogue()
        }
        firstLaunch = true
        // The banner is stopped on pause and started again in onResume. Its current page is saved
        // so the pager position survives.
        advertisingBannerState.cancel()
        viewModel.saveAdvertisingBannerPosition(advertisingBannerPager.currentItem)
        contentCardsBinding.g.saveScrollState()
    }

    /**
     * Marks this screen as secure.
     */
    override fun isScreenSecure() = true

    override fun onResume() {
        super.onResume()
        registerLayoutListener()
        launchInitialSetup()
        advertisingBannerState.start(true)

        viewModel.initialize()
        // Nearby stations are refreshed only with location permission. onLocationGranted covers
        // the case where it is granted later.
        if (hasLocationPermission()) {
            viewModel.refreshNearbyStations()
        }
    }

    override fun selectStation(selectedStationId: String) {
        oneTapFuelViewModel.refreshStationWithDefaults(selectedStationId)
    }

    override fun navigateToFuelPurchase(stationId: String, pump: String) {
        oneTapFuelViewModel.selectPump(stationId, pump, viewModel.dismissedEvents())
    }

    override fun showLoading() {
        navigationListener.getHomeNavigationListener().openStoreListing(true)
    }

    override fun showErrorResource(@StringRes errorMessage: Int) {
        showError(errorMessage)
    }

    override fun hideLoading() {
        navigateToPlaces(
            PlaceScreenInitialInfo(
                location = locationRequester.userLocation.value.toLatLng(),
                featureType = "station_type_id",
                viewMode = ViewMode.MAP,
            ),
        )
    }

    override fun refreshStations() {
        oneTapFuelViewModel.refreshPumpsIfEnabled()
    }

    override fun showStreetParking(streetParkingData: StreetParkingData?) {
        // The parking warning takes priority and is shown even when streetParkingData is null. The
        // null check only applies after it.
        if (viewModel.hasActiveParkingSession() && viewModel.isShowingPreview) {
            navigateParkingPaymentWarning()
            return
        }
        streetParkingData ?: return
        // The flags are nullable. Parking data is handled only when the flag is explicitly false
        // or explicitly true; null in both sends the user to the free-parking sheet.
        if (streetParkingData.isOutOfOperationTime == false || streetParkingData.isServedForEarlyBooking == true) {
            viewModel.handleStreetParkingData(streetParkingData)
        } else {
            findNavController().navigate(
                NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(
                    streetParkingData,
                ),
            )
        }
    }

    override fun showIxneRen(
        ixneRen: List<PlaceRow>,
        isSingleEvStation: Boolean,
    ) {
        // With several stations the whole list is stored. With a single station only the selection
        // call below is made.
        if (!isSingleEvStation) {
            homeViewModel.setEvStation(ixneRen)
        }
        homeViewModel.selectStationIfNeeded(
            selectedStationId = ixneRen.first().placeId,
            hasSingleStation = isSingleEvStation,
        )
    }

    override fun handleStationSelection(
        selectedStationId: String,
        showAlertUserSelectCardlessSmartpay: Boolean,
        isFromDashboard: Boolean,
    ) {
        viewModel.refreshDefaults(
            stationId = selectedStationId,
            isFromRefresh = true,
            isFromDashboard = true,
        )
    }

    override fun onMerchantSelected(merchantId: String?) {
        // A null or blank merchant id falls back to the general store listing.
        if (merchantId?.takeIf { it.isNotBlank() } != null) {
            homeViewModel.handleMerchantSelection(merchantId)
        } else {
            navigationListener.getHomeNavigationListener().openStoreListing(true)
        }
    }

    override fun onWorkshopSelected(workshopId: String?) {
        val vendorsDeepLink = "exampleapp://${Constants.DeepLinkType.MINIAPP.type}/${Constants.DeepLinkType.CAR_SERVICE.type}?action_type=view_workshop&workshop_id=$workshopId"
        navigationListener.getHomeNavigationListener().showDeeplinkPageOrWebView(vendorsDeepLink, shouldClearTop = true)
    }

    override fun onStoresLoaded(
        stores: List<StoreListState.Store2>,
        isSingleStore: Boolean,
    ) {
        if (isSingleStore) {
            homeViewModel.navigationToStoreListing(
                storeId = stores.first().id,
                pickupSubcategoryId = stores.first().mesraCafePickupSubcategory,
            )
            return
        }
        // Stores are stored before the duplicate check, so they are updated even when the
        // selection sheet is already open.
        viewModel.setFnbStores(stores)
        val selectStoreBottomSheet = SelectFnbStoreBottomSheetFragment::class.java.name
        // The class name is used as the tag, so a second selection sheet is never stacked on an
        // open one.
        if (childFragmentManager.l0(selectStoreBottomSheet) != null) {
            return
        }
        val selectStoreBottomSheetDialog = SelectFnbStoreBottomSheetFragment()
        selectStoreBottomSheetDialog.show(childFragmentManager, selectStoreBottomSheet)
    }

    override fun onBindingInflated(binding: LocationCardBinding) {
        updateOneTapUi(binding)
    }

    override fun onVehicleSelected(vehicleId: String) {
        viewModel.selectVehicle(vehicleId)
    }

    override fun onLocationGranted() {
        viewModel.refreshNearbyStations()
    }

    override fun onMerchandiseClicked(merchandise: ItemMerchandise.Merchandise) {
        super.onMerchandiseClicked(merchandise)
        // The parent still handles the click. Only opening the mini app is skipped when there is
        // no URL.
        if (merchandise.itemUrl == null) return
        openMiniApp(merchandise.fromMerchandiseItem(appLanguage))
    }

    override fun onMiniAppClicked(miniApp: MiniAppListItem.MiniApp) {
        super.onMiniAppClicked(miniApp)
        // Records that the auto-assistance entry point was used, before any navigation happens.
        if (miniApp.miniAppId == FeatureFlag.APP_AUTO_ASSISTANCE_DISPLAY_ENTRY_POINT.key) {
            appSharedPreference.setAutoAssistanceEntryPointClicked(true)
        }
        // The parking mini app opens native parking navigation. Other mini apps open only when
        // their URL is not blank.
        if (miniApp.miniAppId == FeatureFlag.MoreParking.key) {
            findNavController().navigate(
                NavGraphHomeDirections.actionGlobalParking(),
            )
        } else {
            miniApp.miniAppUrl?.takeIf { it.isNotBlank() }?.let {
                openMiniApp(miniApp.fromDashboardMiniApp(appLanguage, requireContext()))
            }
        }
    }

    fun setupPager() {
        advertisingBannerPager.apply {
            adapter = advertisingBannerAdapter
            j(pageChangeCallback)
            (getChildAt(0) as? RecyclerView)?.itemAnimator = null
        }
    }

    fun registerLayoutListener() {
        advertisingBannerPager
            .viewTreeObserver
            .addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun onAdvertisingBannerClicked(banner: AdvertisingBannerSettings.AdvertisingBannerContent) {
        analyticManager.logEvent(ExperienceEvent.AdvertisingBannerClick(banner.topic))
        // The click is logged first, so banners without an action URL are still counted in
        // analytics.
        if (banner.actionUrl.isNullOrEmpty()) return
        navigationListener.showDeeplinkPageOrWebView(
            url = banner.actionUrl,
            shouldClearTop = true,
            isFromBanner = true,
        )
    }

    companion object {
        fun newInstance(): DiscoveryFragment {
            return DiscoveryFragment()
        }
    }
}
