/*
 * Runs the guest-mode discovery screen on top of DiscoveryBaseFragment. It fills the action bars
 * with fixed placeholder values and wires the recycler views to adapters supplied by the base
 * class. It also reacts to connectivity, location and visibility flows. Each flow runs through
 * flowWithLifecycle, so it is collected only while the view lifecycle is at least STARTED, and is
 * launched in viewLifecycleOwner.lifecycleScope. Most overridden selection callbacks open the
 * registration sheet instead of loading data. The view model is initialised in onCreate with the
 * current location-permission result.
 */
package com.alsaria.zap.dashboard

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.ActionBarEvent
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.cafemesra.storelisting.StoreListState
import com.alsaria.zap.dashboard.merchandise.ItemMerchandise
import com.alsaria.zap.dashboard.miniapp.MiniAppListItem
import com.alsaria.zap.dashboard.model.PlaceRow
import com.alsaria.zap.databinding.FragmentDiscoveryBinding
import com.alsaria.zap.guestmode.home.GuestHomeViewModel
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.shopincar.vehicle.VehicleType
import com.alsaria.zap.ui.view.ActionBarState
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.viewBinding
import ui.decoration.DividerItemDecoration as DividerDecoration
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import my.setel.client.model.parking.streetparking.StreetParkingData
import java.math.BigDecimal

/**
 * Discovery screen shown in guest mode. Actions that need an account open the
 * registration sheet, the login flow or the scanner instead of the signed-in features.
 */
class GuestDiscoveryFragment : DiscoveryBaseFragment() {
    /**
     * Binds the already inflated fragment view through FragmentDiscoveryBinding::bind rather than
     * inflating a new layout.
     */
    private val binding by viewBinding(FragmentDiscoveryBinding::bind)

    /**
     * Scoped to the hosting activity, so the hidden state is shared with other fragments of the
     * same activity.
     */
    private val guestViewModel: GuestHomeViewModel by activityViewModels()

    companion object {
        fun newInstance(): GuestDiscoveryFragment =
            GuestDiscoveryFragment()
    }

    // region setup

    private fun setupActionBars() {
        // The listener is built with 800L as its debounce interval, and taps are handled in
        // onDebouncedClick.
        binding.layoutScanToPay.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(v: View) {
                    analyticManager.trackEventModel(ActionBarEvent.ActionBarScanToPayClick)
                    navigationListener.authNavigationListener.openScanner()
                }
            },
        )
        // The balance is a fixed BigDecimal.ZERO passed through formatCurrencyDecimal with no
        // space after the prefix, because no guest balance is loaded here.
        binding.actionThird.apply {
            text =
                BigDecimal.ZERO.formatCurrencyDecimal(
                    PrefixFormat.WithoutSpace,
                    CurrencyPrecision.IntegerOrTwoDecimals,
                )
            actionBarState = ActionBarState.SUCCESS
            // The top tap logs the "change"/"top" payment event and clears the chosen station
            // through resetStationSelection from the base class. The bottom tap logs "topup" and
            // sends the guest to registration tagged with the payment-method source.
            setOnTopClickListener { _ ->
                analyticManager.trackEventModel(ActionBarEvent.ActionBarPaymentClick("change", "top"))
                resetStationSelection()
            }
            setOnBottomClickListener { _ ->
                analyticManager.trackEventModel(ActionBarEvent.ActionBarPaymentClick("topup", "bottom"))
                navigationListener.authNavigationListener.navigateToGuestRegistration(GuestRegistrationSource.PaymentMethodBottomSheet)
            }
        }
        binding.actionSecond.apply {
            // The Mesra card text is formatted with a literal "0" as its argument.
            text = getString(R.string.get_your_mesra_card, "0")
            actionBarState = ActionBarState.SUCCESS
            setOnLayoutClickListener { _ ->
                analyticManager.trackEventModel(ActionBarEvent.ActionBarMesraCardClick())
                navigationListener.authNavigationListener.openMesraCard()
            }
        }
        binding.actionFourth.apply {
            // Shows the default car logo, with img_new_sedan passed as the fallback resource.
            // Tapping it opens registration tagged with the vehicle-switcher source.
            icon = VehicleType.CAR.getDefaultLogo(requireContext(), R.drawable.img_new_sedan)
            actionBarState = ActionBarState.SUCCESS
            setOnLayoutClickListener { _ ->
                analyticManager.trackEventModel(ActionBarEvent.ActionBarVehicleSwitcherClick("add"))
                navigationListener.authNavigationListener.navigateToGuestRegistration(GuestRegistrationSource.VehicleSwitcher)
            }
        }
    }

    /**
     * Changes only the state of the three action bars; their texts and listeners, and the
     * scan-to-pay layout, stay as setupActionBars left them.
     */
    private fun applyOutageState() {
        binding.actionThird.actionBarState = ActionBarState.INTERNET_OUTAGE
        binding.actionSecond.actionBarState = ActionBarState.INTERNET_OUTAGE
        binding.actionFourth.actionBarState = ActionBarState.INTERNET_OUTAGE
    }

    // endregion

    private fun openAuth() {
        // Opens login flagged as coming from guest mode, with no prefilled phone, token or
        // registration source.
        navigationListener.authNavigationListener.navigateToLogin(
            phone = null,
            phoneToken = null,
            fromGuestMode = true,
            guestRegistrationSource = null,
        )
    }

    /** Open the account registration sheet. */
    private fun openRegistration() {
        navigationListener.authNavigationListener.navigateToGuestRegistration(GuestRegistrationSource.Home)
    }

    // region lifecycle

    override fun observeFlows() {
        // Base-class collectors start first, and the guest-specific collectors are added after
        // them.
        super.observeFlows()

        // A true emission puts the action bars into the outage state, and a false one calls
        // setupActionBars again. That call reassigns the texts, the states and all the listeners.
        connectivityManager.onlineFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                if (it) {
                    applyOutageState()
                } else {
                    setupActionBars()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The precise-location card visibility follows each emission. The prompt event is logged
        // on every true value, so repeated true emissions log repeatedly.
        viewModel.preciseLocationFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.contentSection.layoutPreciseLocation.isVisible = it
                if (it) analyticManager.trackEventModel(FuelEvent.DisplayTurnOnWifiPrompt)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Exactly one of the enable-location list and the location-card list is visible after each
        // emission. A true value also calls refreshNearbyStations.
        viewModel.locationEnabledFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.contentSection.recyclerEnableLocation.isVisible = it
                binding.contentSection.recyclerMultiLocationCard.isVisible = !it
                if (it) viewModel.refreshNearbyStations()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun setupRecyclerViews() {
        super.setupRecyclerViews()

        // Bottom padding is set to zero on every emission. When the value is true, Insetter then
        // adds bottom padding for the navigation and status bars.
        guestViewModel.hidden
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.scroll.setPadding(
                    binding.scroll.paddingLeft,
                    binding.scroll.paddingTop,
                    binding.scroll.paddingRight,
                    0,
                )
                if (it) {
                    binding.scroll.applyInsetter {
                        type(navigationBars = true, statusBars = true) {
                            padding(bottom = true)
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Populates the action bars here as well, independently of any connectivity emission.
        setupActionBars()

        // Location permission prompt card
        binding.contentSection.recyclerEnableLocation.apply {
            adapter = enableLocationCardAdapter
            // The divider is added only if the drawable resolves; if it is null, the list gets no
            // decoration.
            ContextCompat.getDrawable(context, R.drawable.v1_decoration_vertical_divider_3dp)?.let {
                addItemDecoration(DividerDecoration(it, 0))
            }
        }

        // Pull-to-refresh is turned off for guests.
        binding.refresh.isEnabled = false

        // Location cards
        binding.contentSection.recyclerMultiLocationCard.apply {
            adapter = locationCardAdapter
            // Removing the item animator makes card updates redraw without change animations.
            itemAnimator = null
            ContextCompat.getDrawable(context, R.drawable.v1_decoration_vertical_divider_3dp)?.let {
                addItemDecoration(DividerDecoration(it, 0))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Submitted on each view creation, so a recreated view receives the same five entries in
        // the same order.
        enableLocationCardAdapter.submitList(
            listOf(
                // 0 = FUEL
                EnableLocationVehicleType.FUEL,
                // 1 = PARKING
                EnableLocationVehicleType.PARKING,
                // 2 = EV
                EnableLocationVehicleType.EV,
                // 3 = CAFE_MESRA
                EnableLocationVehicleType.CAFE_MESRA,
                // 4 = AUTO_CARE
                EnableLocationVehicleType.AUTO_CARE,
            ),
        )
    }

    // endregion

    // region station selection

    override fun selectStation(selectedStationId: String) {
        // No-op for guests
    }

    override fun refreshStations() {
        // No-op for guests
    }

    /**
     * This callback, like the merchant, store, station, EV and street-parking callbacks below,
     * ignores its arguments and opens the registration sheet with the Home source.
     */
    override fun onWorkshopSelected(workshopId: String?) {
        openRegistration()
    }

    override fun onMerchantSelected(merchantId: String?) {
        openRegistration()
    }

    override fun onStoresLoaded(
        stores: List<StoreListState.Store>,
        isSingleStore: Boolean,
    ) {
        openRegistration()
    }

    /**
     * No loading indicator is shown here. showLoading opens the scanner and hideLoading opens the
     * registration sheet.
     */
    override fun showLoading() {
        navigationListener.authNavigationListener.openScanner()
    }

    override fun hideLoading() {
        openRegistration()
    }

    override fun onLocationGranted() {
        viewModel.refreshDiscovery()
    }

    /**
     * The base handler runs first, then registration opens whatever item was tapped.
     */
    override fun onMerchandiseClicked(merchandise: ItemMerchandise.Merchandise) {
        super.onMerchandiseClicked(merchandise)
        openRegistration()
    }

    /**
     * The view-all tile leads to login, and any other mini app opens registration.
     */
    override fun onMiniAppClicked(miniApp: MiniAppListItem.MiniApp) {
        super.onMiniAppClicked(miniApp)
        when {
            miniApp.isViewAll -> openAuth()
            else -> openRegistration()
        }
    }

    override fun handleStationSelection(
        selectedStationId: String,
        showAlertUserSelectCardlessSmartpay: Boolean,
        isFromDashboard: Boolean,
    ) {
        openRegistration()
    }

    override fun showIxneRen(
        ixneRen: List<PlaceRow>,
        isSingleEvStation: Boolean,
    ) {
        openRegistration()
    }

    override fun showStreetParking(streetParkingData: StreetParkingData?) {
        openRegistration()
    }

    // endregion

    // region lifecycle callbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The initial state depends on whether location permission is held when the fragment is
        // created.
        viewModel.initialize(hasLocationPermission())
    }

    override fun onPause() {
        super.onPause()
        // The foreground flag is cleared on pause. On resume the view model is notified through
        // onScreenResumed rather than by setting the flag directly.
        viewModel.setInForeground(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed()
        // Discovery refreshes on every resume, but only while location permission is granted.
        // onLocationGranted triggers the same refresh when permission arrives later.
        if (hasLocationPermission()) {
            viewModel.refreshDiscovery()
        }
    }

    // endregion
}
