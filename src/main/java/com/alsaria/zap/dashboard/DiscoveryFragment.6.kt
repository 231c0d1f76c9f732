package com.alsaria.zap.dashboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import blacklist.isExpired
import com.google.gson.Gson
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.analytics.events.ActionBarEvent
import com.alsaria.zap.dashboard.advertisingBanner.AdvertisingBannerRule
import com.alsaria.zap.dashboard.nextBestAction.ItemNextBestAction
import com.alsaria.zap.dashboard.nextBestAction.NextBestActionAdapter
import com.alsaria.zap.dashboard.alrovio.PersonalisedAlroVioAdapter
import com.alsaria.zap.dashboard.alrovio.PersonalisedAlroVioRule
import app.navigation.ViewDefaults
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.onetap.OneTapFuelStatus
import com.alsaria.zap.fuel.onetap.OneTapFuelViewModel
import com.alsaria.zap.fuel.onetap.OneTapPumpsState
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.fuel.purchase.getDisplayLabel
import com.alsaria.zap.home.HomeViewModel
import com.alsaria.zap.model.experience.toItemNextBestActionList
import com.alsaria.zap.parking.onstreet.searchlocation.SearchParkingOnStreetFragment
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.history.TransactionHistory
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.ui.view.ActionBarState
import com.alsaria.zap.utils.currentTimeMillis
import com.alsaria.zap.utils.defaultNavOptions
import com.alsaria.zap.utils.isSameDay
import com.alsaria.zap.utils.isTomorrow
import com.alsaria.zap.utils.toDateString
import com.alsaria.zap.utils.toTimeString
import com.alsaria.zap.vehicle.vehicle.SelectPrimaryVehicleBottomSheetDialogFragment
import databinding.LayoutOneTapFuelBinding
import app.featureflags.FeatureFlag
import app.model.OneTapFuelSettings
import java.util.Date
import my.setel.client.model.blacklist.CoolingPeriodDto
import my.setel.client.model.loyalty.StatusEnum
import my.setel.client.model.parking.streetparking.StreetParkingData
import navigation.NavAnimation
import navigation.buildNavOptions
import uistate.MesraState
import uistate.MultiNBARule

class DiscoveryFragment :
    DiscoveryBaseFragment(),
    DashboardResultNavigator,
    SelectPrimaryVehicleBottomSheetDialogFragment.VehicleSelectionListener {
    private val oneTapFuelViewModel by lazy {
        OneTapFuelViewModel()
    }

    private val homeViewModel by lazy {
        HomeViewModel()
    }

    private var oneTapPumpsState: OneTapPumpsState? = null
    private var oneTapFuelCallback: OneTapFuelStatus? = null
    private var fuelSettingsTriple: Triple<OneTapFuelSettings, Boolean, Boolean>? = null
    private var pendingRequestKey: String? = null

    private val nextBestActionAdapter: NextBestActionAdapter = NextBestActionAdapter()
    private val advertisingBannerRule by lazy { AdvertisingBannerRule() }
    private val personalisedAlroVioAdapter: PersonalisedAlroVioAdapter =
        PersonalisedAlroVioAdapter()

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created;
     * only RESULT_OK counts as a verified PIN, and any other result leaves the one-tap fuel flow
     * unverified.
     */
    private val pinInputLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                oneTapFuelViewModel.onPinVerified(true)
            }
        }

    private fun bindNextBestActionRule(multiNBARule: MultiNBARule) = with(multiNBARule) {
        if (isLoading) {
            with(contentCardsBinding.layoutNextBestAction) {
                // With the new display enabled this layout stays hidden even while loading, but
                // the adapter is still filled with two loading placeholders.
                visibility = if (isNewDisplayEnabled) View.GONE else View.VISIBLE
                showSkeleton()
            }
            nextBestActionAdapter.submitList(
                generateSequence { ItemNextBestAction.Loading }.take(2).toList()
            )
        } else if (shouldDisplay) {
            with(contentCardsBinding.layoutNextBestAction) {
                visibility = if (isNewDisplayEnabled) View.GONE else View.VISIBLE
                // A null or empty localized title hides the title row instead of showing a blank
                // one.
                if (multiNBARule.title?.localizeMap().isNullOrEmpty()) {
                    hideTitle()
                } else {
                    this.title = multiNBARule.title?.localizeMap().orEmpty()
                }
            }
            nextBestActionAdapter.submitList(campaigns.toItemNextBestActionList())
        } else {
            contentCardsBinding.layoutNextBestAction.visibility = View.GONE
        }
    }

    private fun navigateToStreetParking(
        source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING
    ) {
        // The source enum's string form is appended as the last path segment of the deep link,
        // after streetparking/home.
        val street_parking_uri =
            Uri.parse("exampleapp://streetparking/home").buildUpon().run {
                appendPath(source.toString())
                build()
            }

        findNavController().navigate(
            NavDeepLinkRequest.Builder
                .fromUri(street_parking_uri)
                .build(),
            buildNavOptions(NavAnimation.Slide)
        )
    }

    private fun launchPinInput() {
        pinInputLauncher.launch(
            PinInputActivity.newIntent(
                requireContext(),
                PinInputArgument.OneTapFuel
            )
        )
    }

    private fun setupScanToPayClick() {
        // The 800 ms debounce keeps a double tap from opening scan-to-pay twice.
        binding.layoutScanToPay.setOnDebouncedClickListener(800L) { navigateToScanToPay() }
    }

    /**
     * The selected station id goes into the alert's extras under a fixed key so the
     * negative-button result, delivered under the request key, can tell which station was chosen.
     */
    private fun showCardlessSmartpayAlert(selectedStationId: String) {
        AlertBottomSheetDialogFragment.newAlertInstance(
            getString(2132017336),
            getString(2132017335)
        ).setNegativeButton(
            getString(2132019669),
            "request_key_select_cardless_smartpayDiscoveryFragment"
        ).setExtras(
            bundleOf(
                "bundle_key_selected_station_id" to selectedStationId
            )
        ).show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * The station id is read from the current pump state at call time, and the request id comes
     * from the view model; the fourth argument is always true here.
     */
    private fun submitOneTapFuelPayment(
        selectedPump: String,
        showAlertUserSelectCardlessSmartpay: Boolean = true,
        isOneTapAutoEnable: Boolean = false
    ) {
        navigationListener.startOneTapFuelPayment(
            oneTapFuelViewModel.pumpsStateFlow.value.getCurrentStationId(),
            showAlertUserSelectCardlessSmartpay,
            selectedPump,
            true,
            oneTapFuelViewModel.getRequestId(),
            isOneTapAutoEnable
        )
    }

    // Returns the physical card action to offer, or null when the card is not issued
    private fun getPhysicalCardAction(
        statusEnum: StatusEnum?,
        mesraPoints: Long,
        maxPointsToShowLinkPhysical: Int,
        isLinkPhysicalCardEnabled: Boolean
    ): String? {
        // Only an issued card gets an action. With points at or below the limit and linking
        // enabled the answer is "link", so with a limit of 100, 100 points gives "link" and 101
        // gives "activate".
        if (statusEnum != StatusEnum.ISSUED) {
            return null
        }
        if (mesraPoints <= maxPointsToShowLinkPhysical && isLinkPhysicalCardEnabled) {
            return "link"
        }
        return "activate"
    }

    private fun handleTopUp(currentWallet: Wallet) {
        // When the top-up disabled flag is on, which is off by default, an informative sheet
        // appears instead and no analytics event is logged.
        if (featureManager.isEnabled(FeatureFlag.TopUpDisabled, false)) {
            showInformativeBottomSheet(2132019222)
        } else {
            analyticManager.logEvent(
                ActionBarEvent.ButtonClicked("topup", "bottom")
            )
            navigationListener.openTopUp(currentWallet)
        }
    }

    /**
     * Replays the last cached pump state, error and fuel settings into a freshly bound one-tap
     * layout, so a view holder created after the data arrived still shows it. A null binding does
     * nothing.
     */
    private fun bindOneTapFuelLayout(binding: LayoutOneTapFuelBinding?) {
        if (binding != null) {
            setupRecyclerView(binding)
            oneTapPumpsState?.let { showOneTapPumpState(binding, it) }
            oneTapFuelCallback?.let { showOneTapFuelError(binding, it) }
            // The triple holds the settings, whether to show the toggle state, and whether a
            // subsidy applies, in the order bindFuelSettings takes them.
            fuelSettingsTriple?.let { (settings, shouldShowToggleState, hasSubsidy) ->
                bindFuelSettings(settings, shouldShowToggleState, hasSubsidy)
            }
        }
    }

    private fun navigateParkingPaymentWarning() {
        val action = NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(
            2132020519
        )

        findNavController().navigate(action)
    }

    private fun bindCoolingPeriod(coolingPeriod: CoolingPeriodDto?) {
        val coolingPeriodBanner = binding.layoutNotices.layoutCoolingPeriod
        coolingPeriodBanner.textTitle.text = getString(2132017898)
        val expiredAt = coolingPeriod?.expiredAt
        // Today's expiry shows only a time, tomorrow's uses its own text with a time, and anything
        // else shows a date. A null expiredAt falls through to the date text, but the banner is
        // hidden below in that case.
        coolingPeriodBanner.textDescription.text = if (expiredAt?.isSameDay(Date(currentTimeMillis())) == true) {
            getString(2132017899, expiredAt?.toTimeString())
        } else if (expiredAt?.isTomorrow() == true) {
            getString(2132017900, expiredAt?.toTimeString())
        } else {
            getString(2132017897, expiredAt?.toDateString())
        }
        coolingPeriodBanner.imageIcon.setImageResource(2131231882)
        // The banner stays hidden when there is no cooling period or it has already expired; the
        // texts above are still set either way.
        coolingPeriodBanner.root.visibility =
            if (coolingPeriod == null || coolingPeriod.isExpired()) View.GONE else View.VISIBLE
        // A click handler is attached only when a cooling period exists, so the hidden banner
        // never opens info for a null period.
        if (coolingPeriod != null) {
            coolingPeriodBanner.root.setOnDebouncedClickListener(800L) { showCoolingPeriodInfo(coolingPeriod) }
        }
    }

    private fun navigateStreetParkingSearch(streetParkingData: StreetParkingData) {
        val userLocation = navigationListener.getUserLocation()
        val council = streetParkingData.council
        // The path segments must stay in this order: user location JSON, street parking JSON,
        // council id, navigation type. A missing council turns into the literal text "null" in the
        // third segment.
        val deepLink = Uri.parse("exampleapp://internal_deeplink_parking_onstreet_search_parking").buildUpon().run {
            appendPath(Gson().toJson(userLocation))
            appendPath(Gson().toJson(streetParkingData))
            appendPath(council?.councilId.toString())
            appendPath(SearchParkingOnStreetFragment.StreetSearchPageNavigationType.DIRECT_NAVIGATION.toString())
            build()
        }

        findNavController().navigate(
            NavDeepLinkRequest.Builder.fromUri(deepLink).build(),
            defaultNavOptions()
        )
    }

    fun navigateToSelectPaymentMethod(
        source: PassThroughSource = PassThroughSource.HOME,
        smartpayRestrictionStatus: SmartpayRestrictionStatus? = null
    ) {
        // The listener is told first, then the payment method sheet opens with the pass-through
        // source and optional Smartpay restriction.
        navigationListener.onSelectPaymentMethod()
        findNavController().navigate(
            NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(
                passThrough = source,
                smartpayRestrictionStatus = smartpayRestrictionStatus
            )
        )
    }

    private fun hideFab() {
        fabDraggableArea.root.visibility = View.GONE
    }

    private fun hideFuelSubsidy() {
        binding.actionBarFuelSubsidy.visibility = View.GONE
        binding.viewBorderSubsidy.visibility = View.GONE
    }

    private val fabDraggableArea
        get() = binding.layoutFabDraggableArea

    private fun bindFuelSettings(
        settings: OneTapFuelSettings,
        shouldShowToggleState: Boolean,
        hasSubsidy: Boolean
    ) {
        // A full tank wraps the settings description in a formatted string; otherwise the plain
        // description is used.
        val fill = if (settings.fullTank == true) {
            getString(2132018642, settings.describe())
        } else {
            settings.describe()
        }

        // The fuel label is shown only for volume-based fills or when a fuel type is required;
        // otherwise it is empty.
        val selectedFuelToDisplay = settings.fuelTypeItem
            ?.takeIf { settings.isVolume || settings.isFuelTypeRequired }
            ?.getDisplayLabel()
            .orEmpty()

        // Branch order matters: the toggle cases win over the label case, and the placeholder is
        // used only when a label is required but empty.
        val text = if (shouldShowToggleState && settings.isSubsidy.not()) {
            getString(2132019739, fill, selectedFuelToDisplay)
        } else if (shouldShowToggleState && settings.isSubsidy) {
            getString(2132019740, fill, selectedFuelToDisplay)
        } else if (selectedFuelToDisplay.isNotEmpty()) {
            getString(2132019738, fill, selectedFuelToDisplay)
        } else if (selectedFuelToDisplay.isEmpty() && settings.isFuelTypeRequired) {
            // A fuel type is required but none is selected, so show a placeholder
            if (hasSubsidy) {
                getString(2132019748)
            } else {
                getString(2132019721)
            }
        } else {
            "$fill "
        }

        // The second argument is true in exactly the placeholder case above, so the spannable can
        // treat the missing-fuel text specially.
        val spannableContent = buildFuelDetailsSpannable(text, selectedFuelToDisplay.isEmpty() && settings.isFuelTypeRequired)
        locationCardAdapter.oneTapFuelViewHolder
            ?.binding
            ?.textFuelDetails
            ?.let {
                it.setText(spannableContent, TextView.BufferType.SPANNABLE)
                // LinkMovementMethod is needed for clickable spans in the text to react to taps;
                // the text stays unchanged when no one-tap view holder is bound.
                it.movementMethod = LinkMovementMethod.getInstance()
                it.isClickable = true
                it.isFocusable = true
            }
    }

    private fun showReceipt(receipt: TransactionHistory.EWalletTransaction2) {
        appRouter.receiptNavigator.openReceipt(receipt.data)
    }

    private val advertisingBannerPager: ViewPager2
        get() = contentCardsBinding.viewPagerAdvertisingBanner

    private fun bindPersonalisedAlroVio(personalisedAlroVioRule: PersonalisedAlroVioRule) {
        if (personalisedAlroVioRule.isLoading) {
            contentCardsBinding.layoutPersonalisedAlroVio.apply {
                visibility = View.VISIBLE
                showSkeleton()
            }
            // Three loading placeholders fill the carousel while the rule is loading.
            personalisedAlroVioAdapter.submitList(generateSequence { ViewDefaults.Loading }.take(3).toList())
        } else if (personalisedAlroVioRule.isAlroVioAvailable) {
            contentCardsBinding.layoutPersonalisedAlroVio.apply {
                visibility = View.VISIBLE
                val alroVioTitle =
                    personalisedAlroVioRule.title?.localizeMap().takeUnless { it.isNullOrEmpty() }
                alroVioTitle?.let {
                    this.title = alroVioTitle
                } ?: hideTitle()
            }
            personalisedAlroVioAdapter.submitList(personalisedAlroVioRule.alroVioList)
            contentCardsBinding.layoutPersonalisedAlroVio.showContainer()
        } else {
            contentCardsBinding.layoutPersonalisedAlroVio.visibility = View.GONE
        }
    }

    private val activityCardRecyclerView: RecyclerView
        get() = contentCardsBinding.recyclerActivityCardNba

    private fun bindMesraPoints(mesraUiState: MesraState.Loaded) {
        binding.actionBarMesra.apply {
            text = getString(2132021761, mesraUiState.loyaltyTotalBalance)
            setShowAlertIcon(mesraUiState.shouldShowAlert)
            setActionBarState(ActionBarState.SUCCESS)
        }
    }
}
