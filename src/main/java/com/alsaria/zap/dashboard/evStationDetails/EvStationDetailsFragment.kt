/*
 * Shows the details of one EV charging station and turns its taps into navigation. Every emission
 * of evStationFlow places the map marker, fills the address, remarks, power, status chip and
 * distance balloon, picks the action button's role and replaces the connector list. The other
 * collected flows are events that open the charging session, charger selection or the
 * restricted-payment error, plus one flow that fills the service fee label. All collectors are
 * bound to the view lifecycle, so they stop when the view is destroyed.
 */
package com.alsaria.zap.dashboard.evStationDetails

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.EvChargingEvent
import com.alsaria.zap.databinding.FragmentEvStationDetailsBinding
import com.alsaria.zap.db.model.EvStation
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.toStationRow
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.MapFragmentTag
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.formatDistanceMeters
import com.alsaria.zap.utils.iconFromResource
import com.alsaria.zap.utils.latLngZoomUpdate
import com.alsaria.zap.utils.navigateWithGoogleMaps
import com.alsaria.zap.utils.showMapFragment
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.pow
import my.setel.client.model.ev_charging.ChargingPointStatus
import my.setel.client.model.stations.StationStatusEnum
import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.model.Marker
import org.norvevik.g.maps.model.MarkerOptions
import org.norvevik.g.utils.GlobalEnvSetting
import app.dashboard.home.StationRow
import app.ui.DebouncedClickListener
import app.ui.GeoUtils
import extensions.addDivider
import geo.isValidDistance
import extensions.launchWhenResumed
import app.ui.showSnackbar

/**
 * The base class supplies featureManager, navigationListener, locationRequester, analyticManager
 * and guestModeManager, which are used here but not declared.
 */
class EvStationDetailsFragment : BaseScreenFragment(R.layout.fragment_ev_station_details) {

    private val binding by viewBinding(FragmentEvStationDetailsBinding::bind)
    override val viewModel by viewModels<EvStationDetailsViewModel>()

    /**
     * One adapter lives as long as the fragment, and every station emission replaces its contents
     * through submitList.
     */
    private val chargerAdapter = EvStationChargerDetailAdapter()

    /**
     * This is stored through the nullableArgument delegate, and newInstance is the only place
     * shown that sets it.
     */
    private var evStationId: String? by nullableArgument()

    /**
     * This holds the last marker added, so the next showStationOnMap call removes it first and
     * repeated emissions leave a single station marker.
     */
    private var mapMarker: Marker? = null

    companion object {
        /**
         * Use this factory so the station id is set before the fragment is attached.
         */
        fun newInstance(evStationId: String): EvStationDetailsFragment = EvStationDetailsFragment().apply {
            this.evStationId = evStationId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root takes the top inset, and the scroll view and sticky button take the bottom
        // inset, so content clears the status and navigation bars.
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
        // Back goes through the dispatcher, so the header button is handled the same way as system
        // back.
        binding.header.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.includedHeader.list.apply {
            adapter = chargerAdapter
            addDivider(ContextCompat.getDrawable(context, R.drawable.rv_divider)!!)
        }
        viewModel.evStationFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { station ->
                binding.detailFour.text = station.name

                // The listener is re-set on each emission, and its 800 ms debounce ignores
                // repeated taps on the map overlay.
                binding.mapOverlay.setOnClickListener(
                    object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(view: View) {
                            navigateBack()
                        }
                    }
                )
                addStationMarker(station)
                renderStation(station)
                // Each aggregated connector status becomes one row, and the station's vendorType
                // is passed to every row's mapping.
                chargerAdapter.submitList(station.connectorsAggregatedStatus.map { it.toChargerDetailItem(station.vendorType) })
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Null values are dropped, and each non-null value is passed on as the session id to open
        // the charging session status.
        viewModel.stationIdEventsFlow
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { sessionId ->
                navigationListener.homeNavigationListener.showChargingSessionStatus(sessionId)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The emitted value is passed as evStationId when opening charger selection.
        viewModel.noResultEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { chargerId ->
                navigationListener.homeNavigationListener.showEvChargerSelect(evStationId = chargerId)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.blockedEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The description comes from a feature flag read as MultilingualText. When the
                // flag yields nothing, null is passed and the error screen is shown anyway.
                val description = featureManager.getValue(
                    FeatureFlag.PaymentFraudProfileRestrictionDescriptionFlag,
                    null,
                    MultilingualText::class.java
                )?.localizeMultilingual
                navigationListener.homeNavigationListener.showRestrictedPaymentError(description = description)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Service fee label
        viewModel.getEvStationNameFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The first value of the pair is a prefix and the second is the fee text. With no
                // fee, the section is hidden and detailTwo keeps its previous text.
                val serviceFee = it?.second?.localizeMultilingual
                binding.layoutServiceFee.isVisible = serviceFee != null
                serviceFee?.also { s ->
                    binding.detailTwo.text = "${it?.first} $s"
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The success snackbar is shown before the clip is written, and the clip label is "Address".
     */
    private fun copyAddressToClipboard(address: String) {
        requireActivity().showSnackbar(getString(R.string.address_copied_message), SnackbarType.SUCCESS)

        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("Address", address)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Guests pop back to evStationFragment and keep it on the stack. Other users get
     * HomeActivity.openHome, and the cast throws if the host is another activity.
     */
    private fun navigateBack() {
        if (isGuestMode()) {
            findNavController().popBackStack(R.id.evStationFragment, false)
        } else {
            (requireActivity() as HomeActivity).openHome()
        }
    }

    /**
     * The map fragment is placed in frame_top with a top padding of half the icon height plus 30.
     * For example, a 96 px icon gives 96 / 2 + 30 = 78 px, using integer division.
     */
    @Suppress("MagicNumber")
    private fun addStationMarker(station: EvStation) {
        val drawable: Drawable? =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_location)
        context?.showMapFragment(
            childFragmentManager,
            R.id.frame_top,
            tag = MapFragmentTag.StationDetails,
            paddingTop = drawable!!.intrinsicHeight / 2 + 30
        ) {
            // The block runs with the ExtensionMap as its receiver, which is passed on as the map.
            showStationOnMap(station, R.drawable.ic_location, this)
        }
    }

    private fun showStationOnMap(station: EvStation, @DrawableRes markerIcon: Int, map: ExtensionMap) {
        // The camera and marker work waits until the fragment is resumed.
        launchWhenResumed {
            // The camera target is shifted in latitude by a GMS- or HMS-specific offset so the marker shows in view.
            val latitudeDeltaDp = if (GlobalEnvSetting.isGms()) 35 else -5
            // The divisor is 2^15 = 32768, so GMS shifts the target by 35 / 32768 ≈ 0.00107
            // degrees and HMS by −5 / 32768 ≈ −0.00015. Only the camera uses the shifted copy,
            // while the marker stays at the true position.
            val deltaLatitude = latitudeDeltaDp / 2.0.pow(15)
            val adjustedStation = station.copy(latitude = station.latitude + deltaLatitude)
            // The camera moves at once to zoom level 15, with no animation.
            map.moveCamera(adjustedStation.toLatLng().latLngZoomUpdate(15F))
            mapMarker?.remove()
            mapMarker = map.addMarker(
                MarkerOptions()
                    .position(station.toLatLng())
                    .icon(requireContext().iconFromResource(markerIcon))
            )
            // The watermark view is found by its tag and dimmed to 30% alpha, and nothing happens
            // if it is not found.
            binding.frameTop.findViewWithTag<View>("GoogleWatermark")?.alpha = 0.3F
        }
    }

    private fun renderStation(station: EvStation) {
        val stationAddress = station.address
        binding.valueLabel.text = stationAddress
        // Tapping the top section copies the same address that is shown.
        binding.sectionTop.setOnClickListener { copyAddressToClipboard(stationAddress) }

        // The remarks section is hidden when the remark is null or blank.
        binding.layoutRemarks.isVisible = station.remark.isNullOrBlank().not()
        binding.detailOne.text = station.remark

        // Equal values use the single-value format. For example, min 7 and max 22 fill the range
        // format with "7" and "22".
        val power = if (station.minKilowatt == station.maxKilowatt) {
            getString(R.string.minimum_kw_format, station.minKilowatt.toString())
        } else {
            getString(
                R.string.minimum_maximum_kw_format,
                station.minKilowatt.toString(),
                station.maxKilowatt.toString()
            )
        }
        binding.detailFive.text = power

        // Set distance
        val distanceFromUserMeters = GeoUtils.distanceBetween(
            locationRequester.userLocationFlow.value.toLatLng(),
            station.toLatLng(),
        )
        // A negative distance counts as outside. With a radius of 100, a distance of 60 shows "you
        // are here", while 150 shows the formatted distance.
        val isWithinGeofence =
            distanceFromUserMeters >= 0 && distanceFromUserMeters < station.geofenceRadius
        // The balloon shows whenever the distance is known, not only inside the geofence, so it can
        // be visible while showing the distance text instead of "you are here".
        binding.balloonText.isVisible = distanceFromUserMeters.toLong().isValidDistance()
        binding.balloonText.text = if (isWithinGeofence) {
            getString(R.string.geofencing_you_are_here_title)
        } else {
            getString(
                R.string.geofencing_distance_from_marker,
                distanceFromUserMeters.toLong().formatDistanceMeters()
            )
        }

        binding.detailThree.apply {
            // Any other status leaves the chip's text and tint as they were before.
            when (station.status) {
                StationStatusEnum.ACTIVE -> {
                    text = getString(R.string.operational)
                    backgroundTintList = ContextCompat.getColorStateList(context, R.color.greenBackgroundColor)
                }
                StationStatusEnum.COMING_SOON -> {
                    text = getString(R.string.coming_soon)
                    backgroundTintList = ContextCompat.getColorStateList(context, R.color.blueBackgroundColor)
                }
                StationStatusEnum.MAINTENANCE -> {
                    text = getString(R.string.under_maintenance)
                    backgroundTintList = ContextCompat.getColorStateList(context, R.color.yellowBackgroundColor)
                }
                else -> {
                }
            }
        }

        val stationRow = station.toStationRow()
        with(binding.actionButton) {
            // Guests always get an enabled button, whatever the station's status.
            val isActiveOrGuest = station.status == StationStatusEnum.ACTIVE || guestModeManager.isGuestUser()
            isEnabled = isActiveOrGuest
            // Reserve is offered inside the geofence or to any guest. Everyone else gets
            // directions, and the choice is made again on each render.
            if (isWithinGeofence || guestModeManager.isGuestUser()) {
                text = getString(R.string.reserve_button)
                setOnDebouncedClickListener { onReserveClicked() }
            } else {
                text = getString(R.string.get_directions)
                setOnDebouncedClickListener { onRouteClicked(station, stationRow) }
            }
        }
    }

    private fun onRouteClicked(station: EvStation, stationRow: StationRow) {
        // connectorTotal sums total over all entries, while connectorAvailable sums count over
        // AVAILABLE entries only. For example, (AVAILABLE, count 2, total 4) and (another status,
        // count 1, total 2) give total 6 and available 2.
        analyticManager.trackEventModel(
            EvChargingEvent.StationDetailsGetDirection(
                placeId = station.id,
                placeName = station.name,
                providerType = station.vendorType.toString(),
                connectorTotal = station.connectorsAggregatedStatus.fold(initial = 0) { total, next -> total + next.total },
                connectorAvailable = station.connectorsAggregatedStatus.filter { it.status == ChargingPointStatus.AVAILABLE }.fold(
                    initial = 0
                ) { total, next -> total + next.count }
            )
        )
        // The destination comes from the station row built by toStationRow, not from the station's
        // own coordinates.
        requireContext().navigateWithGoogleMaps(
            stationRow.location.latitude,
            stationRow.location.longitude
        )
    }

    /**
     * Guests are sent to registration with the EVStationDetail source. Signed-in users start the
     * blacklist check in the view model, and nothing here waits for its result.
     */
    private fun onReserveClicked() {
        if (isGuestMode()) {
            navigationListener.authNavigationListener.navigateToGuestRegistration(
                GuestRegistrationSource.EVStationDetail
            )
        } else {
            viewModel.checkBlacklist()
        }
    }
}
