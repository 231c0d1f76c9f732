/*
 * Shows a map for choosing where to park on the street and turns the parking found near the map
 * centre into the next navigation step. A map fragment is added to the layout, and `onMapReady`
 * sets up the camera and listeners. Whenever the camera comes to rest, the centre is sent to
 * `loadNearbyParking`. The view model's `stateFlow` then draws either the nearest parking or an
 * unavailable state. The button leads to `onParkingSelected`, and the view model's events choose
 * the next screen. Results from bottom sheets come back through listeners that share `map`,
 * `pendingLocation` and `isInitialized` with the rest of the fragment.
 */
package com.alsaria.zap.parking.onstreet.selectparkinglocation

import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.navigateIfReachable
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.huawei.hms.maps.SupportMapFragment
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.StreetParkingEvent
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.databinding.FragmentParkingSelectLocationBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.parking.onstreet.searchlocation.SearchParkingOnStreetFragment
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.fragment.EnableLocationType
import com.alsaria.zap.utils.MapFragmentTag
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.latLngZoomUpdate
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.setOnDebouncedClickListener
import app.ui.DebouncedClickListener
import app.ui.GeoUtils
import dev.chrisbanes.insetter.applyInsetter
import extensions.isAndroidSDValid
import extensions.isCompactScreen
import extensions.launchWhenResumed
import ui.setMargins
import ui.startPulseAnimation
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.StreetParkingData
import navigation.navigateBack
import navigation.setChildFragmentResultListener
import org.norvevik.g.maps.CameraUpdateFactory
import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.OnMapReadyCallback
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.maps.model.MapStyleOptions
import org.norvevik.g.maps.model.Marker
import org.norvevik.g.utils.GlobalEnvSetting
import java.math.BigDecimal
import theme.resolveColor

/**
 * Implements `OnMapReadyCallback` so that `onMapReady` can take the `ExtensionMap` once the map is
 * ready. `locationRequester`, `navigationListener`, `analyticManager` and `openMiniApp` are used
 * below but are not declared in this class.
 */
class ParkingSelectLocationFragment :
    BaseScreenFragment(R.layout.fragment_parking_select_location),
    OnMapReadyCallback {

    override val viewModel: SelectParkingLocationViewModel by viewModels()

    private val binding by viewBinding(FragmentParkingSelectLocationBinding::bind)
    /**
     * Stays null until `onMapReady` runs, and is set back to null when the HMS map fragment is
     * replaced. Every reader falls back to `viewModel.getUserLocation()` while it is null.
     */
    private var map: ExtensionMap? = null
    /**
     * Read only by `addMapFragment`, where null allows the GMS map to be requested again. It is
     * cleared when the HMS fragment is replaced.
     */
    private var selectedMarker: Marker? = null
    /**
     * Set by the multiple-session confirmation result. `onMapReady` uses it once as the first
     * camera target and then clears it, so later map readies go back to the user location.
     */
    private var pendingLocation: UserLocation? = null

    /**
     * Set once the first view is gone, so a view created again (back from another screen) neither
     * requests the location nor shows the council alert again.
     */
    private var isInitialized = false

    /**
     * Express parking, where `isExpressParking` is exactly true, goes to the street search with
     * the current map centre and the council id. `null` or false goes to the parking detail
     * screen. Both pass `HOURLY_PARKING` as the source and the full parking data.
     */
    private fun createNavigationDirections(streetParkingData: StreetParkingData): NavDirections {
        return if (streetParkingData.isExpressParking == true) {
            val latitude = map?.cameraPosition?.target?.latitude ?: viewModel.getUserLocation().latitude
            val longitude = map?.cameraPosition?.target?.longitude ?: viewModel.getUserLocation().longitude
            val selectedLocation = UserLocation(latitude = latitude, longitude = longitude)
            ParkingSelectLocationFragmentDirections.actionParkingSelectLocationFragmentToSearchParkingOnStreetFragment(
                location = selectedLocation,
                councilId = streetParkingData.council?.councilId,
                source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
                streetParkingData = streetParkingData,
                navigationType = SearchParkingOnStreetFragment.StreetSearchPageNavigationType.DIRECT_NAVIGATION,
            )
        } else {
            ParkingSelectLocationFragmentDirections.actionParkingSelectLocationFragmentToParkingDetailFragment(
                source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
                streetParkingData = streetParkingData,
            )
        }
    }

    /**
     * Both listeners are registered on the activity's fragment manager with this fragment as
     * lifecycle owner. Their request keys are the ones handed to the multiple-sessions sheet in
     * the events handler, so the sheet's results arrive here. Registering them in `onCreate` means
     * they are set up once per fragment instance, not once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_extend_parking_sessionParkingSelectLocationFragment",
            this,
        ) { _, bundle ->
            val parkingUserSession =
                try {
                    // From API 33 the typed `getParcelable` overload is used. Older versions use
                    // the deprecated untyped call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable(
                            "bundle_key_parking_user_session",
                            ParkingUserSession::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<ParkingUserSession>("bundle_key_parking_user_session")
                    }
                } catch (e: Exception) {
                    // A read that throws is turned into null. Together with a missing key, the
                    // elvis below then leaves the listener without doing anything.
                    null
                } ?: return@setFragmentResultListener
            // Passes the session's remaining seconds, wrapped in a `BigDecimal`, to the view model
            // together with the session.
            viewModel.updateDuration(
                BigDecimal.valueOf(parkingUserSession.currentDurationRemainingInSeconds),
                parkingUserSession,
            )
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_add_new_parking_sessionParkingSelectLocationFragment",
            this,
        ) { _, bundle ->
            val streetParkingData =
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable(
                            "bundle_key_street_parking_data",
                            StreetParkingData::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<StreetParkingData>("bundle_key_street_parking_data")
                    }
                } catch (e: Exception) {
                    null
                } ?: return@setFragmentResultListener
            // Follows the same route as the `AddNewSession` event, so choosing a new session from
            // the sheet and from the view model ends on the same screen.
            findNavController().navigate(createNavigationDirections(streetParkingData))
        }
    }

    override fun onDestroyView() {
        // Set before the view is torn down. On the next `onViewCreated` this stops the automatic
        // location request and the council alert from running again.
        isInitialized = true
        super.onDestroyView()
    }

    /**
     * Keeps the map, installs the marker click handler and picks the style resource for HMS or
     * Google maps. It then sets zoom limits and UI controls, positions the camera and hooks up the
     * camera listeners.
     */
    override fun onMapReady(extensionMap: ExtensionMap) {
        map = extensionMap
        extensionMap.setOnMarkerClickListener { marker -> handleMarkerClick(marker) }
        extensionMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(),
                if (isHmsAvailable()) {
                    R.raw.maps_style_v2
                } else {
                    R.raw.google_maps_style
                },
            ),
        )
        // Zoom is held between 11 and 17. The starting zoom of 15 used below falls inside that
        // range.
        extensionMap.setMinZoomPreference(11f)
        extensionMap.setMaxZoomPreference(17f)
        val mapUiSettings = extensionMap.uiSettings
        mapUiSettings.setMyLocationButtonEnabled(true)
        mapUiSettings.setCompassEnabled(true)
        mapUiSettings.setZoomControlsEnabled(false)
        val latLng = viewModel.getUserLocation().toLatLng()
        // The `!!` throws if the marker drawable cannot be loaded. The drawable is only used here
        // to read its height.
        val marker = ContextCompat.getDrawable(requireContext(), R.drawable.ic_parking_location_marker)!!
        // Offset the center marker and the map padding by half the marker height
        val verticalOffset = marker.intrinsicHeight / 2
        launchWhenResumed {
            binding.iconMarkerCenter.setMargins(0, 30, 0, verticalOffset)
        }
        extensionMap.setPadding(0, verticalOffset + 30, 0, 0)
        // A location left by the multiple-session result takes priority over the user's location
        // for the first camera position, and it is used only once.
        if (pendingLocation != null) {
            extensionMap.moveCamera(pendingLocation?.toLatLng()?.latLngZoomUpdate(15f))
            pendingLocation = null
        } else {
            extensionMap.moveCamera(latLng.latLngZoomUpdate(15f))
        }
        // Only gesture moves turn follow mode off and show the centre icon. Every idle camera,
        // including one after a programmatic move, reports its centre to load nearby parking.
        extensionMap.setOnCameraMoveStartedListener { reason -> handleCameraMoveStarted(reason) }
        extensionMap.setOnCameraIdleListener { reportMapCenter(extensionMap) }
    }

    /**
     * Any marker tap turns follow mode off. Returning true marks the click as handled.
     */
    fun handleMarkerClick(marker: Marker): Boolean {
        locationRequester.setToFollow(false)
        return true
    }

    fun handleCameraMoveStarted(reason: Int) {
        // Compares against the gesture reason exposed by `ExtensionMap`. Moves started for any
        // other reason leave follow mode and the icon unchanged.
        if (reason == ExtensionMap.OnCameraMoveStartedListener.getREASON_GESTURE()) {
            locationRequester.setToFollow(false)
            binding.iconMarkerCenter.visibility = View.VISIBLE
        }
    }

    fun reportMapCenter(map: ExtensionMap) {
        // Sends the camera target, not the user's position, so the nearby search follows wherever
        // the user has dragged the map.
        viewModel.loadNearbyParking(map.cameraPosition.target.latitude, map.cameraPosition.target.longitude)
    }

    /**
     * With location permission, this starts updates and turns follow mode on, which the
     * `toFollowFlow` collector turns into a camera move. Without permission, it asks the
     * navigation listener to show the enable-location sheet for street parking.
     */
    private fun requestLocationOrEnable() {
        if (hasLocationPermission()) {
            locationRequester.startLocationUpdates()
            locationRequester.setToFollow(true)
        } else {
            navigationListener.showEnableLocationBottomDialog(EnableLocationType.STREET_PARKING)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true, bottom = true)
            }
        }
        // On compact screens the large title is hidden and the title moves into the toolbar.
        // Otherwise the toolbar title is cleared so it is not shown twice.
        if (isCompactScreen()) {
            binding.textTitle.visibility = View.GONE
            binding.header.getToolbar()?.title = getString(R.string.activity_select_parking_title)
        } else {
            binding.textTitle.visibility = View.VISIBLE
            binding.header.getToolbar()?.title = null
        }
        binding.let { subBinding ->
            subBinding.header.getToolbar()?.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // The header's text button opens a mini app titled with the help string.
            subBinding.header.setTextButtonClickListener {
                val title = getString(R.string.help)
                openMiniApp(MiniAppArgument("https://help.example/", title))
            }
        }
        addMapFragment()

        // Listens on this fragment's own fragment manager. It only stores the location, so it
        // takes effect only if `onMapReady` runs after the result arrives.
        setFragmentResultListener("request_show_multiple_session_confirmation") { _, bundle ->
            val location =
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("bundle_near_location", UserLocation::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<UserLocation>("bundle_near_location")
                    }
                } catch (e: Exception) {
                    null
                } ?: return@setFragmentResultListener
            this.pendingLocation = location
        }
        // Results from the council alert's positive button. The alert's custom data carries the
        // multiple-council flag and a location, and the location falls back to the user's location
        // when it is missing or unreadable.
        setChildFragmentResultListener("request_key_view_other_council") { bundle ->
            val isMultipleCouncilReady = bundle.getBoolean("bundle_key_is_multiple_council_ready")
            val location =
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("bundle_key_location", UserLocation::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<UserLocation>("bundle_key_location")
                    }
                } catch (e: Exception) {
                    null
                } ?: viewModel.getUserLocation()
            // When other councils are ready, this opens the street search at the alert's location.
            // Otherwise it leaves the screen.
            when (isMultipleCouncilReady) {
                true -> {
                    findNavController().navigateIfReachable(
                        ParkingSelectLocationFragmentDirections.actionParkingSelectLocationFragmentToSearchParkingOnStreetFragment(
                            location = location,
                            source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
                        ),
                    )
                }
                // `false` is also what `getBoolean` returns when the key is absent, so a bundle
                // without the flag leads back too.
                false -> navigateBack()
            }
        }

        // Shared by the alert's negative button and its dismiss key, so closing the alert in
        // either way leaves the screen.
        setChildFragmentResultListener("request_key_no_thanks") {
            navigateBack()
        }
        // The location is requested automatically only for the first view, and only while the
        // tutorial has not been shown. Later views rely on the follow button.
        if (!isInitialized && !viewModel.isTutorialShown()) {
            requestLocationOrEnable()
        }
        // The 800 ms debounce drops repeated taps, so a burst of taps starts at most one location
        // request.
        binding.fabFollowMode.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    requestLocationOrEnable()
                }
            },
        )
        // The rate text leads to search in both states, but `bindParkingData` sets it
        // non-clickable and `showUnavailableState` sets it clickable again.
        binding.includeFirst.textRateParking.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    navigateToSearchParking()
                }
            },
        )
        binding.searchNearestParking.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    navigateToSearchParking()
                }
            },
        )

        // Every change of follow mode recolours the button; while follow mode is on, the camera
        // also moves to the user location.
        locationRequester.toFollowFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isFollowMode ->
                val color =
                    ResourcesCompat.getColor(
                        resources,
                        if (isFollowMode) R.color.primary400 else R.color.grey400,
                        null,
                    )
                ImageViewCompat.setImageTintList(binding.fabFollowMode, ColorStateList.valueOf(color))
                if (isFollowMode) animateCameraTo(viewModel.getUserLocation().toLatLng())
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The council-not-served alert is shown only while `isInitialized` is false, which means
        // before the first view has been destroyed.
        viewModel.bannerFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { councilNotServed ->
                if (!isInitialized) {
                    showCouncilsAlert(
                        councilNotServed.councilName,
                        councilNotServed.isMultipleCouncilsReady,
                    )
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each state swaps the first include (loaded content) for the second (loading placeholder)
        // and back.
        viewModel.stateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                binding.includeFirst.root.visibility = if (!state.isLoading) View.VISIBLE else View.GONE
                binding.includeSecond.root.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                // While loading, the button stays enabled, but its listener does nothing and its
                // text is empty. Both the button and the placeholder pulse.
                if (state.isLoading) {
                    binding.button.apply {
                        isEnabled = true
                        binding.button.setOnDebouncedClickListener {}
                        startPulseAnimation()
                        text = ""
                    }
                    binding.includeSecond.root.startPulseAnimation()
                } else {
                    binding.button.apply {
                        clearAnimation()
                        this.text = getString(R.string.common_capital_next)
                    }
                    binding.includeSecond.root.clearAnimation()
                    if (state.nearestStreetParking == null) {
                        showUnavailableState()
                    } else {
                        bindParkingData(state.nearestStreetParking)
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Navigation events from the view model. Any other action type is ignored.
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { navigationEvent ->
                when (navigationEvent) {
                    is SelectParkingLocationAction.ShowMultipleSessionConfirmation -> {
                        // The two request keys passed here are the ones the listeners in
                        // `onCreate` wait on. This is how the sheet's add and extend choices come
                        // back to this fragment.
                        findNavController().navigate(
                            NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
                                navigationEvent.streetParkingData,
                                navigationEvent.session,
                                "request_key_add_new_parking_sessionParkingSelectLocationFragment",
                                "request_key_extend_parking_sessionParkingSelectLocationFragment",
                            ),
                        )
                    }

                    is SelectParkingLocationAction.ShowOnStreetParkingSuccess -> {
                        // After a successful on-street parking action, this goes to the success
                        // screen and asks it to show the extend-duration sheet.
                        findNavController().navigate(
                            ParkingSelectLocationFragmentDirections.actionParkingSelectLocationFragmentToParkingOnStreetPaymentSuccessFragment(
                                parkingUserSession = navigationEvent.session,
                                isShowExtendDurationBottomSheet = true,
                            ),
                        )
                    }

                    is SelectParkingLocationAction.AddNewSession -> {
                        findNavController().navigate(createNavigationDirections(navigationEvent.streetParkingData))
                    }

                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // Opens the parking search around the map center, or the user location when the map is not ready
    private fun navigateToSearchParking() {
        val navController = findNavController()
        val latitude =
            map?.cameraPosition
                ?.target
                ?.latitude ?: viewModel.getUserLocation().latitude
        val longitude =
            map?.cameraPosition
                ?.target
                ?.longitude ?: viewModel.getUserLocation().longitude
        val userLocation =
            UserLocation(
                latitude = latitude,
                longitude = longitude,
            )
        // Only the location is passed, so the search screen's other arguments keep their defaults.
        // This differs from the express route in `createNavigationDirections`.
        navController.navigate(
            ParkingSelectLocationFragmentDirections.actionParkingSelectLocationFragmentToSearchParkingOnStreetFragment(
                userLocation,
            ),
        )
    }

    /**
     * Looks for the map fragment by tag in the child manager. If none exists, it adds an HMS or
     * GMS map fragment and asks it for the map.
     */
    private fun addMapFragment() {
        childFragmentManager.let { fragmentManager ->
            val currentFragment = fragmentManager.findFragmentByTag(MapFragmentTag.StreetParking.toString())

            if (currentFragment == null) {
                // Add a new SupportMapFragment if not already added
                fragmentManager.commit {
                    val mapFragment: Fragment =
                        if (isHmsAvailable()) {
                            SupportMapFragment.newInstance().also {
                                it.getMapAsync(hInstanceOnMapReadyCallback)
                            }
                        } else {
                            com.google.android.gms.maps.SupportMapFragment.newInstance().also {
                                it.getMapAsync(gInstanceOnMapReadyCallback)
                            }
                        }

                    add(R.id.map, mapFragment, MapFragmentTag.StreetParking.toString())
                }
            } else {
                // An existing GMS fragment is reused and asked for the map again only while
                // `selectedMarker` is null.
                if (currentFragment is com.google.android.gms.maps.SupportMapFragment) {
                    // For GMS map: request the map again only while no marker is set
                    if (selectedMarker == null) {
                        currentFragment.getMapAsync(gInstanceOnMapReadyCallback)
                    }
                } else if (isHmsAvailable()) {
                    // For HMS map: replace the existing fragment with a new map fragment
                    map = null
                    selectedMarker = null
                    fragmentManager.commit {
                        remove(currentFragment)

                        val newFragment =
                            SupportMapFragment.newInstance().apply {
                                getMapAsync(hInstanceOnMapReadyCallback)
                            }

                        add(R.id.map, newFragment, MapFragmentTag.StreetParking.toString())
                    }
                }
            }
        }
    }

    /**
     * Records the continue event. Parking that is out of operation time and not served for early
     * booking opens the free-parking sheet. Everything else is handed to `selectLocation`.
     */
    private fun onParkingSelected(streetParkingData: StreetParkingData) {
        analyticManager.trackEventModel(StreetParkingEvent.AppStreetParkingMapContinue)
        // `!= false` counts null as out of time, and `!= true` counts null as not early-booking.
        // For example, (null, null) opens the sheet, (true, true) selects the location, and
        // (false, anything) selects the location.
        if (streetParkingData.isOutOfOperationTime != false && streetParkingData.isServedForEarlyBooking != true) {
            findNavController().navigate(
                NavGraphHomeDirections.actionGlobalParkingFreeBottomSheetFragment(streetParkingData),
            )
        } else {
            // A missing id is passed as an empty string rather than null.
            viewModel.selectLocation(
                streetParkingData.id.orEmpty(),
                streetParkingData,
            )
        }
    }

    @Suppress("MagicNumber")
    private fun bindParkingData(streetParkingData: StreetParkingData) {
        binding.includeFirst.let { subBinding ->
            with(subBinding.textRateParking) {
                TextViewCompat.setTextAppearance(this, R.style.Body2)
                setTextColor(resolveColor(R.attr.colorOnSurfaceVariant))
                val hourlyRate = streetParkingData.feeRate?.hourlyRate
                // A null hourly rate shows the generic rate string. Otherwise the rate is
                // formatted as currency without a space after the prefix. The `!!` throws if the
                // formatter returns null.
                val rate =
                    if (hourlyRate == null) {
                        getString(R.string.street_parking_rate)
                    } else {
                        hourlyRate.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                    }
                text = getString(R.string.activity_select_parking_first_text, rate!!)
                isAllCaps = false
                isClickable = false
                binding.searchNearestParking.hint = streetParkingData.name
                with(subBinding) {
                    secondaryText.text = streetParkingData.council?.councilName?.capitalizeWords()
                    // The logo is 40 dp here, while `showUnavailableState` shrinks it to 24 dp.
                    // Because both paths set the size, switching state always restores the right
                    // one.
                    imageCouncils.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = dpToPx(40)
                        width = dpToPx(40)
                    }
                    imageCouncils.also { imageView ->
                        Glide.with(imageView).clear(imageView)
                        Glide.with(imageView)
                            .load(streetParkingData.council?.logoUrl)
                            .circleCrop()
                            .placeholder(R.drawable.ic_default_council_logo)
                            .listener(
                                object : RequestListener<Drawable> {
                                    override fun onResourceReady(
                                        resource: Drawable,
                                        model: Any,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean,
                                    ): Boolean {
                                        // The rounded background is shown only behind a loaded
                                        // logo and is removed when loading fails. Returning false
                                        // in both callbacks lets Glide set the drawable as it
                                        // normally would.
                                        imageView.background =
                                            ResourcesCompat.getDrawable(
                                                imageView.resources,
                                                R.drawable.shape_rectangle_background,
                                                null,
                                            )
                                        return false
                                    }

                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>,
                                        isFirstResource: Boolean,
                                    ): Boolean {
                                        imageView.background = null
                                        return false
                                    }
                                },
                            ).into(imageView)
                    }
                }
            }
            // Only `isAvailable == true` enables the button. Null counts as unavailable, and in
            // that case the maintenance notice is shown.
            if (streetParkingData.isAvailable == true) {
                binding.button.setOnDebouncedClickListener {
                    onParkingSelected(streetParkingData)
                }
                binding.button.isEnabled = true
                binding.notificationCouncilUnderMaintenance.visibility = View.GONE
            } else { // Parking No More Available
                binding.button.isEnabled = false
                binding.notificationCouncilUnderMaintenance.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the unavailable text and a 24 dp icon, makes the rate text a clickable link to search,
     * clears the search hint, hides the maintenance notice and disables the button.
     */
    private fun showUnavailableState() {
        binding.includeFirst.apply {
            secondaryText.text = getString(R.string.string_unavailable)
            with(textRateParking) {
                TextViewCompat.setTextAppearance(this, R.style.SubtitleSM)
                setTextColor(ResourcesCompat.getColor(resources, R.color.primary400, null))
                text = getString(R.string.common_rate_parking)
                isClickable = true
            }
            imageCouncils.also {
                it.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = dpToPx(24)
                    width = dpToPx(24)
                }
                Glide.with(it).clear(it)
                it.setImageResource(R.drawable.ic_parking_not_available)
                it.background = null
            }
            binding.notificationCouncilUnderMaintenance.visibility = View.GONE
            binding.searchNearestParking.hint = null
            binding.button.isEnabled = false
        }
    }

    /**
     * Read at each call, both for the map style and for choosing which map fragment to create.
     */
    private fun isHmsAvailable(): Boolean = GlobalEnvSetting.isHms()

    private fun hasLocationPermission() = GeoUtils.hasLocationPermission(requireActivity())

    /**
     * Does nothing until the map is ready. It moves immediately when `isAndroidSDValid` holds for
     * the current target and animates otherwise, both at zoom 15.
     */
    private fun animateCameraTo(location: LatLng) {
        map?.let {
            // Jump straight to the location or animate there, depending on the current camera target
            if (it.cameraPosition.target.isAndroidSDValid()) {
                it.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
            } else {
                it.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
            }
        }
    }

    /**
     * Builds the council-not-served alert around the map centre, or around the user's location
     * when there is no map yet.
     */
    private fun showCouncilsAlert(
        councilsName: String,
        isMultipleCouncilsReady: Boolean,
    ) {
        val latLng = map?.cameraPosition?.target
        val location =
            if (latLng != null) {
                UserLocation(
                    latitude = latLng.latitude,
                    longitude = latLng.longitude,
                )
            } else {
                viewModel.getUserLocation()
            }
        // With multiple councils ready, the alert uses the `TEXT` button layout and the first
        // option text. Otherwise it uses `PRIMARY_ONLY` and the experimental option text.
        val useButtonLayout = if (isMultipleCouncilsReady) ButtonLayout.TEXT else ButtonLayout.PRIMARY_ONLY

        AlertBottomSheetDialogFragment
            .newInstance(
                useButtonLayout,
                getString(R.string.common_council_not_served_title),
                getString(R.string.common_council_not_served_description, councilsName),
            ).withIcon(R.drawable.ic_navigation_empty)
            .withHeaderType(HeaderType.CloseButton)
            .withDismissRequestKey("request_key_no_thanks")
            .withPositiveButton(
                getString(
                    if (isMultipleCouncilsReady) {
                        R.string.common_council_not_served_Option_1
                    } else {
                        R.string.common_council_not_served_Option_1_experimental
                    },
                ),
                "request_key_view_other_council",
            ).withNegativeButton(
                getString(R.string.common_council_not_served_Option_3),
                "request_key_no_thanks",
            ).withCustomData(
                bundleOf(
                    "bundle_key_is_multiple_council_ready" to isMultipleCouncilsReady,
                    "bundle_key_location" to location,
                ),
            ).show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): ParkingSelectLocationFragment = ParkingSelectLocationFragment()
    }
}
