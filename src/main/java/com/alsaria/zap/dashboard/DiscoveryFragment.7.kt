package com.alsaria.zap.dashboard

import android.annotation.SuppressLint
import android.graphics.Rect
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dashboard.home.BannerState
import app.ui.ClickDebounceListener
import app.ui.DebouncedClickListener
import com.google.gson.Gson
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.analytics.events.ActionBarEvent
import com.alsaria.zap.analytics.events.ExperienceEvent
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.autoassistance.AutoAssistanceSettings
import com.alsaria.zap.dashboard.activityCard.ActivityCard
import com.alsaria.zap.dashboard.activityCard.ActivityCardNBAAdapter
import com.alsaria.zap.dashboard.nextBestAction.ItemNextBestAction
import com.alsaria.zap.dashboard.nextBestAction.NextBestActionAdapter
import com.alsaria.zap.databinding.FragmentDiscoveryBinding
import app.ui.binding.LocationCardBinding
import com.alsaria.zap.fuel.onetap.OneTapPumpAdapter
import com.alsaria.zap.fuel.onetap.OneTapPumpsState
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.fuel.purchase.getFleetZendeskTag
import com.alsaria.zap.miniapp.fromAutoAssistanceJob
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.SetelAINBA
import com.alsaria.zap.shopincar.vehicle.VehicleType
import com.alsaria.zap.ui.view.ActionBarState
import com.alsaria.zap.utils.secondaryNavOptions
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.vehicle.vehicle.SelectPrimaryVehicleBottomSheetDialogFragment
import app.dashboard.home.VehicleState
import ui.decoration.MarginItemDecoration
import app.featureflags.FeatureFlag
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreTriggerEventEnum
import my.setel.tooltip.Tooltip
import tooltips.TooltipFactory
import java.math.BigDecimal

class DiscoveryFragment :
    DiscoveryBaseFragment(),
    DashboardResultNavigator,
    SelectPrimaryVehicleBottomSheetDialogFragment.VehicleSelectionListener {

    private var tooltip: Tooltip? = null
    private val binding: FragmentDiscoveryBinding by viewBinding(FragmentDiscoveryBinding::bind)
    private var lastScrollPosition: Int? = null
    private var activityCardCount: Int? = 1
    private var firstLaunch: Boolean = true
    private lateinit var activityCardAdapter: ActivityCardNBAAdapter
    private val activityCardRecyclerView: RecyclerView
        get() = binding.listActivitiesCard
    private val advertisingBannerPager: ViewPager2
        get() = binding.advertisingBannerPager
    private lateinit var nextBestActionAdapter: NextBestActionAdapter

    val navController: NavController by lazy { findNavController() }

    private val pumpAdapter: OneTapPumpAdapter by lazy {
        OneTapPumpAdapter().apply {
            setOnPumpEnableChangeListener { pumpViewState, columnIndex, position ->
                analyticManager.trackEventModel(
                    ExperienceEvent.AppExperienceEnableUserPumpEvent(
                        pumpNumber = pumpViewState.pumpNumber,
                        pumpColumn = columnIndex,
                        pumpRow = position,
                        pumpFuelGrade = pumpViewState.nozzles.map { it.productName }.distinct().joinToString(","),
                    ),
                )
                viewModel.updatePumpState(
                    isEnabled = pumpViewState.isAvailable,
                    pump = pumpViewState.pump,
                )
            }
            setOnPumpRetryClickListener { _, _ ->
                oneTapFuelViewModel.loadPumps((oneTapFuelViewModel.pumpsState.value as? OneTapPumpsState)?.currentStationId, true)
            }
        }
    }
    private val oneTapFuelViewModel: OneTapFuelViewModel by activityViewModels()
    private var oneTapFuelCallback: OneTapFuelStatus? = null
    private var outageActionBarState = BannerState.ActionBar()
    /**
     * Layout-driven analytics and the auto-opened on-street parking setup; see registerG and
     * unregisterG for its lifetime.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Fires on every layout pass, but only while no scroll position has been recorded and the
        // pump pager is fully on screen, so these page-view events are tied to the first full view
        // rather than to each relayout.
        if (lastScrollPosition == null && isPumpListFullyVisible()) {
            analyticManager.trackEventModel(
                ExperienceEvent.NBAActivityCardPageView(
                    activityCardCount,
                ),
            )
            // Pending-transaction page views are only tracked while the payment transactions are
            // not yet displayed.
            if (viewModel.isPaymentTransactionsDisplayed.not()) {
                analyticManager.trackEventModel(
                    ExperienceEvent.NBAPendingTransactionsPageView(
                        pendingTransactionsCount = viewModel.pendingPaymentTransactionsCount,
                    ),
                )
            }
            viewModel.lastPendingPaymentTransactionId?.let { lastPendingPaymentTransactionId ->
                analyticManager.trackEventModel(ExperienceEvent.PaymentStatusPageView(lastPendingPaymentTransactionId))
            }
            // autoShow marks this as opened by layout rather than by a tap, unlike the call from
            // the parking activity card.
            openParkingOnStreetSetupPage(autoShow = true)
        }
    }

    /** Resets the auto carousel timer when the user touches the carousel,
     * including releasing or cancelling the touch.
     * */
    @SuppressLint("ClickableViewAccessibility")
    private var carouselOnTouchListener: View.OnTouchListener =
        View.OnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                // reset the timer either when user touches the view
                MotionEvent.ACTION_DOWN,
                // reset the timer when user releases the touch
                MotionEvent.ACTION_UP,
                // reset the timer in case our touch event is cancelled
                MotionEvent.ACTION_CANCEL,
                -> {
                    // Every touch, release or cancel restarts the auto-scroll countdown so the
                    // carousel does not advance under the user's finger.
                    pumpAdapter.resetAutoCarousel()
                }
            }
            // we return false so that the event flow will continue...!
            false
        }

    private var pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The pump pager position can exceed the item count (auto-carousel), so modulo maps it
            // back onto a tab; the guard avoids division by zero when no pumps are loaded.
            if (pumpAdapter.itemCount > 0) {
                binding.dashboardTabLayout.setCurrentTab(
                    position % pumpAdapter.itemCount,
                    false,
                )
            }
        }
    }

    private fun updateVehicleActionBar(uiState: VehicleState.Success) {
        val vehicle = uiState.primaryVehicle
        val actionBar = binding.actionFourth
        var isAddNewVehicle = false

        if (vehicle == null) {
            actionBar.icon = VehicleType.CAR.getDefaultLogo(requireContext(), 2131101061)
            actionBar.text = getString(R.string.primary_vehicle_empty_title)
            actionBar.action =
                getString(if (!uiState.vehicleList.isNullOrEmpty()) R.string.add_vehicle else R.string.add_first_vehicle)
            actionBar.showChevronIcon = false
            isAddNewVehicle = true
        } else {
            if (vehicle.vehicleBrandLogo != null) {
                actionBar.loadIconImage(vehicle.vehicleBrandLogo)
            } else {
                val vehicleType = VehicleType.fromString(vehicle.vehicleType) ?: VehicleType.CAR
                actionBar.icon = vehicleType.getDefaultLogo(requireContext(), 2131101061)
            }
            actionBar.text = uiState.truncatedVehicleNumber ?: ""
            actionBar.action = getString(R.string.brs_vehicle_change)
            actionBar.showChevronIcon = true
        }
        actionBar.actionBarState = ActionBarState.SUCCESS

        actionBar.setOnLayoutClickListener {
            analyticManager.trackEventModel(
                ActionBarEvent.ActionBarVehicleSwitcherClick(
                    if (isAddNewVehicle && !uiState.vehicleList.isNullOrEmpty()) "select" else if (isAddNewVehicle) "add" else "change",
                ),
            )
            viewModel.showVehicleSelectOrAddVehicle()
        }
    }

    private fun showVehicleTooltip(anchorView: View, tooltipContent: SetelAINBA.TooltipContent) {
        val screenWidth = activityCardRecyclerView.width
        // Aligns the tooltip to the end when the anchor's right edge sits within half the list's
        // end padding of the list width, i.e. the card is the last visible one. Example: width
        // 1080, padding 40, anchor right 1065 gives 15 < 20, so align end.
        val isAlignEnd = screenWidth - anchorView.right < activityCardRecyclerView.paddingRight / 2
        val visibleRect = Rect()
        val viewIsVisible = anchorView.getGlobalVisibleRect(visibleRect)
        // never show if the view is not fully visible
        if (viewIsVisible && visibleRect.width() >= anchorView.width && visibleRect.height() >= anchorView.height) {
            val url = tooltipContent.actionUrl
            // Reuses a tooltip that is already showing by swapping its text and CTA in place and
            // moving it to the new anchor, instead of stacking a second tooltip.
            if (tooltip?.isShowing() == true) {
                tooltip?.let { tooltip ->
                    val view = tooltip.getContentView()
                    view.findViewById<TextView?>(R.id.description)?.text =
                        localize(tooltipContent.description)
                    view.findViewById<TextView?>(R.id.cta)?.let {
                        it.text = localize(tooltipContent.ctaText)
                        it.setOnClickListener(
                            ClickDebounceListener(800L) {
                                openMiniApp(url)
                                tooltip.dismiss()
                            },
                        )
                    }
                    tooltip.update(anchorView, yOffset = -15)
                }
            } else {
                val tooltip = TooltipFactory.create(
                    context = requireContext(),
                    lifecycleOwner = this,
                    description = localize(tooltipContent.description) ?: "",
                    ctaTitle = localize(tooltipContent.ctaText) ?: "",
                    screenAlpha = if (isAlignEnd) 0.2f else 0.5f,
                    padding = 20,
                    onCtaClick = { shownTooltip ->
                        openMiniApp(url)
                        shownTooltip.dismiss()
                    },
                )
                // The adapter's tooltip flag is set on every successful show below and cleared
                // only here, so each show path must end with a tooltip that will eventually be
                // dismissed.
                tooltip.setOnDismissListener {
                    // clear the flag when the tooltip is dismissed
                    activityCardAdapter.setTooltipShowing(false)
                }
                tooltip.show(
                    anchorView,
                    yOffset = -15,
                )
                this.tooltip = tooltip
            }
            activityCardAdapter.setTooltipShowing(true)
        }
    }

    /**
     * True only when the pager's visible local rect is as tall as the pager itself, so a partly
     * scrolled-off pager counts as not visible.
     */
    private fun isPumpListFullyVisible(): Boolean {
        val pumpListRect = Rect()
        val pumpListHeight = advertisingBannerPager.height
        val viewIsVisible = advertisingBannerPager.getLocalVisibleRect(pumpListRect)
        return viewIsVisible && pumpListRect.height() >= pumpListHeight
    }

    private fun registerG() {
        binding.scrollViewDiscovery.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Removes the listener from the pager's tree observer while registration used the scroll
     * view's; both views share one window, so the observer is normally the same object, but if it
     * is not the listener stays registered.
     */
    fun unregisterG() {
        advertisingBannerPager.viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListener,
        )
    }

    private fun onNextBestActionClicked(item: ItemNextBestAction.NextBestAction) {
        analyticManager.logCardClick(item.cardId)
        item.actionUrl?.takeUnless { it.isBlank() }?.let { url ->
            navigationListener.homeNavigationListener.showDeeplinkPageOrWebView(url, openNewPage = true)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showAPK(apkNumber: String?) {
        binding.fuelBanner.run {
            root.isVisible = !apkNumber.isDefaultApk()
            txtApk.text = apkNumber
        }

        HomeScreenBinder.setApkIcon(requireContext(), binding.fuelBanner.ivApkIcon, apkNumber)
    }

    /**
     * Defaults to the binding of the location card currently bound in locationCardAdapter; a null
     * binding is a no-op.
     */
    private fun setupRecyclerView(
        binding: LocationCardBinding? = locationCardAdapter.currentViewHolder?.binding,
    ) {
        binding?.let {
            // The view tag marks a card root already wired up, so rebinding the same view does not
            // add a second scroll listener or reset the adapter.
            if (it.root.getTag(R.id.setup_recycler_view) != true) {
                it.root.setTag(R.id.setup_recycler_view, true)

                val rc = it.list

                // Disable item animations
                rc.itemAnimator = null
                // Guards against stacking margin decorations, which would add the margin twice.
                if (rc.itemDecorationCount == 0) {
                    rc.addItemDecoration(MarginItemDecoration())
                }
                rc.adapter = pumpAdapter
                rc.addOnScrollListener(RecyclerScrollListener())

                it.button.setOnDebouncedClickListener {
                    oneTapFuelViewModel.loadPumps(oneTapFuelViewModel.pumpsState.value.currentStationId, true)
                }
            }
        }
    }

    private fun showInfoAlert() {
        AlertBottomSheetDialogFragment.newAlertInstance(
            getString(R.string.be_attuned_with_schedule_title),
            getString(R.string.be_attuned_with_schedule_message),
        ).show(childFragmentManager, null)
    }

    private fun onActivityCardClick(activityCard: ActivityCard, cardPosition: Int?) {
        analyticManager.trackEventModel(
            ExperienceEvent.NBAActivityCardClick(
                activityCard.type,
                activityCard.card,
                activityCardCount,
                lastScrollPosition,
                cardPosition,
            ),
        )
        when (activityCard) {
            is ActivityCard.PendingPaymentCard -> viewModel.handlePaymentTransaction(pendingPaymentTransaction = activityCard.pendingPaymentTransaction!!)

            is ActivityCard.EVChargingCard -> navigationListener.homeNavigationListener.showEvChargingSession(
                activityCard.id,
            )

            is ActivityCard.OnStreetParkingCard -> {
                if (activityCard.isProcessing) {
                    viewModel.extendParkingSession()
                } else {
                    // A single session is extended in place with its remaining duration; with none
                    // or several sessions the user picks in the setup page.
                    if (activityCard.sessionsCount == 1) {
                        viewModel.updateParkingDuration(
                            activityCard.durationRemain?.toBigDecimal(),
                        )
                    } else {
                        openParkingOnStreetSetupPage()
                    }
                }
            }

            is ActivityCard.OffStreetParking -> {
                // The placeholder is filled with "false" so the compliance page does not auto-show
                // the disrupted-lane sheet when opened from this card.
                val complianceUrl = getString(R.string.deeplink_ticket_compliance).replace(
                    "{autoShowDisruptedLaneBottomSheet}",
                    false.toString(),
                )
                navController.navigate(
                    request = NavDeepLinkRequest.Builder.fromUri(
                        Uri.parse(complianceUrl),
                    ).build(),
                    navOptions = secondaryNavOptions(),
                )
            }

            is ActivityCard.AutoAssistanceCard -> {
                // Does nothing when the entry-point flag is missing or cannot be parsed into
                // AutoAssistanceSettings, or when no argument can be built for the job.
                featureManager.getJsonFlag(
                    FeatureFlag.APP_AUTO_ASSISTANCE_DISPLAY_ENTRY_POINT,
                    clazz = AutoAssistanceSettings::class.java,
                )?.let { entryPointSetting ->
                    fromAutoAssistanceJob(entryPointSetting, appLanguage, activityCard.job)?.let {
                        openMiniApp(argument = it)
                    }
                }
            }

            is ActivityCard.Deliver2MeCard -> {
                // Cleared before navigating even when there is no current order, so firstLaunch
                // stays false afterwards.
                firstLaunch = false
                viewModel.currentOrder?.let {
                    findNavController().navigate(
                        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(
                            Gson().toJson(it),
                        ),
                    )
                }
            }

            is ActivityCard.TopupProcessingCard ->
                navigationListener.homeNavigationListener.showTopupDialog(BigDecimal.ZERO)

            is ActivityCard.DuitNowProcessingCard ->
                viewModel.checkMultipleVehicles()

            is ActivityCard.AutoCareUpcomingBookingsCard -> {
                // A booking id is passed only when there is exactly one booking; otherwise the
                // deep link is built with null so no single booking is targeted.
                val bookingId = if (activityCard.totalBookings == 1) {
                    activityCard.earliestBooking?.id
                } else {
                    null
                }
                navigationListener.homeNavigationListener.showDeeplinkPageOrWebView(
                    url = buildCarServiceDeepLink(bookingId),
                    openNewPage = true,
                )
            }

            is ActivityCard.NextBestActionCard.ContentCard2 ->
                activityCard.actionUrl?.takeUnless { it.isBlank() }?.let { url ->
                    navigationListener.homeNavigationListener.showDeeplinkPageOrWebView(
                        url = url,
                        openNewPage = true,
                    )
                }

            else -> Unit
        }
    }

    private fun openShopInCarStores(availableStores: List<Store>) {
        analyticManager.trackEventModel(
            StoreEvent.StoreListEntryClick(
                viewModel.selectedStation?.id ?: "",
                availableStores.size,
            ),
        )
        findNavController().navigate(
            NavGraphHomeDirections.actionGlobalDeliver2me(
                availableStores.size > 1,
                StoreTriggerEventEnum.SHOP_ONLY,
                true,
            ),
        )
    }

    @SuppressLint("SetTextI18n")
    private fun onTopUpBalanceChanged(balance: BigDecimal?) {
        val balanceText = balance?.formatted().orEmpty()
        binding.topUpBanner.topUpTextBalance.text = balanceText
        binding.actionSecond.text = balanceText
        showTopUpIcon()
    }

    @SuppressLint("SetTextI18n")
    private fun onInjectionBalanceChanged(injectionBalance: BigDecimal?) {
        // Always prefixed with "+", so a null balance shows just "+".
        val balanceText = "+${injectionBalance?.formatted().orEmpty()}"
        binding.actionThird.text = balanceText
        showSMBIcon()
    }

    private fun onPointsBalanceChanged(points: BigDecimal?) {
        binding.actionFirst.text = points?.formatted().orEmpty()
    }

    private fun showTopUpIcon() {
        val actionBar = binding.actionSecond
        actionBar.icon = getDrawable(R.drawable.ic_wallet)
        actionBar.actionBarState = ActionBarState.SUCCESS
    }

    private fun showSMBIcon() {
        val actionBar = binding.actionThird
        actionBar.icon = getDrawable(R.drawable.ic_smb)
        actionBar.actionBarState = ActionBarState.SUCCESS
    }

    fun navigateTo(nextDirections: NavDirections?) {
        nextDirections?.let {
            findNavController().navigate(nextDirections)
        }
    }

    private fun onWidgetAction(widgetAction: WidgetAction?) {
        when (widgetAction) {
            is WidgetAction.PaymentTransaction ->
                viewModel.handlePaymentTransaction(widgetAction.pendingPaymentTransaction)

            is WidgetAction.NavigateDirection ->
                navigateTo(widgetAction.nextDirection)

            is WidgetAction.SelectVehicle ->
                viewModel.showVehicleSelectOrAddVehicle()

            null -> Unit
        }
    }

    override fun onPumpRetryClicked() {
        oneTapFuelViewModel.loadPumps(
            oneTapFuelViewModel.pumpsState.value.currentStationId,
            refreshLocation = true,
        )
        // After retrying the pump load, the vehicle prompt is also re-triggered with no argument.
        viewModel.showVehicleSelectOrAddVehicle(null)
    }

    @SuppressLint("SetTextI18n")
    private fun onOneTapFuelStatusChanged(oneTapFuelStatus: OneTapFuelStatus?) {
        oneTapFuelCallback = oneTapFuelStatus
        // An empty or null message counts as no error; the stored status is reused by
        // onOfflinePumpUpdated.
        val hasError = oneTapFuelStatus?.message?.isNotEmpty() == true
        if (hasError) {
            binding.layoutLocationSelector.root.visibility = View.VISIBLE
            binding.advertisingBannerPager.visibility = View.GONE
            binding.dashboardTabLayout.isVisible = false
            binding.txtError.visibility = View.VISIBLE
            binding.txtError.text = oneTapFuelStatus?.message?.localize()

            val iconRes = oneTapFuelStatus?.getIconResource()
            binding.iconError.visibility = if (iconRes != null) {
                binding.iconError.setImageResource(iconRes)
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            binding.advertisingBannerPager.visibility = View.VISIBLE
            binding.dashboardTabLayout.isVisible = true
            binding.layoutLocationSelector.root.visibility = View.GONE
            binding.txtError.visibility = View.GONE
            binding.iconError.visibility = View.GONE
            // The location selector retry button stays disabled while there is no error;
            // onOfflinePumpUpdated re-enables it.
            binding.layoutLocationSelector.button.isEnabled = false
        }
    }

    private fun onOfflinePumpUpdated(isOffline: Boolean) {
        analyticManager.trackEventModel(
            StoreEvent.StorePreviewUserOfflinePumpEvent(
                storeId = viewModel.selectedStation?.id,
                storeName = viewModel.selectedStation?.brand,
                offlinePumps = viewModel.pumps.filter { !it.isAvailable }.joinToString { it.pumpNumber },
                offlineMode = viewModel.isOfflinePump.value,
            ),
        )
        if (isOffline) {
            binding.layoutLocationSelector.apply {
                // These two defaults are overwritten right below by the same fallbacks, so the
                // visible result comes from the feedback text and image.
                txtError.setText(R.string.txt_pumps_offline)
                iconError.setImageResource(R.drawable.ic_pumps_offline)
                txtError.setText(
                    viewModel.feedbackCommunicationMessage
                        ?: getText(R.string.txt_pumps_offline),
                )
                iconError.setImageResource(
                    viewModel.feedbackImage
                        ?: R.drawable.ic_pumps_offline,
                )
                txtError.visibility = View.VISIBLE
                iconError.visibility = View.VISIBLE
                layoutLoading.visibility = View.GONE
                layoutError.visibility = View.VISIBLE
                button.visibility = View.VISIBLE
                button.isEnabled = true
                root.isVisible = true
                binding.advertisingBannerPager.isVisible = false
                binding.dashboardTabLayout.isVisible = false
            }
        } else {
            // Visibility falls back to the last one-tap status: with no stored status both the
            // selector and the pager are hidden, since both comparisons are false for null.
            binding.apply {
                layoutLocationSelector.root.isVisible =
                    oneTapFuelCallback?.message?.isNotEmpty() == true
                advertisingBannerPager.isVisible =
                    oneTapFuelCallback?.message?.isNotEmpty() == false
                dashboardTabLayout.isVisible =
                    oneTapFuelCallback?.message?.isNotEmpty() == false
            }
        }
    }

    private fun showSmartpayRestriction(restrictionStatus: SmartpayRestrictionStatus) {
        val zdTag = restrictionStatus.getFleetZendeskTag()
        when (restrictionStatus) {
            is SmartpayRestrictionStatus.CardExpiryMismatch ->
                showAlertDialog(
                    title = getString(R.string.smartpay_restriction_update_card_info_title),
                    message = getString(R.string.smartpay_restriction_update_card_info_message),
                    zdTag = zdTag,
                    smartpayRestrictionStatus = restrictionStatus,
                )

            is SmartpayRestrictionStatus.TooManyPinAttempted ->
                showAlertDialog(
                    title = getString(R.string.smartpay_restriction_too_many_attempts_title),
                    message = getString(R.string.smartpay_restriction_too_many_attempts_message),
                    zdTag = zdTag,
                    smartpayRestrictionStatus = restrictionStatus,
                )

            is SmartpayRestrictionStatus.CardBadStsWithReason ->
                showAlertDialog(
                    title = getString(R.string.smartpay_restriction_card_cancelled_title),
                    message = getString(R.string.smartpay_restriction_card_cancelled_message),
                    zdTag = zdTag,
                    smartpayRestrictionStatus = restrictionStatus,
                )

            is SmartpayRestrictionStatus.ExceededCardDailyLimit ->
                showAlertDialog(
                    title = getString(R.string.smartpay_restriction_daily_limit_exceeded_title),
                    message = getString(R.string.smartpay_restriction_daily_limit_exceeded_message),
                    zdTag = zdTag,
                    smartpayRestrictionStatus = restrictionStatus,
                )

            is SmartpayRestrictionStatus.ExceededCardMonthlyLimit ->
                showAlertDialog(
                    title = getString(R.string.smartpay_restriction_monthly_limit_exceeded_title),
                    message = getString(R.string.smartpay_restriction_monthly_limit_exceeded_message),
                    zdTag = zdTag,
                    smartpayRestrictionStatus = restrictionStatus,
                )

            is SmartpayRestrictionStatus.TidNotFoundStsInactive ->
                showAlertDialog(
                    title = getString(R.string.smartpay_restriction_configuration_title),
                    message = getString(R.string.smartpay_restriction_configuration_message),
                    zdTag = zdTag,
                    smartpayRestrictionStatus = restrictionStatus,
                )

            is SmartpayRestrictionStatus.CardHasExpired ->
                showAlertDialog(
                    title = getString(R.string.smartpay_restriction_card_expired_title),
                    message = getString(R.string.smartpay_restriction_card_expired_message),
                    zdTag = zdTag,
                    smartpayRestrictionStatus = restrictionStatus,
                )

            // Insufficient balance shows a bottom sheet carrying the status in its custom data,
            // and its dismiss button reports under the change-payment-method request key for a
            // result listener to act on.
            SmartpayRestrictionStatus.InsufficientBalance,
            -> {
                AlertBottomSheetDialogFragment.newAlertInstance(
                    title = getString(R.string.payment_failed_title),
                    message = getString(R.string.smartpay_restriction_wallet_balance_message),
                ).withHeaderType(HeaderType.CloseButton)
                    .withCustomData(
                        bundleOf(
                            "bundle_key_smartpay_restriction_status" to restrictionStatus,
                        ),
                    )
                    .withNegativeButton(
                        buttonText = getString(R.string.de_dismiss),
                        resultRequestKey = "request_key_show_change_payment_method",
                    )
                    .show(childFragmentManager, "AlertBottomSheetDialogFragment")
            }

            else -> {
                // no-op
            }
        }
    }

    override fun onRequestRefresh() {
        viewModel.startPromoTimer()
    }

    override fun showError(errorMessage: MultilingualText?) {
        // A null message falls back to the generic error string.
        if (errorMessage == null) {
            showErrorResource(R.string.error_something_went_wrong)
        } else {
            showErrorMessage(localize(errorMessage))
        }
    }

    protected class RecyclerScrollListener : RecyclerView.OnScrollListener()

    companion object {
        fun newInstance() = DiscoveryFragment()
    }
}
