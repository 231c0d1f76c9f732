/*
 * Shows the details screen for one station, whose id comes from the navigation arguments, and
 * keeps every part of it in step with flows from two view models: a per-screen
 * StationDetailsViewModel and a DashboardViewModel shared with the activity. Each stationFlow
 * emission drives the main path: bindStation works out a StationRow, sets the status labels and
 * calls bindPurchaseButtons, which picks the button state and may install the scroll listener
 * behind the sticky button; showStationMap and bindStationStatus follow. The marker and
 * isStickyButtonShown fields carry state across emissions. Dialog and fragment results come back
 * through request keys and lead to openStation or to a navigation step.
 */
package com.alsaria.zap.dashboard.stationDetails

import adapter.SimpleListAdapter
import com.alsaria.zap.utils.formatDistanceMeters
import android.animation.LayoutTransition
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.StationEvent
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.dashboard.DashboardResultNavigator
import com.alsaria.zap.dashboard.DashboardViewModel
import com.alsaria.zap.databinding.FragmentStationDetailsBinding
import com.alsaria.zap.databinding.RecyclerListBinding
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.db.model.StationFeature
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.miniapp.fromParcelSettings
import com.alsaria.zap.model.launchdarkly.FuellingOutageCtaButton
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.toStationRow
import com.alsaria.zap.shopincar.order.ShopInCarInfoBottomSheetFragment
import com.alsaria.zap.ui.activity.BaseActivity
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.MapFragmentTag
import com.alsaria.zap.utils.showMapFragment
import com.alsaria.zap.utils.iconFromResource
import org.norvevik.g.maps.CameraUpdateFactory
import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.maps.model.MarkerOptions
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import app.navigation.NavigationView
import com.alsaria.zap.utils.formatMinutes
import com.alsaria.zap.utils.navigateWithGoogleMaps
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import app.ui.sheets.setDialogResultListener
import app.ui.GeoUtils
import extensions.addDivider
import extensions.fadeIn
import extensions.fadeOut
import extensions.launchWhenResumed
import com.alsaria.zap.utils.setOnDebouncedClickListener
import geo.isValidDistance
import app.ui.showSnackbar
import app.featureflags.FeatureFlag
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.stations.VendorTypeEnum
import my.setel.client.model.stores.StoreTriggerEventEnum
import org.norvevik.g.maps.model.Marker
import app.dashboard.home.StationRow
import java.util.Calendar
import java.util.Collections
import java.util.TimeZone
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Also serves as a DashboardResultNavigator: the overridden properties near the end of the class
 * (messageDisplay, navController, viewModel, fragmentActivity) are what it supplies to that role,
 * and activityFlow results are passed to handleResult.
 */
class StationDetailsFragment :
    BaseScreenFragment(R.layout.fragment_station_details),
    DashboardResultNavigator {

    companion object

    internal val binding by viewBinding(FragmentStationDetailsBinding::bind)

    /**
     * Scoped to the activity, so other fragments see the same instance, including the station
     * chosen through selectStation and the loading state.
     */
    private val stationViewModel: DashboardViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its state lasts only as long as this screen stays on the back
     * stack.
     */
    private val detailsViewModel: StationDetailsViewModel by viewModels()

    private val navArgs by navArgs<StationDetailsFragmentArgs>()

    private val stationId: String by lazy { navArgs.stationId }
    /**
     * Read from the scrollToSpotlight argument; when true, onViewCreated scrolls down to the
     * spotlights section once.
     */
    private val fromDeepLink: Boolean by lazy { navArgs.scrollToSpotlight }

    /**
     * The adapters are made with the fragment, not the view, so each new view reuses them and gets
     * lists again from the flows.
     */
    private val spotlightAdapter = StationSpotlightAdapter(::onSpotlightClicked)
    private val facilitiesAdapter = StationFeatureAdapter()
    private val foodsAdapter = StationFeatureAdapter()

    /**
     * Null until the first map callback adds a marker. Later station emissions reuse it: its icon
     * is reset and the camera is recentred on its existing position, not on the new station. If
     * addMarker returns null, the next emission tries to add one again.
     */
    internal var marker: Marker? = null

    /**
     * Mirrors whether layoutStickyButton is shown. Only toggleStickyButton flips it, and the
     * scroll listener reads it so each toggle happens only on a change of state.
     */
    private var isStickyButtonShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged on every onCreate, so a fragment that is recreated logs the screen again.
        analyticManager.trackEventModel(StationEvent.StationDetailsShow(stationId))

        // This key is the same one passed to the negative button of the registered-card alert in
        // onViewCreated. The bundle key matches the custom data attached to that alert, so that
        // alert's result leads back into openStation with the id it carried.
        setDialogResultListener("request_key_select_cardless_smartpayDiscoveryFragment") { bundle ->
            val selectedStationId = bundle.getString("bundle_key_selected_station_id")
            selectedStationId?.let { openStation(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Status bar and navigation bar insets are combined: the root takes them as top padding,
        // while the scroll view and the sticky button below take them as bottom padding.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }
        binding.nestedScrollView.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }
        binding.layoutStickyButton.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }

        // Goes through the back dispatcher instead of popping directly, so any back callbacks
        // registered with it still run.
        binding.headerView.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding.footerItem.recyclerView.apply {
            applyDividerDecoration(this)
            adapter = spotlightAdapter
        }

        binding.layoutFacilities.recyclerView.apply {
            applyDividerDecoration(this)
            adapter = facilitiesAdapter
        }
        binding.layoutFacilities.buttonViewMore.setOnDebouncedClickListener(interval = 800L) {
            // The list is empty until the counts have loaded.
            detailsViewModel.facilities.value.second?.let {
                // The sheet gets the whole list held in the pair's second slot, not only what the
                // inline section shows.
                val fragment = StationFeatureBottomSheetFragment.newInstance(getString(R.string.station_details_station_amenities), it)
                fragment.show(childFragmentManager, null)
            }
        }

        binding.layoutFoods.recyclerView.apply {
            applyDividerDecoration(this)
            adapter = foodsAdapter
        }
        binding.layoutFoods.buttonViewMore.setOnDebouncedClickListener(interval = 800L) {
            detailsViewModel.fnb.value.second?.let {
                val fragment = StationFeatureBottomSheetFragment.newInstance(getString(R.string.station_details_food_beverages), it)
                fragment.show(childFragmentManager, null)
            }
        }

        // Animates size changes of the root when the operating hours expand or collapse. This
        // relies on the root layout already having a LayoutTransition, since the call is made on
        // it directly.
        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.layoutAvailabilityInfo.setOnDebouncedClickListener(interval = 300L) {
            toggleOperatingHours()
        }

        // Collected only while RESUMED, unlike the other flows here (STARTED by default), so the
        // progress indicator stops updating as soon as the screen pauses.
        stationViewModel.loadingFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { setProgressVisible(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        stationViewModel.activityFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { handleResult(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted station id opens an alert about a registered card. Its "No" button answers
        // on the request key that onCreate listens to, and the id is passed along as custom data.
        // The lambda's stationId hides the fragment's field.
        stationViewModel.vehicleIdEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { stationId ->
                AlertBottomSheetDialogFragment
                    .newAlertInstance(
                        title = getString(R.string.fueling_registered_card_title),
                        message = getString(R.string.fueling_registered_card_subtitle),
                    )
                    .withNegativeButton(getString(R.string.global_no), "request_key_select_cardless_smartpayDiscoveryFragment")
                    .withCustomData(bundleOf("bundle_key_selected_station_id" to stationId))
                    .show(childFragmentManager, "AlertBottomSheetDialogFragment")
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Every emission rebinds the whole screen and resets the map overlay click listener, so a
        // refreshed station replaces all that the one before it set.
        detailsViewModel.stationFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { station ->
                binding.labelFive.text = station.name
                binding.mapOverlay.setOnDebouncedClickListener(interval = 800L) { navigateToMap() }
                bindStation(station)
                showStationMap(station)
                bindStationStatus(station)
                // Tells the shared view model which station is open, so other screens that use it
                // see the same selection.
                stationViewModel.selectStation(station.id)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        detailsViewModel.pumpsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pumps ->
                binding.layoutPumps.isVisible = pumps.isNotEmpty()
                // The count in the label is the size of the pump list, the same list whose
                // emptiness hides the section.
                binding.labelThree.text = getString(R.string.station_pumps_available, pumps.size)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        detailsViewModel.fuelFeatures.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { features ->
                bindFuelFeatures(features)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The pair's first value is the total count behind "view more" and its second is the list
        // shown inline. For example, (12, three features) shows three rows and a button labelled
        // with 12.
        detailsViewModel.facilities.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { features ->
                facilitiesAdapter.submitList(features.second)
                bindFeatureSection(binding.layoutFacilities, features.first, features.second)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        detailsViewModel.fnb.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { features ->
                foodsAdapter.submitList(features.second)
                bindFeatureSection(binding.layoutFoods, features.first, features.second)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The first value is a flag (false shows notificationNotInStation) and the second is the
        // spotlight list; an empty list hides the whole section and its divider.
        detailsViewModel.spotlights.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { spotlights ->
                val empty = spotlights.second.isEmpty()
                binding.footerItem.root.isVisible = !empty
                binding.dividerSpotlights.isVisible = !empty
                binding.footerItem.notificationNotInStation.isVisible = !spotlights.first
                spotlightAdapter.submitList(spotlights.second)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        detailsViewModel.storeListFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { stores ->
                analyticManager.trackEventModel(StoreEvent.StartShopOnlyAccess(stationId, stores.size))
                // Each emission leads to a screen change. The first argument is true only when
                // more than one store came back: 3 stores gives true, 1 gives false.
                findNavController().navigate(
                    NavGraphHomeDirections.actionGlobalDeliver2me(
                        stores.size > 1,
                        StoreTriggerEventEnum.SHOP_ONLY,
                        true,
                    ),
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only true values get through, so a false emission shows nothing and never hides an error
        // already shown.
        detailsViewModel.blacklistedUser.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filter { it }
            .onEach { messageDisplay.showRestrictedPaymentError() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        detailsViewModel.stationId_.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { stationId -> homeNavigationListener.genericNavigation.showEvChargerSelect(stationId) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // distinctUntilChanged keeps its state per collection. flowWithLifecycle starts a new
        // collection each time the lifecycle enters STARTED again, so repeated ids are dropped
        // only within one started period.
        detailsViewModel.evChargingStationId.distinctUntilChanged().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { stationId -> homeNavigationListener.genericNavigation.showChargingSessionStatus(stationId) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Opens the station details again for the emitted id, which is how a reload from the
        // spotlight actions shows up.
        detailsViewModel.refreshStationId.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { stationId -> homeNavigationListener.showStationDetails(stationId) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // scroll down to the spotlights section once the screen animation has finished
        if (fromDeepLink) {
            // Waits for the platform's medium animation time so the screen transition can finish.
            // Then it scrolls to footerItem's y, which is its position inside its own parent.
            viewLifecycleOwner.launchWhenResumed {
                delay(resources.getInteger(android.R.integer.config_mediumAnimTime).toDuration(DurationUnit.MILLISECONDS))
                binding.nestedScrollView.smoothScrollTo(0, binding.footerItem.root.y.toInt())
            }
        }

        // The listener is registered on the activity's fragment manager but bound to this
        // fragment's lifecycle. Registering again for the same key replaces the old listener, so a
        // recreated view does not stack listeners.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_shop_in_car_order_placed",
            this,
        ) { _, bundle ->
            bundle.getString("bundle_key_shop_in_car_order_json")?.let { json ->
                stationViewModel.scheduleShopInCarPolling()
                findNavController().navigate(
                    NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(json),
                )
            }
        }
    }

    /**
     * Runs on every scroll change. When no part of purchaseButton is visible and the sticky copy
     * is hidden, it shows the sticky copy; once purchaseButton is visible again, it hides it.
     * Calling this again replaces the single scroll listener, so repeated binds do not add more.
     */
    private fun setupScrollListener() {
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val scrollBounds = Rect()
            binding.nestedScrollView.getHitRect(scrollBounds)
            if (!binding.purchaseButton.getLocalVisibleRect(scrollBounds) && !isStickyButtonShown) {
                toggleStickyButton()
            } else if (binding.purchaseButton.getLocalVisibleRect(scrollBounds) && isStickyButtonShown) {
                toggleStickyButton()
            }
        })
    }

    private fun showFuelingOutageLabel() {
        with(binding.labelFour) {
            // Uses the localised label from the outage state and falls back to the generic
            // temporary-close text when the label is missing or blank.
            text = detailsViewModel.fuellingOutageState.value.labelText?.let { it.localizeMultilingual }
                .takeUnless { it.isNullOrBlank() }
                ?: getString(R.string.station_temporary_close)
            backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_station_fueling_outage_bg)
        }
    }

    /**
     * Adds the station marker inside a child map fragment, or reuses the marker if there is one.
     * If the fragment has no context, nothing happens.
     */
    private fun showStationMap(station: Station) {
        val markerSize = ContextCompat.getDrawable(requireContext(), R.drawable.ic_marker_location_fuling_24)
        context?.let {
            it.showMapFragment(
                fragmentManager = childFragmentManager,
                containerViewId = R.id.mapFrameLay,
                tag = MapFragmentTag.StationDetails,
                paddingTop = markerSize!!.intrinsicHeight / 2 + 30,
            ) {
                val map = this
                launchWhenResumed {
                    if (marker == null) {
                        // Zoom is applied around the camera's current target; the new marker
                        // itself is placed at station.latLng.
                        cameraScaleUpdate(map, R.dimen.station_marker_camera_zoom)
                        marker = markerOptions {
                            icon(R.drawable.ic_marker_location_fuling_24)
                            position(station.latLng)
                        }.addTo(map)
                    } else {
                        marker!!.setIconRes(R.drawable.ic_marker_location_fuling_24)
                        moveCameraTo(map, position = marker!!.position)
                    }
                }
            }
        }
    }

    /** Keeps the camera's target and zooms to the level that [zoomRes] holds (in dp, read as a plain number). */
    private fun cameraScaleUpdate(map: ExtensionMap, @DimenRes zoomRes: Int) {
        // getDimension returns pixels, so dividing by density gives the dp number back. For
        // example, a 15dp value at density 2.75 reads as 41.25 px, and 41.25 / 2.75 = 15 is the
        // zoom used.
        val zoom = resources.getDimension(zoomRes) / resources.displayMetrics.density
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(map.cameraPosition.target, zoom))
    }

    /** Centres the camera on [position] at the current zoom. */
    private fun moveCameraTo(map: ExtensionMap, position: LatLng) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, map.cameraPosition.zoom))
    }

    private fun markerOptions(block: MarkerOptions.() -> Unit): MarkerOptions = MarkerOptions().apply(block)

    /**
     * Turns a drawable resource into a marker icon with iconFromResource, so callers can pass
     * resource ids.
     */
    private fun MarkerOptions.icon(@DrawableRes iconRes: Int): MarkerOptions = icon(requireContext().iconFromResource(iconRes))

    /**
     * addMarker may return null, and then the marker field stays null.
     */
    private fun MarkerOptions.addTo(map: ExtensionMap): Marker? = map.addMarker(this)

    private fun Marker.setIconRes(@DrawableRes iconRes: Int) = setIcon(requireContext().iconFromResource(iconRes))

    /**
     * Reads the outage state and the user's location once, at bind time, so later changes to
     * either show up only on the next station emission.
     */
    private fun bindStation(station: Station) {
        val isOutage = detailsViewModel.fuellingOutageState.value.isEnabled()
        val address = station.address
        binding.labelOne.text = address
        binding.topLayout.setOnClickListener {
            copyAddress(address)
        }
        val stationRow =
            station.toStationRow(
                isFuellingOutage = isOutage,
                distanceFromUser = GeoUtils.distanceBetween(
                    locationRequester.userLocationFlow.value.toLatLng(),
                    station.latLng,
                ).toLong(),
            )
        // The buttons are bound before the status labels, and both use the same StationRow.
        bindPurchaseButtons(stationRow)

        // The balloon shows only when isValidDistance accepts the distance. Inside the geofence it
        // reads "you are here" in place of a distance.
        binding.balloonText.isVisible = stationRow.distance.isValidDistance()
        binding.balloonText.text = if (stationRow.isWithinGeofence) {
            getString(R.string.location_services_you_are_here)
        } else {
            getString(R.string.location_services_format, stationRow.distance.formatDistanceMeters())
        }

        // With no currentHours, the availability layout and labels are left as they were.
        stationRow.currentHours?.let {
            binding.layoutAvailabilityInfo.isVisible = true
            // Checks run in priority order, and the first match wins: outage or maintenance
            // (global, or for the station's vendor), then a maintenance row, then an inactive
            // station, then opening-hours status, and last the open-24-hours case.
            if (isOutage || detailsViewModel.isMaintenanceActive || station.vendorType.isUnderMaintenance()) {
                showFuelingOutageLabel()
            } else if (stationRow.isMaintenance) {
                with(binding.labelFour) {
                    text = getString(R.string.station_available_tomorrow)
                    backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_station_maintenance_bg)
                }
            } else if (!stationRow.isActive) {
                with(binding.labelFour) {
                    text = getString(R.string.station_coming_soon)
                    backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_station_fueling_outage_bg)
                }
            } else if (!stationRow.isOperating24Hours && !stationRow.isOpenAllDay) {
                when (it.status) {
                    Station.StationAvailabilityEnum.OPEN -> {
                        with(binding.labelFour) {
                            text = getString(R.string.station_open)
                            backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorStationOpenBg)
                        }
                        with(binding.labelSix) {
                            isVisible = true
                            text = getString(R.string.station_closes_at_format, it.closingTime)
                        }
                    }
                    Station.StationAvailabilityEnum.CLOSING_SOON -> {
                        // A value of 0 or of 30 and up shows the closing time instead. For
                        // example, 12 shows "12 min" text, and 45 shows the closing time.
                        val minutes = stationRow.minutesUntilClose

                        with(binding.labelFour) {
                            text = getString(R.string.station_closing_soon)
                            backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_station_maintenance_bg)
                        }
                        with(binding.labelSix) {
                            isVisible = true
                            text = if (minutes != 0 && minutes < 30) {
                                getString(R.string.station_status_closing_sooner_min, minutes)
                            } else {
                                getString(R.string.station_status_closing_later_format, it.closingTime)
                            }
                        }
                    }
                    Station.StationAvailabilityEnum.CLOSED -> {
                        val minutes = stationRow.minutesUntilOpen

                        with(binding.labelFour) {
                            text = getString(R.string.station_closed)
                            backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_station_fueling_outage_bg)
                        }
                        // With an empty opening time, labelSix is not touched, so it keeps
                        // whatever an earlier bind gave it.
                        if (it.openingTime.isNotEmpty()) {
                            with(binding.labelSix) {
                                isVisible = true
                                text = if (minutes != 0 && minutes < 30) {
                                    getString(R.string.station_status_opening_sooner_min, minutes)
                                } else {
                                    getString(R.string.station_status_opening_later_format, it.openingTime)
                                }
                            }
                        }
                    }
                }
            } else {
                with(binding.labelFour) {
                    text = getString(R.string.station_open)
                    backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorStationOpenBg)
                }
                with(binding.labelSix) {
                    isVisible = true
                    text = getString(R.string.station_open_24h)
                }
            }
            val root = binding.root
            // Waits for the next layout pass so the sticky button has a measured height, then pads
            // the scroll view's bottom by that height so the last content can scroll clear of it.
            // The listener removes itself first, so it runs only once per bind.
            root.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.nestedScrollView.updatePadding(bottom = binding.layoutStickyButton.height)
                    }
                },
            )
        }
    }

    /**
     * Lists the weekly hours starting from today and sets the subtitle that explains why a station
     * is closed.
     */
    private fun bindStationStatus(station: Station) {
        station.operatingHours?.let { hours ->
            if (hours.isNotEmpty()) {
                // rotate the list according to the current day of week
                val zone = TimeZone.getTimeZone("Asia/Kuala_Lumpur")
                // A fixed time zone is used, so "today" does not depend on the device's zone
                // setting.
                val simpleDayName = Calendar.getInstance(zone)[Calendar.DAY_OF_WEEK]
                // A copy is rotated, so the station's own operatingHours list keeps its order.
                // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so on a Tuesday (3) the list
                // shifts left by two places.
                val rotatedHours = hours.toMutableList()
                Collections.rotate(rotatedHours, -(simpleDayName - 1))
                binding.itemList.adapter = SimpleListAdapter(rotatedHours, R.layout.adapter_operating_hours_item) { view, item ->
                    view.findViewById<TextView>(R.id.dayOfWeek)!!.text = resources.getStringArray(R.array.days_of_week)[item.day]
                    // A first slot from 0 to 1439 or later spans the whole day in minutes (23 * 60
                    // + 59 = 1439), so it is shown as open 24 hours. Only slot 0 is checked, and a
                    // day with an empty timeSlots list is not treated as open all day.
                    val firstSlot = item.timeSlots.firstOrNull()
                    // && binds tighter than ||, so this is true either when the first slot covers
                    // the whole day or when the station as a whole runs 24 hours.
                    if (firstSlot != null && firstSlot.from == 0 && firstSlot.to >= 1439 || station.isOperating24Hours) {
                        view.findViewById<TextView>(R.id.timeSlot)!!.text = getString(R.string.open_24_hours)
                    } else {
                        val text = StringBuilder()
                        // Each slot is written as "from - to" followed by a tab, including after
                        // the last slot.
                        item.timeSlots.forEach { slot ->
                            text.append(slot.from.formatMinutes())
                                .append(" - ")
                                .append(slot.to.formatMinutes())
                                .append("\t")
                        }
                        view.findViewById<TextView>(R.id.timeSlot)!!.text = text.toString()
                    }
                    // item.day counts from 0 (Sunday), one below the Calendar value, so today's
                    // row is bolded. The same item.day also indexes the days_of_week array.
                    if (simpleDayName - 1 == item.day) {
                        TextViewCompat.setTextAppearance(view.findViewById<TextView>(R.id.dayOfWeek)!!, R.style.Text_Bold)
                        TextViewCompat.setTextAppearance(view.findViewById<TextView>(R.id.timeSlot)!!, R.style.Text_Bold)
                    }
                }
            }
        }
        with(binding.subtitleText) {
            // True only when the banner object exists and reports fueling disabled for this
            // screen's stationId; a null banner counts as false.
            val fuelingOff = detailsViewModel.hideAfterHoursFuelingBanner?.isFuelingDisabled(stationId) == true
            // The first matching case wins. For example, a station that is both in maintenance and
            // inactive gets the maintenance text. A closed station gets no text when fueling is
            // switched off.
            val text = when {
                station.isMaintenance -> getString(R.string.station_details_closed_temporarily_maintenance)
                !station.isActive -> getString(R.string.station_details_closed_coming_soon_title_hint)
                station.isComingSoon -> getString(R.string.station_details_closed_temporarily_coming_soon)
                station.isClosed && !fuelingOff -> getString(R.string.station_details_closed_status)
                else -> null
            }
            // A null text clears the view and hides it.
            setText(text)
            isVisible = text != null
        }
    }

    private fun copyAddress(address: String) {
        // The confirmation snackbar is shown before the clip is written.
        requireActivity().showSnackbar(getString(R.string.shop_only_copied), SnackbarType.SUCCESS)
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Address", address)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Reads the maintenance state's current value once, with no observing. The activity must be a
     * BaseActivity, or the cast throws. A null or unlisted vendor falls back to the same flag as
     * the first branch.
     */
    private fun VendorTypeEnum?.isUnderMaintenance(): Boolean {
        val maintenanceState = (requireActivity() as BaseActivity).maintenanceRepository.observeState().value
        return when (this) {
            VendorTypeEnum.SAPURA -> maintenanceState.isVendorSapura
            VendorTypeEnum.SENTINEL -> maintenanceState.isVendorSentinel
            VendorTypeEnum.SETEL -> maintenanceState.isVendorSetel
            else -> maintenanceState.isVendorSapura
        }
    }

    private fun navigateToMap() {
        if (isGuestMode()) {
            // Guests go back to homeFragment and keep it, since the pop is not inclusive.
            findNavController().popBackStack(R.id.homeFragment, false)
            return
        }
        // In any other activity the tap does nothing.
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).showMap()
        }
    }

    /**
     * The direction of the next toggle comes from isVisible, so it depends on fadeOut leaving the
     * layout not visible. The icon turns 180 degrees one way and then back the other.
     */
    internal fun toggleOperatingHours() {
        if (binding.layoutOperatingHours.isVisible) {
            binding.layoutOperatingHours.fadeOut(300)
            binding.iconImage.animate().rotationBy(180F).start()
        } else {
            binding.layoutOperatingHours.isVisible = true
            binding.layoutOperatingHours.fadeIn(600)
            binding.iconImage.animate().rotationBy(-180F).start()
        }
    }

    private fun toggleStickyButton() {
        // The transition is started before visibility changes, so the change slides in or out from
        // the bottom. Only the sticky layout is targeted.
        TransitionManager.beginDelayedTransition(binding.contentRoot, Slide(Gravity.BOTTOM).apply {
            duration = 600
            addTarget(binding.layoutStickyButton)
        })
        binding.layoutStickyButton.isVisible = !isStickyButtonShown
        isStickyButtonShown = !isStickyButtonShown
    }

    private fun bindFuelFeatures(fuelFeatures: List<StationFeature>) {
        // With an empty list the header is hidden, and the old adapter stays in place.
        binding.headerItem.root.isVisible = fuelFeatures.isNotEmpty()
        if (fuelFeatures.isNotEmpty()) {
            binding.headerItem.list.adapter = SimpleListAdapter(fuelFeatures, R.layout.adapter_fuel_types_item) { view, item ->
                bindFuelFeatureItem(view, item)
            }
        }
    }

    private fun bindFuelFeatureItem(view: View, item: StationFeature) {
        view.findViewById<TextView>(R.id.nameText)?.text = item.name
        view.findViewById<ImageView>(R.id.iconImage)?.let {
            it.setColorFilter(
                ContextCompat.getColor(
                    it.context,
                    FuelType.findByApiKey(item.id)?.colorRes ?: R.color.colorBlack,
                ),
                PorterDuff.Mode.SRC_IN,
            )
        }
    }

    /**
     * The binding parameter hides the fragment's binding property, so everything in here affects
     * only the given section.
     */
    private fun bindFeatureSection(binding: RecyclerListBinding, totalFacility: Int, stationFeatures: List<StationFeature>) {
        binding.root.isVisible = stationFeatures.isNotEmpty()
        // The title comes from the first feature's typeName and is null when the list is empty.
        binding.footerText.text = stationFeatures.getOrNull(0)?.typeName
        binding.dividerBottom.isVisible = totalFacility != 0
        binding.buttonViewMore.apply {
            // The button and divider show only for a non-zero total. For example, a total of 8
            // shows a button formatted with 8.
            isVisible = totalFacility != 0
            text = getString(R.string.station_details_stations_facilities_count, totalFacility)
        }
    }

    /**
     * These getters are worked out on every access, so they always use the current navigation
     * listener, nav controller and activity.
     */
    override val messageDisplay: NavigationView get() = homeNavigationListener.genericNavigation

    override val sourceTag: String get() = getString(R.string.station_details_source_tag)

    override val message: String get() = getString(R.string.station_details_title)

    override val navController: NavController get() = findNavController()

    public override val viewModel: StationDetailsViewModel get() = detailsViewModel

    override val fragmentActivity: FragmentActivity get() = requireActivity()

    override fun showError(error: MultilingualText?) {
        // A null error falls back to the generic "something went wrong" text.
        if (error == null) {
            showErrorResource(R.string.something_went_wrong)
            return
        }
        showErrorMessage(error.localizeMultilingual)
    }

    override fun showErrorResource(errorMessage: Int) {
        showErrorMessage(getString(errorMessage))
    }

    private fun openStation(stationId: String) {
        // Guests are sent to registration, and no refresh happens.
        if (isGuestMode()) {
            navigationListener.authNavigationListener.navigateToGuestRegistration(GuestRegistrationSource.StationDetail)
            return
        }
        // Shared by the purchase buttons and the dialog result listener.
        stationViewModel.refreshDefaults(stationId = stationId)
    }

    private fun applyDividerDecoration(recyclerView: RecyclerView) {
        // The !! throws if the divider drawable cannot be loaded.
        val divider = ContextCompat.getDrawable(recyclerView.context, R.drawable.divider_recyclerview)!!
        recyclerView.addDivider(divider)
    }

    /**
     * Sets the text, enabled state and click actions of purchaseButton and primaryButton. The
     * first matching case wins: debug mode, then closed-without-the-flag or maintenance, then
     * outside the geofence, and last inside it. The scroll listener is installed only where the
     * button can be used.
     */
    private fun bindPurchaseButtons(stationRow: StationRow) {
        val isFuelingOutage = detailsViewModel.fuellingOutageState.value.isEnabled()
        val fuelingOutageCTA = detailsViewModel.fuellingOutageState.value.ctaButton ?: FuellingOutageCtaButton()
        var isAddScrollListener = false
        val status = stationRow.currentHours

        // Outage or maintenance hides the button, but the debug branch below shows it again.
        val hidePurchaseButton = isFuelingOutage || detailsViewModel.isMaintenanceActive
        binding.purchaseButton.isVisible = !hidePurchaseButton
        when {
            debugModeManager.isAccessDebugMode() -> {
                binding.purchaseButton.isVisible = true
                binding.purchaseButton.isEnabled = true
                binding.purchaseButton.text = getString(R.string.station_fuel_now)
                binding.purchaseButton.setOnDebouncedClickListener { openStation(stationRow.id) }
                binding.primaryButton.setOnDebouncedClickListener { openStation(stationRow.id) }
                isAddScrollListener = true
            }
            (!featureManager.isEnabled(FeatureFlag.StationFuelingOperatingHours) && status?.status == Station.StationAvailabilityEnum.CLOSED) ||
                stationRow.isMaintenance -> {
                    if (isFuelingOutage) {
                        // During an outage the CTA title wins when it is not blank; otherwise the
                        // text depends on the geofence. Enabling then follows the CTA's isEnable.
                        binding.purchaseButton.text = fuelingOutageCTA.title?.let { it.localizeMultilingual }
                            .takeUnless { it.isNullOrBlank() }
                            ?: if (stationRow.isWithinGeofence) {
                                getString(R.string.station_fuel_now)
                            } else {
                                getString(R.string.station_details_get_directions_short)
                            }
                        binding.purchaseButton.isEnabled = fuelingOutageCTA.isEnable
                    } else {
                        binding.purchaseButton.text = if (stationRow.isWithinGeofence) {
                            getString(R.string.station_fuel_now)
                        } else {
                            getString(R.string.station_details_get_directions_short)
                        }
                        binding.purchaseButton.isEnabled = false
                    }
                    // Only purchaseButton's listener is cleared here; primaryButton is disabled
                    // and keeps any listener from an earlier bind.
                    binding.purchaseButton.setOnClickListener(null)
                    binding.primaryButton.isEnabled = false
                }
            stationRow.isOutsideGeofence -> {
                binding.purchaseButton.isEnabled = true
                binding.purchaseButton.text = getString(R.string.station_details_get_directions_short)
                binding.purchaseButton.setOnDebouncedClickListener { openDirections(stationRow) }
                binding.primaryButton.setOnDebouncedClickListener { openDirections(stationRow) }
                binding.primaryButton.text = getString(R.string.station_details_distance_format, stationRow.distance.formatDistanceMeters())
                isAddScrollListener = true
            }
            else -> {
                binding.purchaseButton.isEnabled = true
                // Users who have seen onboarding get "unlock pump", which refreshes the shared
                // model. Others get "fuel now", which goes through openStation.
                if (stationViewModel.hasSeenOnboarding) {
                    binding.purchaseButton.text = getString(R.string.station_unlock_pump)
                    binding.purchaseButton.setOnDebouncedClickListener { stationViewModel.refresh() }
                    binding.primaryButton.text = getString(R.string.station_unlock_pump)
                    binding.primaryButton.setOnDebouncedClickListener { stationViewModel.refresh() }
                    isAddScrollListener = true
                } else {
                    binding.purchaseButton.text = getString(R.string.station_fuel_now)
                    binding.purchaseButton.setOnDebouncedClickListener { openStation(stationRow.id) }
                    binding.primaryButton.text = getString(R.string.station_fuel_now)
                    binding.primaryButton.setOnDebouncedClickListener { openStation(stationRow.id) }

                    isAddScrollListener = true
                    detailsViewModel.hideAfterHoursFuelingBanner?.let {
                        // Fueling is blocked only when the banner disables fueling for this
                        // station and the station is closed right now. For example, if the banner
                        // disables fueling but the station is open, the button stays enabled.
                        val disableFueling = it.isFuelingDisabled(stationRow.id) && stationRow.isClosedNow
                        binding.purchaseButton.isEnabled = !disableFueling
                        isAddScrollListener = !disableFueling
                    }
                }
            }
        }
        // Even when a branch asks for it, the listener is skipped while the button is hidden for
        // outage or maintenance, unless debug mode is on.
        if (isAddScrollListener && (!hidePurchaseButton || debugModeManager.isAccessDebugMode())) {
            setupScrollListener()
        }
    }

    /**
     * Guests are always sent to registration first. Otherwise each spotlight type leads to its own
     * action, and each action depends on whether the spotlight's callAction is ACTIVE.
     */
    internal fun onSpotlightClicked(it: StationSpotlight) {
        if (isGuestMode()) {
            navigationListener.authNavigationListener.navigateToGuestRegistration(
                GuestRegistrationSource.StationDetail,
            )
            return
        }

        when (it) {
            is StationSpotlight.SendParcel -> {
                openMiniApp(it.sendParcelSettings.fromParcelSettings(appLanguage))
            }

            is StationSpotlight.Deliver2Me -> {
                when (it.callAction) {
                    StationSpotlight.CallAction.ACTIVE -> {
                        // Only triggers the view model; nothing in this method navigates here.
                        detailsViewModel.refreshFraudProfile()
                    }

                    else -> ShopInCarInfoBottomSheetFragment.newInstance(isShopInCarOnlyAvailable = false)
                        .show(childFragmentManager, null)
                }
            }
            is StationSpotlight.EvCharger -> {
                when (it.callAction) {
                    StationSpotlight.CallAction.ACTIVE -> {
                        // With ACTIVE the charging id is fetched; any other action reloads the
                        // station details.
                        detailsViewModel.fetchEvChargingId()
                    }
                    else -> {
                        detailsViewModel.reloadStationDetails()
                    }
                }
            }
        }
    }

    private fun openDirections(stationRow: StationRow) {
        // Hands the station's coordinates to an external maps app for directions.
        requireContext().navigateWithGoogleMaps(stationRow.location.latitude, stationRow.location.longitude)
    }
}
