/*
 * Shows nearby places on a map, in a snapping carousel of place cards, and in a searchable list
 * with place-type tabs. The map is GMS or HMS depending on GlobalEnvSetting.isHms(). onCreate adds
 * the map fragment and onMapReady builds the matching cluster manager before telling
 * PlacesViewModel the map is interacting. observeViewModel then applies each placesListViewState:
 * updatePlaces diffs it against placeViewStates, and PlaceCardsDataObserver turns the diff into
 * cluster item adds, removes and icon updates, keeping googleMarkers or huaweiMarkers keyed by
 * place id. Card scrolls, tab taps and marker taps feed selections back to the view model, and
 * order and deeplink actions stop at promptGuestRegistration for guests.
 */
package com.alsaria.zap.search

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.transition.TransitionManager
import com.alsaria.zap.R
import com.bumptech.glide.Glide
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.material.tabs.TabLayout
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.BitmapDescriptor
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.NavGraphGuestBottomNavigationDirections
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.analytics.events.PlacesEvent
import com.alsaria.zap.auth.AuthActivity
import com.alsaria.zap.dashboard.DashboardViewModel
import com.alsaria.zap.dashboard.fromGoogleLatLng
import com.alsaria.zap.dashboard.fromHuaweiLatLng
import com.alsaria.zap.dashboard.MapMarkerIconCache
import com.alsaria.zap.dashboard.DashboardResultNavigator
import com.alsaria.zap.dashboard.evStationDetails.EvStationDetailsFragment
import com.alsaria.zap.dashboard.stationfilter.StationFilterSourceScreen
import com.alsaria.zap.databinding.FragmentPlacesBinding
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.model.launchdarkly.MapThemeParams
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.splash.SplashActivity
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.MapFragmentTag
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.isSetelDeeplink
import com.alsaria.zap.utils.navigateWithGoogleMaps
import com.alsaria.zap.utils.getCachedIcon
import com.alsaria.zap.utils.viewBinding
import extensions.addFragment
import extensions.launchWhenResumed
import androidx.core.view.doOnLayout
import app.ui.sheets.setDialogResultListener
import com.google.maps.android.clustering.ClusterManager as GmsClusterManager
import clustering.ClusterManager as HmsClusterManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.dashboard.home.MapMarkerStyle
import app.navigation.GuestNavigator
import app.navigation.NavigationView
import my.setel.client.model.places.AdvertisingPin
import org.norvevik.g.maps.CameraUpdateFactory
import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.OnMapReadyCallback
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.maps.model.MapStyleOptions
import org.norvevik.g.maps.model.Marker
import org.norvevik.g.maps.model.MarkerOptions
import org.norvevik.g.utils.GlobalEnvSetting
import kotlin.math.abs

/**
 * Acts as the map callback, the listener for both adapters and the DashboardResultNavigator. The
 * navigator members below (fragmentActivity, sourceTag, message, navController, messageDisplay,
 * showErrorResource) supply its context.
 */
class PlacesFragment :
    BaseScreenFragment(R.layout.places_fragment),
    OnMapReadyCallback,
    PlaceCardsAdapter.PlaceActionListener,
    PlacesListAdapter.OnPlaceClickListener,
    DashboardResultNavigator {

    private val binding by viewBinding(FragmentPlacesBinding::bind)

    /**
     * Scoped to this fragment, while dashboardViewModel is shared with the hosting activity and so
     * outlives this screen's views.
     */
    public override val viewModel: PlacesViewModel by viewModels()
    private val dashboardViewModel: DashboardViewModel by activityViewModels()

    /**
     * Set only in onMapReady. Reading it earlier throws UninitializedPropertyAccessException, so
     * camera and marker code must run after the map callback.
     */
    private lateinit var extensionMap: ExtensionMap
    /**
     * Only the GMS or the HMS pair of manager and renderer is ever initialized, chosen by isHms().
     * Every access below is guarded by the same isHms() check.
     */
    private lateinit var googleClusterManager: GmsClusterManager<GooglePlaceClusterItem>
    private lateinit var huaweiClusterManager: HmsClusterManager<HuaweiPlaceClusterItem>
    private lateinit var googlePlacesClusterRenderer: GooglePlaceClusterRenderer
    private lateinit var huaweiPlacesClusterRenderer: HuaweiPlaceClusterRenderer
    /**
     * Recreated on every placesListViewState update, and the previous marker is removed first.
     */
    private lateinit var userMarker: Marker

    /**
     * Place id to the cluster item currently registered. onChanged needs the old item here to find
     * its rendered marker before swapping in the copy with the new icon.
     */
    private val googleMarkers = mutableMapOf<String, GooglePlaceClusterItem>()
    private val huaweiMarkers = mutableMapOf<String, HuaweiPlaceClusterItem>()

    /**
     * The list last applied to the map. It is the old side of each diff and is read by index in
     * onRemoved, so it must not be replaced until the diff has been dispatched.
     */
    private val placeViewStates = mutableListOf<PlaceViewState>()
    /**
     * The active-order flag is read once, on first access, because of lazy. Later order changes do
     * not reach this adapter instance.
     */
    private val placeCardsAdapter: PlaceCardsAdapter by lazy {
        PlaceCardsAdapter(this, debugModeManager, dashboardViewModel.currentOrder != null)
    }

    /**
     * False until the first scroll after layout has happened. After that, selections smooth scroll
     * instead of waiting for layout. setupViews resets it for each new view.
     */
    private var scrollPending: Boolean = false
    /**
     * Taken from the RecyclerView's own layout manager in setupViews. The cast throws if that
     * manager is not a LinearLayoutManager.
     */
    private lateinit var placesLinearLayoutManager: LinearLayoutManager

    private val placesListAdapter: PlacesListAdapter by lazy {
        PlacesListAdapter(this)
    }

    /**
     * Reuses a map fragment already restored under the tag, so recreation does not stack maps. A
     * new fragment registers its ready callback at creation.
     */
    private fun addMapFragment() {
        val mapFragmentTag = MapFragmentTag.SearchPlaces.toString()
        val currentFragment = childFragmentManager.findFragmentByTag(mapFragmentTag)
        // No existing fragment: create the platform's map fragment and add it under the tag.
        if (currentFragment == null) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            val fragment = if (isHms()) {
                SupportMapFragment.newInstance().apply {
                    this.getMapAsync(getHInstanceOnMapReadyCallback())
                }
            } else {
                // Gives the GMS map the screen's background colour for the area drawn before tiles
                // appear.
                val mapOptions = GoogleMapOptions().backgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.places_fragment_color)
                )

                com.google.android.gms.maps.SupportMapFragment.newInstance(mapOptions).apply {
                    this.getMapAsync(getGInstanceOnMapReadyCallback())
                }
            }

            fragmentTransaction.add(R.id.main_screen3_third_frame, fragment, mapFragmentTag)
            fragmentTransaction.commit()
        } else {
            // A restored GMS fragment only needs the ready callback registered again, because
            // callbacks from the previous instance do not carry over.
            when (currentFragment) {
                is com.google.android.gms.maps.SupportMapFragment -> {
                    currentFragment.getMapAsync(
                        getGInstanceOnMapReadyCallback()
                    )
                }

                else -> {
                    // Under HMS, any other restored fragment is swapped in one transaction for a
                    // fresh HMS map fragment under the same tag.
                    if (isHms()) {
                        val fragmentTransaction = childFragmentManager.beginTransaction()
                        fragmentTransaction.remove(currentFragment)
                        val fragment = SupportMapFragment.newInstance().apply {
                            this.getMapAsync(getHInstanceOnMapReadyCallback())
                        }

                        fragmentTransaction.add(R.id.main_screen3_third_frame, fragment, mapFragmentTag)
                        fragmentTransaction.commit()
                    }
                }
            }
        }
    }

    /**
     * Runs from onViewCreated, so every view instance gets its own listeners, adapters and snap
     * helper.
     */
    private fun setupViews() {
        scrollPending = false

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        with(binding.recyclerPlaceCards) {
            this.adapter = placeCardsAdapter

            placesLinearLayoutManager = this.layoutManager as LinearLayoutManager

            // With one card snapped at a time, the first fully visible position on idle is the
            // card in view. That index is reported as the selection.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(this)

            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                // findFirstCompletelyVisibleItemPosition returns
                                // RecyclerView.NO_POSITION (-1) when no card is fully visible, and
                                // that value is passed on as it is.
                                viewModel.selectIndex(placesLinearLayoutManager.findFirstCompletelyVisibleItemPosition())
                            }
                        }
                    }
                }
            )
        }

        with(binding.tabLayoutPlaceTypes) {
            addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    // Only a real selection change matters. Unselect and reselect are left empty.
                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Each tab's tag holds its SearchResult, which is set in
                        // updatePlaceTypeTabs.
                        viewModel.selectPlaceType(tab.tag as SearchResult)
                    }
                }
            )
        }

        with(binding.recyclerPlacesList) {
            this.adapter = placesListAdapter
            val itemDecoration =
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    // The `!!` throws if the divider drawable cannot be resolved.
                    setDrawable(ContextCompat.getDrawable(context, R.drawable.places_fragment_drawable)!!)
                }
            addItemDecoration(itemDecoration)

            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Any scroll state change in the list, including the start of a drag,
                        // drops focus from the search field.
                        binding.searchView.clearFocus()
                    }
                }
            )
        }

        binding.layoutViewListButton.setOnClickListener(ViewListButtonClickListener(400L, this@PlacesFragment))

        binding.layoutFilterButton.setOnClickListener(FilterButtonClickListener(400L, this@PlacesFragment))

        with(binding.searchView) {
            this.queryHint = getString(R.string.places_search_hint)

            setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    // Returning false leaves submit handling to SearchView. Every text change,
                    // including clearing to null, reaches the view model as a non-null string.
                    override fun onQueryTextSubmit(query: String?): Boolean = false

                    override fun onQueryTextChange(newText: String?): Boolean {
                        viewModel.onSearchTextChanged(newText.orEmpty())
                        return true
                    }
                }
            )

            // Gaining focus switches to list mode through onSearchFocused. Losing focus changes
            // nothing here.
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    onSearchFocused()
                }
            }

            // Close button
            val closeButton =
                this.findViewById<View>(this.resources.getIdentifier("android:id/search_close_btn", null, null))!!
            // The framework ids are looked up by name. If one is missing, getIdentifier yields 0,
            // findViewById returns null and the `!!` throws.
            closeButton.setOnClickListener(
                ClearSearchClickListener(800L, this),
            )

            // Search input handle
            val editText =
                this.findViewById<EditText>(this.resources.getIdentifier("android:id/search_src_text", null, null))!!
            // The keyboard search action only clears focus and consumes the event. Other actions
            // return false so the default handling runs.
            editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    this.clearFocus()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }

        binding.btnFocusUserLocation.setOnClickListener(
            FocusUserLocationClickListener(800L, this),
        )

        // Marker icons load asynchronously. The view model hears of it only through this callback,
        // and nothing is emitted here if every icon was already cached.
        if (!MapMarkerIconCache.areAllIconsLoaded()) {
            val context = requireContext()
            MapMarkerIconCache.loadMarkerIcons(context) {
                viewModel.emitMarkersLoaded()
            }
        }
    }

    /**
     * Each collection uses the view lifecycle scope, so it is cancelled when the view is
     * destroyed. flowWithLifecycle without a state pauses it below STARTED.
     */
    private fun observeViewModel() {
        viewModel.stationFeatureCount
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { count ->
                binding.textFilterCount.apply {
                    // The badge shows only for a positive count.
                    visibility = if (count > 0) View.VISIBLE else View.GONE
                    text = count.toString()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Both flags must be true because updatePlaces needs the cluster manager from onMapReady
        // and marker icons from the icon cache. Before that, updates are dropped rather than
        // queued.
        viewModel.placesListViewState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { data ->
                val placeViewStates = data.placeViewStates
                val userLocation = data.userLocation
                val isMapReady = data.isMapInitialized
                val placesResult = data.isMarkersInitialized

                // Will only update content once both MapReady & PlacesResult received
                if (isMapReady && placesResult) {
                    // updatePlaces runs before scrolling so the card adapter has the new list when
                    // the selected index is looked up.
                    updatePlaces(placeViewStates)
                    scrollToSelectedPlace(placeViewStates)
                    updateUserMarker(userLocation)

                    // An empty result also moves the camera back to the default location, through
                    // showNoPlacesCard.
                    if (placeViewStates.isEmpty()) {
                        showNoPlacesCard()
                    } else {
                        binding.cardNoPlaces.isVisible = false
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Collected from CREATED, not STARTED, so tabs and icon preloads follow results even while
        // the view is stopped.
        viewModel.searchResults
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .onEach { placeTypeList ->
                onPlaceTypesLoaded(placeTypeList)
                updatePlaceTypeTabs(placeTypeList)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // getTabAt returns null for an index outside the tabs, so an out-of-range index selects
        // nothing.
        viewModel.selectedIndex
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { index ->
                binding.tabLayoutPlaceTypes.getTabAt(index)?.select()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Update advertising pins
        viewModel.placesRepo.advertisingPinsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { advertisingPins ->
                onAdvertisingPins(advertisingPins)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The pair is the target location and whether to animate.
        viewModel.cameraTarget
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (first, second) ->
                moveCameraTo(first, second)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.searchPlaces
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { items ->
                placesListAdapter.submitList(items)
                // The empty-state view follows the search list: visible for an empty list, gone
                // otherwise.
                binding.layoutNoStationFound.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each mode sets the toggle's icon and label to the other mode. The delayed transition is
        // started before the visibility change so layoutContent animates it.
        viewModel.viewMode
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { viewMode ->
                when (viewMode) {
                    ViewMode.LIST -> {
                        binding.textViewMode.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.places_fragment_drawable_3,
                            0,
                            0,
                            0
                        )
                        binding.textViewMode.setText(R.string.places_view_map)

                        circleOptions.addTarget(binding.layoutViewListResult)
                        TransitionManager.beginDelayedTransition(
                            binding.layoutContent,
                            circleOptions
                        )

                        binding.layoutViewListResult.visibility = View.VISIBLE
                    }

                    ViewMode.MAP -> {
                        binding.textViewMode.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.places_fragment_drawable_2,
                            0,
                            0,
                            0
                        )
                        binding.textViewMode.setText(R.string.places_view_list)

                        circleOptions.addTarget(binding.layoutViewListResult)
                        TransitionManager.beginDelayedTransition(
                            binding.layoutContent,
                            circleOptions
                        )

                        binding.layoutViewListResult.visibility = View.GONE
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // No type selected counts as stations. Only then are the filter and nearest-station
        // buttons shown, and the click listener is set again on each such emission.
        viewModel.selectedPlaceType
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { status ->
                if (status == null || status is SearchResult.Station) {
                    binding.layoutFilterButton.isVisible = true
                    binding.buttonShowNearestStation.isVisible = true
                    binding.textNearbyLabel.setText(R.string.places_nearby_stations)
                    binding.buttonShowNearestStation.setOnClickListener(
                        ShowNearestStationClickListener(800L, this@PlacesFragment),
                    )
                } else {
                    binding.layoutFilterButton.isVisible = false
                    binding.buttonShowNearestStation.isVisible = false
                    binding.textNearbyLabel.setText(R.string.places_nearby)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each count emission is used directly as a tab index.
        viewModel.searchResultCount
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.tabLayoutPlaceTypes.getTabAt(it)?.select()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted name opens the station filter for that place type.
        viewModel.placeName
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { placeTypeName ->
                homeNavigationListener.showStationFilter(StationFilterSourceScreen.Places(placeTypeName))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Collected only while RESUMED, so the progress indicator is not driven from a paused
        // screen.
        dashboardViewModel.loadingFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                setProgressVisible(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        dashboardViewModel.activityFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                handleResult(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The positive button's request key must equal the key registered in onCreate. That is how
        // the station id in the custom data comes back to onStationSelected.
        dashboardViewModel.cardlessPaymentPrompt
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                AlertBottomSheetDialogFragment.newAlertInstance(
                    getString(R.string.cardless_payment_prompt_title),
                    getString(R.string.cardless_payment_prompt_message),
                ).withPositiveButton(
                    getString(R.string.ok),
                    "request_key_select_cardless_smartpayDiscoveryFragment"
                ).withCustomData(
                    bundleOf(
                        "bundle_key_selected_station_id" to it
                    )
                ).show(
                    childFragmentManager,
                    "AlertBottomSheetDialogFragment"
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.findNearestTrigger
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Clears the query without submitting and drops focus when the nearest-place
                // search is triggered.
                binding.searchView.setQuery("", false)
                binding.searchView.clearFocus()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.canDisplayByList
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.layoutViewListButton.isVisible = it
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The map fragment and the dialog result listener are set up here, not in onViewCreated, so
     * each happens once per fragment instance rather than once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addMapFragment()
        setDialogResultListener(
            "request_key_select_cardless_smartpayDiscoveryFragment"
        ) { bundle ->
            onStationSelected(bundle)
        }
    }

    /**
     * Marks the map not ready so placesListViewState stops applying updates once the map is gone.
     */
    override fun onDestroy() {
        viewModel.setMapInteracting(false)
        super.onDestroy()
    }

    /**
     * Leaving the activity also clears the view model's search state.
     */
    override fun onDetach() {
        super.onDetach()
        viewModel.clearSearch()
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun initGoogleMap() {
        // Returns early if the map is not a GoogleMap, which leaves the GMS cluster manager
        // uninitialized.
        val gMap = extensionMap.gInstance as? GoogleMap ?: return
        googleClusterManager = GmsClusterManager(requireContext(), gMap)
        googlePlacesClusterRenderer = GooglePlaceClusterRenderer(requireContext(), gMap, googleClusterManager)
        googleClusterManager.setRenderer(googlePlacesClusterRenderer)

        // A cluster tap zooms in one level at the cluster. Returning true consumes the tap so the
        // map's default marker handling does not run.
        googleClusterManager.setOnClusterClickListener { cluster ->
            val latLng = cluster.position.fromGoogleLatLng()
            moveCameraToCluster(latLng)
            true
        }

        // The cluster manager listens for camera idle, which is when it re-clusters after a pan or
        // zoom.
        gMap.setOnCameraIdleListener(googleClusterManager)

        // The snippet is passed on as the place id. Items whose snippet is "user" are skipped so
        // they never select a place, and the tap is always consumed.
        googleClusterManager.setOnClusterItemClickListener { item ->
            clearSearchFocus()
            if (item.snippet != "user") {
                viewModel.selectPlaceId(item.snippet)
            }
            true
        }
    }

    private fun initHuaweiMap() {
        // HMS counterpart of initGoogleMap, with the same early return, cluster zoom and snippet
        // rule.
        val hMap = extensionMap.hInstance as? HuaweiMap ?: return
        huaweiClusterManager = HmsClusterManager(requireContext(), hMap)
        huaweiPlacesClusterRenderer = HuaweiPlaceClusterRenderer(requireContext(), hMap, huaweiClusterManager)
        huaweiClusterManager.setRenderer(huaweiPlacesClusterRenderer)

        huaweiClusterManager.setOnClusterClickListener { cluster ->
            val latLng = cluster.position.fromHuaweiLatLng()
            moveCameraToCluster(latLng)
            true
        }

        hMap.setOnCameraIdleListener(huaweiClusterManager)

        huaweiClusterManager.setOnClusterItemClickListener { item ->
            clearSearchFocus()
            if (item.snippet != "user") {
                viewModel.selectPlaceId(item.snippet)
            }
            true
        }
    }

    /**
     * Removing the old marker first keeps a single user marker. The isInitialized check covers the
     * first call, when no marker exists yet.
     */
    private fun updateUserMarker(location: LatLng) {
        if (::userMarker.isInitialized) {
            userMarker.remove()
        }
        val markerOptions = MarkerOptions().apply {
            position(location)
            applyMarkerResource(MapMarkerStyle.UserMarker())
            snippet("user")
        }
        userMarker = extensionMap.addMarker(markerOptions)
    }

    /**
     * Records the direction tap for the search map, then hands the coordinates to the external
     * maps app.
     */
    override fun onNavigateClicked(
        latitude: Double,
        longitude: Double,
        name: String
    ) {
        analyticManager.trackEventModel(
            PlacesEvent.ClickDirectionButton(
                PlacesEvent.Source.SEARCH_MAP,
                name
            )
        )
        openPlaceLocation(latitude, longitude)
    }

    private fun onMapPlaceClicked(
        placeId: String,
        placeTypeName: String,
        subPlaceType: SubPlaceType
    ) {
        onPlaceClicked(placeId, placeTypeName, subPlaceType)
    }

    /**
     * Shows the localized message when content is present. A null content falls back to the
     * generic error string.
     */
    override fun showError(content: MultilingualText?) {
        content?.let {
            val message = it.localizeMultilingual
            showErrorMessage(message)
        } ?: run {
            showErrorResource(R.string.error_generic_message)
        }
    }

    override val fragmentActivity: FragmentActivity get() = requireActivity()

    override fun onViewDetailsClicked(
        placeId: String,
        placeTypeName: String,
        subPlaceType: SubPlaceType
    ) {
        analyticManager.trackEventModel(
            PlacesEvent.ClickDetailsButton(
                PlacesEvent.Source.SEARCH_MAP,
                placeTypeName
            )
        )
        onMapPlaceClicked(placeId, placeTypeName, subPlaceType)
    }

    /**
     * Guests get the registration sheet and nothing else. Otherwise defaults are refreshed for the
     * dashboard's current station.
     */
    override fun onActiveOrderClicked() {
        if (promptGuestRegistration()) return
        dashboardViewModel.refreshDefaults(dashboardViewModel.getStationId())
    }

    override fun onStartOrder(stationId: String) {
        if (promptGuestRegistration()) return
        dashboardViewModel.refreshDefaults(stationId, true)
    }

    /**
     * Only URIs that pass isSetelDeeplink relaunch SplashActivity in a new task with the URI as
     * data. Any other URI is ignored.
     */
    override fun onDeeplinkClicked(deeplink: String) {
        if (promptGuestRegistration()) return
        val uri = Uri.parse(deeplink)
        if (uri.isSetelDeeplink()) {
            val intent = Intent(requireContext(), SplashActivity::class.java)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    override val sourceTag: String
        get() = getString(R.string.guest_alert_title)

    override val message: String get() = getString(R.string.guest_alert_message)

    override val navController: NavController get() = findNavController()

    override val messageDisplay: NavigationView get() = homeNavigationListener

    override fun showErrorResource(errorMessageResId: Int) {
        super.showErrorResource(errorMessageResId)
    }

    /**
     * A list tap opens details only for special place types with a fuel or EV subtype. Any other
     * place opens in the external maps app. onPlaceClicked instead sends every non-EV type to fuel
     * details.
     */
    override fun onPlaceClick(placeViewState: PlaceViewState) {
        clearSearchFocus()
        analyticManager.trackEventModel(
            PlacesEvent.DetailsPageView(
                PlacesEvent.Source.SEARCH_LIST,
                placeViewState.placeType.name
            )
        )
        if (!placeViewState.hasSpecialPlaceType()) {
            openPlaceLocation(placeViewState.latitude, placeViewState.longitude)
            return
        }
        if (placeViewState.subPlaceType == SubPlaceType.FUEL_STATION) {
            openFuelStationDetails(placeViewState.placeId)
        } else if (placeViewState.subPlaceType == SubPlaceType.EV_CHARGING) {
            openEvStationDetails(placeViewState.placeId)
        } else {
            openPlaceLocation(placeViewState.latitude, placeViewState.longitude)
        }
    }

    /**
     * Returns true when the user is a guest, so callers stop there. The sheet opens only if the
     * activity implements GuestNavigator.
     */
    private fun promptGuestRegistration(): Boolean {
        if (isGuestMode()) {
            (requireActivity() as? GuestNavigator)?.openRegistrationSheet(requireView(), message, GuestRegistrationSource.PlacesDiscovery)
            return true
        }
        return false
    }

    /**
     * detectMoves is false, so DiffUtil reports moves as removes and inserts and onMoved is never
     * called.
     */
    private fun updatePlaces(placeViewStates: List<PlaceViewState>) {
        // Update UI
        val diffResult =
            DiffUtil.calculateDiff(PlaceDiffCallback(this.placeViewStates, placeViewStates), false)
        // Dispatched before placeViewStates is replaced, because onRemoved indexes the old list
        // and the observer counts from the old size.
        diffResult.dispatchUpdatesTo(PlaceCardsDataObserver(placeViewStates))

        this.placeViewStates.clear()
        this.placeViewStates.addAll(placeViewStates)
        placeCardsAdapter.submitList(placeViewStates)

        // Update markers
        if (isHms()) {
            // Re-clusters so added, removed and re-iconed items show on the map.
            huaweiClusterManager.cluster()
        } else {
            googleClusterManager.cluster()
        }
    }

    /**
     * Only the first selected item counts, and no selection does nothing. The first scroll waits
     * for layout and later ones animate.
     */
    private fun scrollToSelectedPlace(placeViewStates: List<PlaceViewState>) {
        placeViewStates.indexOfFirst {
            it.isSelected
        }.takeIf {
            it != -1
        }?.let {
            if (scrollPending) {
                smoothScrollToPlace(it)
            } else {
                scrollToPlaceAfterLayout(it)
            }
        }
    }

    /**
     * The order matters here. The cluster managers must exist before setMapInteracting(true) lets
     * placesListViewState trigger updatePlaces.
     */
    override fun onMapReady(extensionMap: ExtensionMap) {
        this.extensionMap = extensionMap

        // Bottom padding moves the map's effective centre and controls up, away from the bottom of
        // the screen.
        extensionMap.setPadding(
            0,
            0,
            0,
            245.dpToPx()
        )

        // Each platform gets its own raw style resource.
        val mapStyles = MapStyleOptions.loadRawResourceStyle(
            requireContext(),
            if (isHms()) R.raw.map_style_clean_30454c_huawei else R.raw.map_style_clean_30454c
        )
        extensionMap.setMapStyle(mapStyles)

        // The zoom range is clamped to 6–18, which also caps moveCameraToCluster's extra zoom
        // level.
        extensionMap.setMinZoomPreference(6f)
        extensionMap.setMaxZoomPreference(18f)

        with(extensionMap.uiSettings) {
            isMyLocationButtonEnabled = true
            isCompassEnabled = false
            isZoomControlsEnabled = false
            isMapToolbarEnabled = false
        }

        if (isHms()) {
            initHuaweiMap()
        } else {
            initGoogleMap()
        }

        viewModel.setMapInteracting(true)

        // Map taps and camera move starts go through listener objects that call the companion
        // handlers below.
        extensionMap.setOnMapClickListener(PlacesMapClickListener(this))

        extensionMap.setOnCameraMoveStartedListener(PlacesCameraMoveListener(this))

        // Deferred until resumed. It then pins the view tagged "GoogleWatermark" to bottom-start
        // with a 24dp start margin, clearing the top, right and end rules.
        launchWhenResumed {
            // GoogleWatermark
            binding.root.findViewWithTag<View>("GoogleWatermark")?.let { view ->
                val layoutParams = view.layoutParams as RelativeLayout.LayoutParams

                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0)

                layoutParams.marginStart = 24.dpToPx()

                view.layoutParams = layoutParams
            }
        }
    }

    private fun onSearchFocused() {
        viewModel.setViewMode(ViewMode.LIST)
        analyticManager.trackEventModel(PlacesEvent.SearchClick)
    }

    /**
     * Tab text is the localized display name. It falls back to the type's name when the display
     * name is null or empty.
     */
    private fun updatePlaceTypeTabs(placeTypeViewStates: List<SearchResult>) {
        val tabLayout = binding.tabLayoutPlaceTypes
        placeTypeViewStates.forEach { placeType ->
            val tab = tabLayout.newTab().apply {
                setText(
                    placeType.displayName?.let { it.localizeMultilingual }.takeUnless { it.isNullOrEmpty() }
                        ?: placeType.name
                )
                setTag(placeType)
            }
            // Tabs are added unselected. Selection comes from selectedIndex or
            // searchResultCount, which avoids a spurious onTabSelected.
            tabLayout.addTab(tab, false)
        }

        // Posted so the view model syncs the selected index only after the new tabs have been
        // added.
        tabLayout.post {
            viewModel.syncSelectedIndex()
        }
    }

    /**
     * Anchor and icon both come from the style. The icon is read from the preloaded icon cache.
     */
    private fun MarkerOptions.applyMarkerResource(markerResource: MapMarkerStyle) {
        anchor(markerResource.anchorU, markerResource.anchorV)
        icon(markerResource.getCachedIcon())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModel()
    }

    /**
     * Zooms in one whole level from the current zoom, for example 12.4 becomes floor(13.4) = 13,
     * animated over 300 ms with no callback.
     */
    private fun moveCameraToCluster(
        latLng: LatLng
    ) {
        extensionMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                Math.floor((extensionMap.cameraPosition.zoom + 1).toDouble()).toFloat()
            ),
            300,
            null
        )
    }

    private fun isHms() = GlobalEnvSetting.isHms()

    private fun clearSearchFocus() {
        // Deferred until resumed, so calls from map callbacks touch the search view only while the
        // screen is resumed.
        launchWhenResumed {
            binding.searchView.clearFocus()
        }
    }

    private fun showNoPlacesCard() {
        binding.cardNoPlaces.isVisible = true

        // Get back the default location
        extensionMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 12f))
    }

    /**
     * Turns DiffUtil callbacks into cluster item changes for one update. placeViewStates is the
     * new list, while the fragment's list is still the old one during dispatch.
     */
    inner class PlaceCardsDataObserver(
        private val placeViewStates: List<PlaceViewState>
    ) : ListUpdateCallback {
        /**
         * Running count used to map insert positions onto the new list. It starts at the old list
         * size and is adjusted by each insert and remove.
         */
        private var newPlacesAddedCount: Int = this@PlacesFragment.placeViewStates.size

        override fun onChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            for (index in positionStart until (positionStart + itemCount)) {
                // The payload is always the new PlaceViewState, because
                // PlaceDiffCallback.getChangePayload returns it.
                payload as PlaceViewState
                if (isHms()) {
                    // Only the icon style changes. The rendered marker, found through the old
                    // item, is re-anchored and re-iconed directly, and getMarker gives null when
                    // the item is not drawn on its own, for example inside a cluster.
                    huaweiMarkers[payload.id]?.let { oldMarker ->
                        val newMarker = oldMarker.copy(
                            markerResource = payload.availabilityStyle
                        )

                        newMarker?.let {
                            huaweiClusterManager.updateItem(newMarker)

                            huaweiPlacesClusterRenderer.getMarker(oldMarker)?.also { marker ->
                                marker.setAnchor(
                                    newMarker.markerResource.anchorU,
                                    newMarker.markerResource.anchorV
                                )
                                marker.setIcon(
                                    newMarker.markerResource.getCachedIcon().hInstance as BitmapDescriptor
                                )
                            }

                            huaweiMarkers[payload.id] = newMarker
                        }
                    }
                } else {
                    googleMarkers[payload.id]?.let { oldMarker ->
                        val newMarker = oldMarker.copy(
                            markerResource = payload.availabilityStyle
                        )

                        newMarker?.let {
                            googleClusterManager.updateItem(newMarker)

                            googlePlacesClusterRenderer.getMarker(oldMarker)?.also { marker ->
                                marker.setAnchor(
                                    newMarker.markerResource.anchorU,
                                    newMarker.markerResource.anchorV
                                )
                                marker.setIcon(
                                    newMarker.markerResource.getCachedIcon().gInstance
                                        as com.google.android.gms.maps.model.BitmapDescriptor
                                )
                            }

                            googleMarkers[payload.id] = newMarker
                        }
                    }
                }
            }
        }

        override fun onInserted(
            positionStart: Int,
            itemCount: Int
        ) {
            // Example: old list of 2 and new list of 3 with an insert at position 2. Local count =
            // 2 − 2 + 1 = 1 and start = 3 − 1 = 2, so new index 2 is added.
            val newPlacesAddedCount = this.newPlacesAddedCount - positionStart + itemCount
            val oldListSize = (placeViewStates.size - newPlacesAddedCount)

            for (index in oldListSize until (oldListSize + itemCount)) {
                val placeViewState = placeViewStates[index]

                if (isHms()) {
                    val item = placeViewState.toHuaweiItem()
                    huaweiClusterManager.addItem(item)
                    huaweiMarkers[placeViewState.id] = item
                } else {
                    val item = placeViewState.toGoogleItem()
                    googleClusterManager.addItem(item)
                    googleMarkers[placeViewState.id] = item
                }
            }

            this.newPlacesAddedCount += itemCount
        }

        override fun onMoved(
            fromPosition: Int,
            toPosition: Int
        ) {
        }

        override fun onRemoved(
            positionStart: Int,
            itemCount: Int
        ) {
            // Indexes the old list, which is still in the fragment's placeViewStates. The item to
            // remove is rebuilt from that state rather than taken from the marker map.
            for (index in positionStart until (positionStart + itemCount)) {
                val placeViewState = this@PlacesFragment.placeViewStates[index]

                if (isHms()) {
                    huaweiClusterManager.removeItem(placeViewState.toHuaweiItem())
                    huaweiMarkers.remove(placeViewState.id)
                } else {
                    googleClusterManager.removeItem(placeViewState.toGoogleItem())
                    googleMarkers.remove(placeViewState.id)
                }
            }

            newPlacesAddedCount -= itemCount
        }
    }

    /**
     * Items match by id. Content compares the whole PlaceViewState, and any content change
     * produces an onChanged that carries the new item.
     */
    inner class PlaceDiffCallback(
        private val oldList: List<PlaceViewState>,
        private val newList: List<PlaceViewState>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getChangePayload(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Any {
            return newList[newItemPosition]
        }
    }

    /**
     * The map card path: EV charging opens EV details, and every other subtype opens fuel station
     * details.
     */
    override fun onPlaceClicked(
        id: String,
        placeTypeName: String,
        subPlaceType: SubPlaceType
    ) {
        analyticManager.trackEventModel(
            PlacesEvent.DetailsPageView(
                PlacesEvent.Source.SEARCH_MAP,
                placeTypeName
            )
        )
        when (subPlaceType) {
            SubPlaceType.EV_CHARGING -> openEvStationDetails(id)
            else -> openFuelStationDetails(id)
        }
    }

    /**
     * doOnLayout runs at once if the list is already laid out, otherwise after the next layout.
     * Only then is scrollPending set.
     */
    private fun scrollToPlaceAfterLayout(position: Int): Job =
        launchWhenResumed {
            binding.recyclerPlaceCards.doOnLayout {
                binding.recyclerPlaceCards.scrollToPosition(position)
                scrollPending = true
            }
        }

    /**
     * Animates only short jumps. For example, first visible 3 and target 30 differ by 27, which is
     * over 20, so it jumps directly.
     */
    private fun smoothScrollToPlace(position: Int): Job =
        launchWhenResumed {
            val scrollPosition = placesLinearLayoutManager.findFirstVisibleItemPosition()

            if (abs(position - scrollPosition) <= 20) {
                binding.recyclerPlaceCards.smoothScrollToPosition(position)
            } else {
                binding.recyclerPlaceCards.scrollToPosition(position)
            }
        }

    /**
     * Each pin gets a normal and a selected style with the pin's own anchor. Only styles with a
     * non-blank URL and no cached bitmap are fetched through Glide, and PlaceMarkerIconListener
     * handles each result.
     */
    private fun onAdvertisingPins(advertisingPins: List<AdvertisingPin>) {
        advertisingPins.forEach {
            val themeParams = MapThemeParams(
                stationUrl = it.generalIcon,
                stationSelectedUrl = it.selectedIcon
            )
            val promotionalLogo = MapMarkerStyle.ActiveMarker(
                themeParams,
                it.anchorPoint.u,
                it.anchorPoint.v
            )
            val promotionalLogoSelected = MapMarkerStyle.SelectedActiveMarker(
                themeParams,
                it.anchorPoint.u,
                it.anchorPoint.v
            )

            listOf(promotionalLogo, promotionalLogoSelected)
                .mapNotNull { pin ->
                    pin.takeIf { !pin.customUrl.isNullOrBlank() && MapMarkerIconCache.bitmapCache[pin] == null }
                }
                .forEach { pin ->
                    Glide.with(
                        requireActivity()
                    )
                        .asDrawable()
                        .load(pin.customUrl)
                        .listener(
                            PlaceMarkerIconListener(pin)
                        ).submit()
                }
        }
    }

    /**
     * Only place types that are no station carry promotional icons that need preloading.
     */
    private fun onPlaceTypesLoaded(placeTypes: List<SearchResult>) {
        placeTypes
            .filterIsInstance<SearchResult.Place>()
            .forEach {
                val themeParams = MapThemeParams(
                    stationUrl = it.generalIconUrl,
                    stationSelectedUrl = it.selectedIconUrl
                )
                // Unlike advertising pins, these styles use the default anchor, and results go to
                // PlaceMarkerIconRequestListener.
                val promotionalLogo = MapMarkerStyle.ActiveMarker(themeParams)
                val promotionalLogoSelected = MapMarkerStyle.SelectedActiveMarker(themeParams)

                listOf(promotionalLogo, promotionalLogoSelected)
                    .mapNotNull { pin ->
                        pin.takeIf { !pin.customUrl.isNullOrBlank() && MapMarkerIconCache.bitmapCache[pin] == null }
                    }
                    .forEach { pin ->
                        Glide.with(
                            requireActivity()
                        )
                            .asDrawable()
                            .load(pin.customUrl)
                            .listener(
                                PlaceMarkerIconRequestListener(pin)
                            ).submit()
                    }
            }
    }

    private fun onStationSelected(bundle: Bundle) {
        val stationId = bundle.getString("bundle_key_selected_station_id")
        // A missing id is ignored, and guests get the registration sheet instead of a refresh.
        if (stationId != null && !promptGuestRegistration()) {
            dashboardViewModel.refreshDefaults(stationId, false)
        }
    }

    private fun openPlaceLocation(latitude: Double, longitude: Double) {
        requireContext().navigateWithGoogleMaps(latitude, longitude)
    }

    private fun openEvStationDetails(stationId: String) {
        // Guests open the station through homeNavigationListener. Others get
        // EvStationDetailsFragment added on the activity with a back stack entry.
        if (isGuestMode()) {
            homeNavigationListener.openStation(stationId)
        } else {
            requireActivity().addFragment(
                EvStationDetailsFragment.newInstance(stationId),
                addToBackStack = true
            )
        }
    }

    private fun openFuelStationDetails(stationId: String) {
        // The navigation graph depends on the host activity type. Any host other than AuthActivity
        // or HomeActivity navigates nowhere.
        when (findNavController().context) {
            is AuthActivity ->
                findNavController().navigate(
                    NavGraphGuestBottomNavigationDirections.actionGlobalStationDetailsFragment(
                        stationId,
                        false
                    )
                )

            is HomeActivity ->
                findNavController().navigate(
                    NavGraphHomeDirections.actionGlobalStationDetailsFragment(
                        stationId,
                        false
                    )
                )
        }
    }

    private fun moveCameraTo(
        location: LatLng,
        isAnimated: Boolean
    ) {
        // Both paths centre on the location at zoom 16, and the flag only decides whether the move
        // is animated.
        if (isAnimated) {
            extensionMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    location,
                    16f
                )
            )
        } else {
            extensionMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    location,
                    16f
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun handleMapClick(fragment: PlacesFragment, latLng: LatLng) {
            fragment.clearSearchFocus()
        }

        @JvmStatic
        fun handleFocusChange(fragment: PlacesFragment, reason: Int) {
            // 1 is the gesture reason
            if (reason == 1) {
                fragment.clearSearchFocus()
            }
        }
    }
}
