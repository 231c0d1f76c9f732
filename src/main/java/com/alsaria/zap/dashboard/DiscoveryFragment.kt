/*
 * Runs the discovery dashboard. It draws the fuel, parking, wallet, vehicle, banner and
 * activity-card sections from view-model flows, and it turns taps and dialog results into
 * view-model calls or navigation. observeFlows collects flows from the inherited viewModel, the
 * activity-scoped HomeViewModel and a fragment-scoped OneTapFuelViewModel; each collector draws
 * one section or opens one sheet or destination. Dialogs built here carry string request keys, and
 * onCreate registers listeners for those same keys, so a button's key and its listener's key must
 * stay identical. One-tap fuel state is cached in fields such as oneTapPumpsState and
 * oneTapFuelCallback, so the location card can be redrawn from the last values whenever its view
 * holder binds later, and onPause removes, cancels and saves what onResume set up.
 */
package com.alsaria.zap.dashboard

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.dashboard.activityCard.ActivityCardNBAAdapter
import com.alsaria.zap.dashboard.advertisingBanner.AdvertisingBannerAdapter
import com.alsaria.zap.dashboard.advertisingBanner.AdvertisingBannerRule
import com.alsaria.zap.dashboard.nextBestAction.NextBestActionAdapter
import com.alsaria.zap.dashboard.alrovio.PersonalisedAlroVioAdapter
import com.alsaria.zap.fuel.onetap.OneTapFuelStatus
import com.alsaria.zap.fuel.onetap.OneTapFuelViewModel
import com.alsaria.zap.fuel.onetap.OneTapPumpAdapter
import com.alsaria.zap.fuel.onetap.OneTapPumpsState
import com.alsaria.zap.fuel.preauth.PreAuthDisclaimerBottomSheetFragment
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.Restriction
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.fuel.purchase.select.CardlessSmartpayFuelTypeSupportedBottomSheetDialogFragment
import com.alsaria.zap.fuel.purchase.select.InsufficientBalanceCardlessSmartpayBottomSheetFragment
import com.alsaria.zap.home.HomeViewModel
import com.alsaria.zap.home.RemindDunningBottomSheetDialogFragment
import com.alsaria.zap.ui.view.ActionBarState
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.vehicle.vehicle.SelectPrimaryVehicleBottomSheetDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.PurchaseDetails
import my.setel.tooltip.Tooltip
import java.math.BigDecimal
import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.color.MaterialColors
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.events.ExperienceEvent
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.ewallet.ExceedPurchaseLimitBottomSheetDialogFragment
import com.alsaria.zap.fuel.onetap.OneTapFuelValidationResult
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownBottomSheetFragment
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.miniapp.fromFuelSubsidySettings
import com.alsaria.zap.model.FuelSubsidySettings
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.setOnDebouncedClickListener
import app.featureflags.FeatureFlag
import app.dashboard.home.BannerState
import app.dashboard.home.FloatingActionButtonContent
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import payqr.PurchaseLimit
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceBottomSheetFragment
import com.alsaria.zap.fuel.fulltanklimit.FullTankTopupOption
import com.alsaria.zap.fuel.purchase.select.FuelInsufficientBalanceDialogFragment
import com.alsaria.zap.fuel.purchase.select.SelectFuelTypeFragment
import com.alsaria.zap.model.launchdarkly.TopupFeeBreakdown
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import com.alsaria.zap.payments.topup.TopupPresetAmount
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.toTopupInput
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.utils.mapWhere
import com.alsaria.zap.utils.ui.SnackbarType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.StreetParkingData
import app.ui.showSnackbar
import kotlin.time.Duration.Companion.seconds
import android.graphics.Rect
import androidx.core.content.ContextCompat
import com.alsaria.zap.analytics.events.ActionBarEvent
import com.alsaria.zap.cafemesra.storelisting.advertisingbanner.AutoAdvanceTimer
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.onetap.OneTapAutoEnableConfirmationBottomSheetFragment
import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.utils.tryNavigate
import app.ui.showSnackbarOnView
import extensions.launchWhenResumed
import repository.MaintenanceState
import app.model.getWalletDisplayName
import app.model.Account
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.navigation.NavDeepLinkRequest
import com.google.gson.Gson
import com.alsaria.zap.Constants
import com.alsaria.zap.dashboard.activityCard.ActivityCard
import com.alsaria.zap.dashboard.alrovio.AlroVioState
import com.alsaria.zap.fuel.purchase.getRestrictionTitleRes
import com.alsaria.zap.model.launchdarkly.MesraLinkingBannerSettings
import com.alsaria.zap.parking.onstreet.paymentsuccess.ParkingOnStreetPaymentSuccessFragment
import com.alsaria.zap.payments.dialog.PaymentMethodStateDialogFragment
import com.alsaria.zap.utils.CustomTabsHelper
import app.ui.binding.LocationCardBinding
import ui.startPulseAnimation
import my.setel.client.model.loyalty.StatusEnum
import my.setel.client.model.parking.streetparking.DisplayedDuration
import my.setel.client.model.stations.PumpDto
import app.dashboard.home.ActivityCardNBARule
import androidx.activity.result.ActivityResult
import com.alsaria.zap.dashboard.nextBestAction.ItemNextBestAction
import com.alsaria.zap.dashboard.alrovio.PersonalisedAlroVioRule
import com.alsaria.zap.fuel.purchase.getDisplayLabel
import com.alsaria.zap.model.experience.toItemNextBestActionList
import com.alsaria.zap.parking.onstreet.searchlocation.SearchParkingOnStreetFragment
import com.alsaria.zap.payments.history.ReceiptDestination
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.dashboard.locationCard.LocationCard
import com.alsaria.zap.model.toStationRow
import androidx.recyclerview.widget.LinearLayoutManager
import app.blacklist.util.hasExpired
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.formatWithThousandsSeparator
import payqr.toPurchaseLimitType
import com.alsaria.zap.utils.defaultNavOptions
import com.alsaria.zap.utils.DateUtils2
import app.model.OneTapFuelSettings
import java.util.Date
import my.setel.client.model.blacklist.CoolingPeriodDto
import uistate.MesraState
import app.dashboard.home.MultiNBARule
import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.ui.ClickDebounceListener
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.autoassistance.AutoAssistanceSettings
import com.alsaria.zap.databinding.FragmentDiscoveryBinding
import com.alsaria.zap.fuel.purchase.getFleetZendeskTag
import com.alsaria.zap.miniapp.fromAutoAssistanceJob
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.SetelAINBA
import com.alsaria.zap.shopincar.vehicle.VehicleType
import com.alsaria.zap.utils.secondaryNavOptions
import app.dashboard.home.VehicleState
import ui.decoration.MarginItemDecoration
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreTriggerEventEnum
import tooltips.TooltipFactory
import android.view.LayoutInflater
import androidx.lifecycle.flowWithLifecycle
import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceSettings
import com.alsaria.zap.data.repo.EvChargingRepoImpl
import com.alsaria.zap.data.repo.EvChargingRepoImpl.Companion.toEvChargingStatus
import com.alsaria.zap.databinding.AdvertisingBannerViewBinding
import com.alsaria.zap.home.PaymentOutcome
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import com.alsaria.zap.payments.RestrictedPaymentErrorFragment
import com.alsaria.zap.payments.addgiftcard.AddGiftCardFragment
import com.alsaria.zap.payments.dialog.PendingTopupDialogFragment
import com.alsaria.zap.payments.history.PaymentHistoryFragment
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment
import com.alsaria.zap.ui.dialog.SlideToActBottomSheetDialogFragment
import com.alsaria.zap.utils.collectIn
import com.alsaria.zap.utils.formatCurrencyDecimal
import dashboardstate.NearbyStationState
import com.alsaria.zap.dashboard.WalletsUiState
import app.evcharging.EvChargingStatus
import dev.chrisbanes.insetter.applyInsetter
import extensions.launchInView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.annotation.StringRes
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import app.navigation.NavigationView
import app.ui.sheets.setDialogResultListener
import com.alsaria.zap.cafemesra.selectstore.SelectFnbStoreBottomSheetFragment
import com.alsaria.zap.cafemesra.storelisting.StoreListState
import com.alsaria.zap.dashboard.merchandise.ItemMerchandise
import com.alsaria.zap.dashboard.miniapp.MiniAppListItem
import com.alsaria.zap.dashboard.model.PlaceRow
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.miniapp.fromDashboardMiniApp
import com.alsaria.zap.miniapp.fromMerchandiseItem
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings
import com.alsaria.zap.search.PlaceScreenInitialInfo
import com.alsaria.zap.search.ViewMode
import io.github.hyuwah.draggableviewlib.DraggableView
import ui.decoration.DividerItemDecoration
import com.alsaria.zap.parking.onstreet.UiText

/**
 * Implements DashboardResultNavigator and the vehicle picker's listener. The override methods near
 * the end, such as selectStation, navigateToFuelPurchase, showStreetParking and onVehicleSelected,
 * are the entry points those callers use, and most of them pass straight on to a view model.
 */
class DiscoveryFragment :
    DiscoveryBaseFragment(),
    DashboardResultNavigator,
    SelectPrimaryVehicleBottomSheetDialogFragment.VehicleSelectionListener {
    /**
     * Binds the fragment's already inflated view through FragmentDiscoveryBinding.bind. This
     * property, and every getter built on it (contentCardsBinding, fabDraggableArea,
     * advertisingBannerPager), can only be read while that view exists.
     */
    private val binding by viewBinding(FragmentDiscoveryBinding::bind)

    /**
     * activityViewModels scopes this model to the host activity. It is therefore the same
     * HomeViewModel instance that homeViewModel below resolves to, and the same one that other
     * fragments of that activity share.
     */
    private val discoveryViewModel: HomeViewModel by activityViewModels()

    /**
     * Built at construction time with a method reference, before any view exists.
     * setupRecyclerViews attaches it to the next-best-action list, and bindNextBestActionRule
     * fills it with loading placeholders or with campaign items.
     */
    private val nextBestActionAdapter: NextBestActionAdapter = NextBestActionAdapter(
        this::onNextBestActionClicked
    )

    /**
     * Each banner tap reaches onAdvertisingBannerClicked, which records the click and opens the
     * banner's action URL when it has one. bindAdvertisingBanner submits the list, and setupPager
     * installs this adapter on the pager.
     */
    private val advertisingBannerAdapter = AdvertisingBannerAdapter(this::onAdvertisingBannerClicked)

    /**
     * Returns the same AutoAdvanceTimer as bannerAutoScroll. Lazy is needed here: bannerAutoScroll
     * is declared further down the class, so reading it while the fragment is being constructed
     * would find it not yet initialised. By the first access (onResume, onPause or a page
     * callback) it exists.
     */
    private val advertisingBannerCollector by lazy {
        bannerAutoScroll.value
    }

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is created. The result goes to the ActivityResult overload
     * of onLinkTrustedDeviceResult, which refreshes the cards only on RESULT_OK.
     */
    private val paymentMethodActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onLinkTrustedDeviceResult(result = it) }

    /**
     * A card tap goes to onActivityCardClick, which tracks the click and then dispatches on the
     * card type. The adapter's AI prompt click goes to showVehicleTooltip with the anchor view and
     * the tooltip content.
     */
    private val activityCardAdapter: ActivityCardNBAAdapter = ActivityCardNBAAdapter(
        onActivityCardClick = ::onActivityCardClick,
        onSetelAICatClick = ::showVehicleTooltip
    )

    /**
     * Number of activity cards, not counting Deliver2Me ones. onActivityCardChanged sets it and
     * updateActivityCardNba sets it again. The value is sent in NBAActivityCardPageView and
     * NBAActivityCardClick events.
     */
    private var activityCardCount: Int? = 0

    private var scrollYPosition: Int? = 0

    private var isFirstLaunch: Boolean = true

    /**
     * Attached to the next-best-action list through scrollListener. On every scroll event of that
     * list it refreshes lastScrollPosition from the activity card list's layout manager.
     */
    private val tabBarRecyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            launchNextBestActionTracking()
        }
    }

    /**
     * Calls scrollBannerIfVisible on each layout pass it hears. That method starts auto-scroll
     * only when the whole pager is on screen.
     */
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        scrollBannerIfVisible()
    }

    /**
     * Last pumps state received from pumpsUiState. The location card's view holder can be created
     * after the state arrives, so bindOneTapFuelLayout and updateOneTapUi replay this cached value
     * when the card binds.
     */
    private var oneTapPumpsState: OneTapPumpsState? = null

    private var oneTapFuelStatus: OneTapFuelStatus? = null

    private var pendingPurchase: Triple<PurchaseDetails, Boolean, Boolean>? = null

    /**
     * Station id last chosen. onSelectedStationChanged writes it on every station emission;
     * onSelectedOneTapStation writes it only when the station is flagged as selected.
     */
    private var selectedStationId: String? = null

    /**
     * The single tooltip this screen keeps. While it is showing, showVehicleTooltip updates it in
     * place instead of creating another. updateActivityCardNba dismisses it when the rule no
     * longer enables the AI prompt.
     */
    private var tooltip: Tooltip? = null

    /**
     * setupPager registers this callback on the banner pager. It keeps auto-advance from fighting
     * a manual swipe, and it keeps the dot indicator in step with the page.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // Dragging cancels the timer so it cannot jump pages under the user's finger.
                // Returning to idle calls start with true, the same argument onResume passes.
                ViewPager2.SCROLL_STATE_IDLE -> advertisingBannerCollector.start(true)
                ViewPager2.SCROLL_STATE_DRAGGING -> advertisingBannerCollector.cancel()
            }
        }

        override fun onPageSelected(position: Int) {
            // The dot indicator follows every selected page, whether the change came from a swipe
            // or from the timer.
            contentCardsBinding.tabIndicator.setSelectedPosition(position)
            // After each page change the timer's start is called again with its default argument.
            advertisingBannerCollector.start()
            // The position is saved here only while one-tap fuel is enabled; onPause saves the
            // current item in every case.
            if (isOneTapEligible) applyPosition(position)
        }
    }

    /**
     * Number of banners in the last bound rule, or 0 when its contents are null. bannerAutoScroll
     * wraps at bannerCount - 1, so this value has to be current before the timer next advances.
     */
    private var bannerCount: Int = 0

    /**
     * Holds the impression-tracking loop started by the last bindAdvertisingBanner call, so the
     * next call can cancel it before starting its own.
     */
    private var advertisingBannerJob: Job? = null

    /**
     * onPinInputResult reports both success and failure from this launcher. pinInputLauncher,
     * further down, reports only successes.
     */
    private val pinInputResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onPinInputResult(it) }

    /**
     * Both arguments are ignored. Any result under this listener opens the payment method sheet
     * with the HOME source, through navigateToPaymentMethods and navigateToSelectPaymentMethod.
     */
    private fun onChangePaymentMethodResult(requestKey: String, result: Bundle) {
        navigateToPaymentMethods(null)
    }

    /**
     * Shows or hides the banner block for a rule. It submits the rule's contents, sizes the
     * indicator, and restarts impression tracking for each RESUMED period of the view.
     */
    private fun bindAdvertisingBanner(advertisingBannerRule: AdvertisingBannerRule) = with(contentCardsBinding) {
        // With nothing visible, the block is hidden and the method returns before bannerCount, the
        // adapter or advertisingBannerJob are touched.
        if (!advertisingBannerRule.hasVisibleContents()) {
            layoutAdvertisingSpace.visibility = View.GONE
            return@with
        } else {
            layoutAdvertisingSpace.visibility = View.VISIBLE
        }
        // Example: three banners give bannerCount 3 and three indicator dots. Auto-scroll then
        // cycles through pages 0, 1 and 2, and back to 0.
        bannerCount = advertisingBannerRule.contents?.size ?: 0
        advertisingBannerAdapter.submitList(advertisingBannerRule.contents)
        if (bannerCount > 1) {
            // With more than one banner, ViewPager2 keeps up to three pages laid out on each side
            // of the current one. Swipes and timer advances therefore land on pages that are
            // already bound.
            advertisingBannerPager.offscreenPageLimit = 3

            tabIndicator.setDotCount(bannerCount)
            tabIndicator.visibility = View.VISIBLE
        } else {
            // A single banner gets no indicator. bannerAutoScroll still runs, but the page it
            // moves to is page 0 again.
            tabIndicator.visibility = View.GONE
        }

        // Collection runs only while the view is RESUMED, stops when it leaves that state and
        // restarts on return. Each call to this method replaces the loop started by the last one.
        advertisingBannerJob?.cancel()
        advertisingBannerJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectFreshnessBanner only records the current banner's impression, so the
                // block finishes at once. repeatOnLifecycle runs it again on each return to
                // RESUMED, and trackAdvertisingBannerImpression skips topics already recorded.
                collectFreshnessBanner(advertisingBannerRule)
            }
        }
    }

    /**
     * A restriction alert with two exits. The negative key leads, through onCreate, to
     * refreshDefaults with showSwitchPaymentMethod. The positive key leads to
     * onStartLiveChatResult, which reads the tag back under "chat_tag", so that key must match the
     * one written into the custom data here.
     */
    private fun showAlertDialog(
        title: String,
        message: String,
        zendeskChatTag: ZendeskChatTag,
        smartpayRestrictionStatus: SmartpayRestrictionStatus?,
    ) {
        AlertBottomSheetDialogFragment.newInstance(
            title = title,
            message = message
        )
            .withHeaderType(HeaderType.CloseButton)
            .withCustomData(
                bundleOf(
                    "chat_tag" to zendeskChatTag,
                    "bundle_key_smartpay_restriction_status" to smartpayRestrictionStatus
                )
            )
            .withNegativeButton(
                text = getString(R.string.label_change_payment_method),
                requestKey = "request_key_show_change_payment_method"
            )
            .withPositiveButton(
                text = getString(R.string.chat_button_get_in_touch),
                requestKey = "request_key_start_live_chat"
            )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Read again from binding on every access, so it follows whichever view is current.
     */
    private val contentCardsBinding
        get() = binding.contentSection

    /**
     * Runs handleResultData in the view lifecycle's scope. It therefore needs a view, and the work
     * is cancelled together with that view.
     */
    private fun onResultData(data: Bundle) {
        viewLifecycleOwner.lifecycleScope.launch {
            handleResultData(data)
        }
    }

    /**
     * A null amount is shown as zero. The sheet's button key maps in onCreate to
     * proceedPurchaseWithCard, which continues the one-tap purchase with the card.
     */
    private fun showPreAuthDisclaimer(amount: BigDecimal?) {
        PreAuthDisclaimerBottomSheetFragment.newInstance(
            context = requireContext(),
            amount = amount ?: BigDecimal.ZERO
        )
            .withNegativeButton(
                text = getString(R.string.preauth_disclaimer_btn),
                requestKey = "request_key_proceed_purchase_fuel_with_card"
            )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Shown for NoDefaultPaymentMethod. The negative button opens payment method selection through
     * its request key. The positive button has no key, so no listener in this class reacts to it.
     */
    private fun showPaymentErrorDialog() {
        AlertBottomSheetDialogFragment.newVerticalInstance(
            title = getString(R.string.common_warning),
            message = getString(R.string.one_tap_fuel_error_payment_method_mismatched)
        )
            .withNegativeButton(
                text = getString(R.string.label_change_payment_method),
                requestKey = "request_key_show_change_payment_method"
            )
            .withPositiveButton(text = getString(R.string.cta_ok))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Starts the purchase again for the selected pump, keeping the cardless choice that the
     * one-tap view model already holds.
     */
    private fun onRetryPurchaseResult(result: Bundle) {
        startOneTapPurchase(useCardless = oneTapFuelViewModel.isCardlessSelected())
    }

    /**
     * Lists the fuel types the cardless method supports. Its only button, labelled not now,
     * carries the key that onCreate maps to startOneTapPurchase(useCardless = true), so pressing
     * it continues the purchase with the cardless method.
     */
    private fun showCardlessFuelTypes(fuelTypes: List<FuelType>, isRestrictedFuel: Boolean) {
        CardlessSmartpayFuelTypeSupportedBottomSheetDialogFragment.newInstance(
            fuelTypes, isRestrictedFuel
        ).withPositiveButton(
            text = getString(R.string.not_now),
            requestKey = "request_key_one_tap_purchase_with_cardless"
        ).show(
            childFragmentManager, "FuelTypeRestrictionBottomSheetDialogFragment"
        )
    }

    /**
     * Draws the subsidy bar in its success state. The action text is the localised title, or empty
     * when there is none. The body is either the unlimited-quota text or the available quota
     * formatted into its string. A tap opens the subsidy mini app through onFuelSubsidyClicked.
     */
    private fun bindActionBar(banner: BannerState.Success) = with(binding) {
        actionBarFuelSubsidy.visibility = View.VISIBLE

        actionBarFuelSubsidy.actionBarState = ActionBarState.SUCCESS
        actionBarFuelSubsidy.action = banner.actionBarTitle?.getLocalizedText(appLanguage).orEmpty()
        actionBarFuelSubsidy.text = if (banner.isUnlimitedQuota) {
            getString(R.string.fuel_savings_unlimited_quota)
        } else {
            getString(R.string.fuel_savings_quota_availability, banner.quotaAvailable.toString())
        }
        actionBarFuelSubsidy.setOnLayoutClickListener { onFuelSubsidyClicked(it) }
        // The border view is shown together with the bar. hideFuelSubsidy, showLoadingActionBar
        // and showOutageActionBar keep the same pairing.
        viewBorderSubsidy.visibility = View.VISIBLE
    }

    /**
     * Opens live chat with the chat tag carried in the dialog result, if there is one.
     */
    private fun onStartLiveChatResult(data: Bundle) {
        val tag = try {
            // From API 33 the typed getParcelable is used, and the older untyped one is deprecated
            // there; both read the same key. Any exception while reading becomes null, and a null
            // tag ends the method without opening chat.
            if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelable("chat_tag", ZendeskChatTag::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelable<ZendeskChatTag>("chat_tag")
            }
        } catch (e: Exception) {
            null
        } ?: return
        navigationListener.startLiveChat(tag)
    }

    /**
     * Shows the dialog matching the cardless Smartpay restriction; does nothing for None.
     */
    private fun showCardlessRestriction(status: Restriction) {
        if (status is Restriction.None) return

        // A blocking restriction gets its own sheet and then returns. The sheet reads titleResId
        // and messageResId with !!, so a blocking Restriction must carry both. Its change-payment
        // action opens payment method selection through onPassThroughDismissed.
        if (status.isBlocking) {
            InsufficientBalanceCardlessSmartpayBottomSheetFragment.newInstance(
                title = getString(status.titleResId!!),
                subTitle = getString(status.messageResId!!)
            )
                .withOnChangePaymentMethod { onPassThroughDismissed() }
                .show(childFragmentManager, null)
            return
        }

        when {
            // The single-transaction limit goes into the message as a currency amount, with no
            // space after the prefix, shown as an integer or with two decimals.
            status.isSingleTransactionLimit -> {
                val title = getString(status.titleResId!!)
                val message = getString(
                    status.messageResId!!,
                    status.amountLimit.formatCurrencyDecimal(
                        PrefixFormat.WithoutSpace,
                        CurrencyPrecision.IntegerOrTwoDecimals
                    )
                )
                showChangePaymentMethodAlert(
                    title = title,
                    message = message
                )
            }

            // For count limits, maxCount is put into the message as text. Every non-blocking
            // branch ends in the same change-payment alert.
            status.isCountLimit -> {
                val title = getString(status.titleResId!!)
                showChangePaymentMethodAlert(
                    title = title,
                    message = getString(status.messageResId!!, status.maxCount.toString())
                )
            }

            else -> {
                val title = getString(status.titleResId!!)
                showChangePaymentMethodAlert(
                    title = title,
                    message = getString(status.messageResId!!)
                )
            }
        }
    }

    /**
     * The two constants equal the literals that onCreate passes to setDialogResultListener. That
     * is how the subsidy quota dialog's buttons reach those listeners, so changing only one side
     * breaks the link.
     */
    companion object {
        private const val REQUEST_KEY_REFRESH_SUBSIDY_QUOTA = "request_key_refresh_subsidy_quota"
        private const val REQUEST_KEY_VISIT_HELP_CENTRE = "request_key_visit_help_centre"

        /**
         * Takes no arguments. Everything the screen shows comes from its view models.
         */
        fun newInstance(): DiscoveryFragment = DiscoveryFragment()
    }

    /**
     * Opens the subsidy mini app only when the APP_FUEL_SUBSIDY flag has a value and
     * fromFuelSubsidySettings builds an argument for the current language. If either is null, the
     * tap has no effect.
     */
    private fun openFuelSubsidyMiniApp() {
        val settings = featureManager.getValue(FeatureFlag.APP_FUEL_SUBSIDY, clazz = FuelSubsidySettings::class.java)
        if (settings != null) {
            val argument = settings.fromFuelSubsidySettings(appLanguage)
            if (argument != null) {
                openMiniApp(argument)
            }
        }
    }

    /**
     * Opens the pre-authentication help article in a mini app, with the help centre string as its
     * title.
     */
    private fun openPreAuthHelpArticle() {
        val title = getString(R.string.help_centre)
        openMiniApp(
            MiniAppArgument(
                "https://help.example/article/360048776732/is-there-a-pre-authentication-hold-for-credit-or-debit-cards",
                title,
            ),
        )
    }

    private fun onChangePaymentMethodSelected() {
        navigateSelectPaymentMethod()
    }

    /**
     * Driven by topupEvents in observeFlows: true shows the pending-transaction layout and false
     * hides it.
     */
    private fun setPendingTransactionVisible(hasPendingTransaction: Boolean) {
        contentCardsBinding.layoutPendingTransaction.root.isVisible = hasPendingTransaction
    }

    private fun onPreAuthNoticeAccepted(bundle: Bundle) {
        // When the box is checked the notice is hidden for later visits. Either way, acceptance is
        // tracked and fuel purchase opens.
        val isShowAgainChecked = bundle.getBoolean("request_key_show_again_check")
        if (isShowAgainChecked) {
            viewModel.hidePreAuthNotice()
        }
        analyticManager.trackEventModel(FuelEvent.PreAuthExplainerProceed(isShowAgainChecked))
        findNavController().navigate(
            NavGraphHomeDirections.actionGlobalFuelPurchase(),
        )
    }

    /**
     * Cancel has no request key and only closes the alert. Change sends the key that onCreate
     * turns into refreshDefaults(showSwitchPaymentMethod = true).
     */
    private fun showChangePaymentMethodAlert(title: String, message: String) {
        AlertBottomSheetDialogFragment.newInstance(title = title, message = message)
            .withNegativeButton(getString(R.string.common_cancel))
            .withPositiveButton(getString(R.string.common_change_payment), "request_key_show_change_payment_method")
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * size is passed twice: once as the quantity that picks the plural form, and once as the
     * format argument. Example: 1 picks the singular form, and 0 hides the badge because
     * visibility requires a size above 0.
     */
    private fun updateBadgeCount(size: Int) {
        contentCardsBinding.layoutUnreadNotification.textUnreadNotificationCount.text = resources.getQuantityString(
            R.plurals.unread_notif_count, size, size,
        )
        contentCardsBinding.layoutUnreadNotification.root.isVisible = size > 0
    }

    private fun onPinInputRequested() {
        launchPinInput()
    }

    /**
     * Runs in the fragment's lifecycleScope rather than the view's. Each of the two snackbars
     * shows only if its preference flag is set, and the flag is cleared afterwards, so each
     * success message appears once.
     */
    private fun launchInitialSetup() {
        lifecycleScope.launch {
            showTopUpBoostSuccess()
            showTopUpTngSuccess()
        }
    }

    /**
     * The position defaults to the pager's current item. An out-of-range position, or a banner
     * without a topic, tracks nothing. A topic is tracked once while it stays in
     * viewModel.impressedBannerTopics. Example: with two banners, position 2 makes getOrNull
     * return null and no event is sent.
     */
    private fun trackAdvertisingBannerImpression(position: Int = advertisingBannerPager.currentItem) {
        val advertisingBanners = viewModel.advertisingBannerState.value.contents
        advertisingBanners?.getOrNull(position)?.topic?.let { topic ->
            if (topic !in viewModel.impressedBannerTopics) {
                viewModel.impressedBannerTopics.add(topic)
                analyticManager.trackEventModel(
                    ExperienceEvent.AdvertisingBannerImpression(topic),
                )
            }
        }
    }

    /**
     * Asks the one-tap view model to validate again, passing false as its flag.
     */
    private fun onOneTapFuelRetry() {
        oneTapFuelViewModel.validateOneTapFuel(false)
    }

    /**
     * The impression is tracked before the image loads, so it is counted even when loading fails.
     * This image is not written to Glide's disk cache.
     */
    private fun showFloatingActionButton(fabContent: FloatingActionButtonContent) {
        // Handling Floating Action Button (FAB) Rendering
        analyticManager.trackEvent(
            eventName = EventName.APP_HOME_FLOATING_ACTION_BUTTON,
            properties = mapOf(
                EventParam.ACTION to EventValue.FAB_IMPRESSION,
                EventParam.TITLE to (fabContent.title ?: ""),
            ),
        )
        Glide.with(this)
            .load(fabContent.imageUrl?.localizeMultilingual)
            .apply(RequestOptions().centerCrop())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning true tells Glide the resource has been handled, so Glide does not
                    // set it on the target itself. The code therefore sets the drawable by hand
                    // and only then reveals the draggable area.
                    fabDraggableArea.root.isVisible = true
                    fabDraggableArea.imageDraggableFab.setImageDrawable(resource)

                    return true
                }

                // Returning false lets Glide pass the failure on to the target. The draggable area
                // is not made visible on this path.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ) = false
            })
            .into(fabDraggableArea.imageDraggableFab)

        fabDraggableArea.imageDraggableFab.apply {
            // The banner's dimensions are in dp and are converted to pixels here; requestLayout
            // applies the new size.
            layoutParams.height = fabContent.dimension.height.dpToPx()
            layoutParams.width = fabContent.dimension.width.dpToPx()
            requestLayout()
        }

        // Both close and tap are debounced with 800L. Close tells the view model the button was
        // closed; a tap passes the banner's url to onFloatingButtonClicked.
        fabDraggableArea.imageDraggableFabClose.setOnDebouncedClickListener(800L) {
            viewModel.onFloatingButtonClosed()
        }

        fabDraggableArea.layoutDraggableIcon.setOnDebouncedClickListener(800L) {
            viewModel.onFloatingButtonClicked(fabContent.url)
        }
    }

    /**
     * Calls the no-argument form, which resolves to the two-Boolean overload of
     * submitOneTapFuelPayment. That overload reads the station and pump from viewModel.
     */
    private fun onOneTapFuelPaymentConfirmed() {
        submitOneTapFuelPayment()
    }

    /**
     * Explains the subsidy quota. Refresh leads to requestSubsidyUpdate and Get help leads to
     * openHelpCentre, through the keys declared in the companion object.
     */
    private fun showSubsidyQuotaDialog() {
        AlertBottomSheetDialogFragment.newVerticalInstance(
            title = getString(R.string.subsidy_quota_dialog_title), message = getString(R.string.subsidy_quota_dialog_body),
        )
            .withIcon(R.drawable.ic_question_u)
            .withHeaderType(HeaderType.CloseButton)
            .withNegativeButton(getString(R.string.common_refresh), REQUEST_KEY_REFRESH_SUBSIDY_QUOTA)
            .withPositiveButton(getString(R.string.get_help), REQUEST_KEY_VISIT_HELP_CENTRE)
            .withDialogLayout(ButtonLayout.TEXT)
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Continues the payment after the user agrees to the subsidy breakdown. isUserAgreed is true,
     * and the wallet flag comes from the result bundle, or false when that key is absent.
     */
    private fun onFuelSubsidyBreakdownConfirmed(data: Bundle) {
        submitOneTapFuelPayment(data.getBoolean("bundle_key_is_pay_with_wallet_balance"), true)
    }

    /**
     * The outage bar tells a lost connection apart from other errors. A tap on it explains the
     * quota through showSubsidyQuotaDialog.
     */
    private fun showOutageActionBar(state: BannerState.Error) {
        binding.actionBarFuelSubsidy.apply {
            isVisible = true
            actionBarState = if (state.isInternetOutage) {
                ActionBarState.INTERNET_OUTAGE
            } else {
                ActionBarState.CLICKABLE_ERROR
            }
            setOnLayoutClickListener { showSubsidyQuotaDialog() }
        }
        binding.viewBorderSubsidy.isVisible = true
    }

    private fun onRefreshSubsidyQuotaRequested() {
        viewModel.refreshSubsidyQuota()
    }

    // While one-tap fuel is active the current station is refreshed instead of selecting the returned one.
    private fun onStationSelected(bundle: Bundle) {
        if (oneTapFuelViewModel.isOneTapFuelEnabled()) {
            oneTapFuelViewModel.refreshStation(viewModel.getStationId(), false)
        } else {
            // A result without a station id is ignored. A returned id is selected and marked as a
            // choice made by the user.
            val stationId = bundle.getString("bundle_key_selected_station_id")
            if (stationId != null) {
                viewModel.selectStation(stationId, false, isUserSelected = true)
            }
        }
    }

    /**
     * An Error shows its message. Any other value is mapped to a limit type, and a sheet with the
     * charge limit, the accumulation and the single-transaction limit opens only when that mapping
     * is not null. The input is returned unchanged.
     */
    private fun handleAccumulationStatus(userAccumulationStatus: PurchaseLimit): PurchaseLimit {
        if (userAccumulationStatus is PurchaseLimit.Error) {
            showErrorMessage(userAccumulationStatus.errorMessage)
        } else {
            userAccumulationStatus.toPurchaseLimitType()?.let {
                ExceedPurchaseLimitBottomSheetDialogFragment.newInstance(
                    chargeLimit = userAccumulationStatus.chargeLimit,
                    chargeAccumulation = userAccumulationStatus.chargeAccumulation,
                    singleTransactionLimit = userAccumulationStatus.singleTransactionLimit,
                    it,
                )
                    .show(childFragmentManager, ExceedPurchaseLimitBottomSheetDialogFragment::class.java.canonicalName)
            }
        }
        return userAccumulationStatus
    }

    /**
     * A result without a store id is ignored. The sub-category may be null and is passed on
     * unchanged.
     */
    private fun onStoreSelected(data: Bundle) {
        val storeId = data.getString("bundle_key_selected_store_id") ?: return
        val subCategory = data.getString("bundle_key_selected_store_sub_category")
        homeViewModel.loadStoreDetails(storeId, subCategory)
    }

    /**
     * The wallet-balance flag travels in the sheet's custom data under the same key that
     * onFuelSubsidyBreakdownConfirmed and handleResultData read, so the choice survives the round
     * trip through the sheet.
     */
    private fun showFuelSubsidyBreakdown(result: OneTapFuelValidationResult.FuelSubsidyRequireUserConsent) {
        FuelSubsidyPaymentBreakdownBottomSheetFragment.newInstance(
            dialogState = result.fuelSubsidyPaymentBreakdownDialogState,
            isOneTap = true,
            source = "dashboard_card_content",
        ).withCustomData(
            bundleOf(
                "bundle_key_is_pay_with_wallet_balance" to result.isPayWithWalletBalance,
            ),
        ).withHeaderType(HeaderType.CloseButton)
            .show(childFragmentManager, "FuelSubsidyPaymentBreakdownBottomSheetFragment")
    }

    /**
     * Reloads the balance and the cards, in that order, as two independent calls.
     */
    private fun onDashboardRefreshRequested() {
        viewModel.refreshBalance()
        viewModel.refreshCards()
    }

    // Launches the PIN input for linking a trusted device and confirms a successful link.
    private val paymentMethodLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Finds the trusted device sheet by the canonical-name tag that emailChangeEvents
                // and trustedDeviceEvents use when they show it, and closes it before the success
                // snackbar. If the sheet is not found, the nullable cast gives null and the
                // dismiss is skipped.
                val bottomSheetDialogFragment: BottomSheetDialogFragment? = childFragmentManager
                    .findFragmentByTag(LinkTrustedDeviceBottomSheetFragment::class.java.canonicalName) as LinkTrustedDeviceBottomSheetFragment?
                bottomSheetDialogFragment?.dismiss()
                // The snackbar's action opens the trusted device list.
                requireActivity().showSnackbar(
                    message = getString(R.string.trusted_device_linked),
                    type = SnackbarType.SUCCESS,
                    actionResId = R.string.snackbar_action_view,
                    action = {
                        homeNavigationListener.showTrustedDeviceListScreen()
                    },
                )
            }
        }

    /**
     * Job of the last fuel type selection. While it is active, including its one-second tail,
     * showFuelTypeSelection returns at once.
     */
    private var collectionJob: Job? = null

    /**
     * Pump id of the latest fuel type selection request.
     */
    private var pendingRequestKey: String? = null

    private fun showFuelTypeSelection(pumpId: String) {
        // Ignore calls while the previous selection is still running
        val shouldProcess = collectionJob?.isActive != true
        // Example: two taps a quarter of a second apart. The first job is still in its delay, so
        // the second tap returns here and only one sheet is shown.
        if (!shouldProcess) return
        
        pendingRequestKey = pumpId
        // Launched in the view lifecycle's scope, so leaving the view cancels the job and releases
        // the guard. first() takes the current fuel type list and stops collecting, so later list
        // changes do not reopen the sheet.
        collectionJob = viewLifecycleOwner.lifecycleScope.launch {
            // Get the fuel type list once
            val allFuelTypes = oneTapFuelViewModel.fuelTypes.first()
            
            // Keep the selected fuel types, each as a fresh copy
            val fuelTypeList = allFuelTypes.mapWhere(
                predicate = { it.selected },
                newValueBlock = { it.copy() },
            )

            // Show dialog if not already showing
            if (childFragmentManager.findFragmentByTag("SelectFuelTypeFragment") == null) {
                // The tag check above keeps a second sheet from stacking on one that is already
                // attached under the same tag.
                val bottomSheetDialogFragment: BottomSheetDialogFragment = SelectFuelTypeFragment.newInstance(fuelTypeList, isOneTapFuelCard = true)
                bottomSheetDialogFragment.show(childFragmentManager, "SelectFuelTypeFragment")
            }
            
            // Wait a second before allowing the next call
            delay(1.seconds)
        }
    }

    // Shows the alert requested by a child fragment result.
    private fun onAlertResult(requestKey: String, bundle: Bundle) {
        // Every result under this listener shows the same alert; neither the request key nor the
        // bundle is read.
        AlertBottomSheetDialogFragment.newAlertInstance(getString(R.string.discovery_alert_message))
            .withHeaderType(HeaderType.CloseButton)
            .withPositiveButton(getString(R.string.got_it))
            .withIcon(R.drawable.discovery_fragment_drawable_2)
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    private fun showInsufficientBalanceDialog(
        insufficientBalanceWallet: OneTapFuelValidationResult.InsufficientBalanceWallet,
    ) {
        // Falls back to a default TopupFeeBreakdown. A null result counts as inactive, because the
        // check compares with == true.
        val topupFeeBreakdown = featureManager.getValue(
            FeatureFlag.TopupFeeBreakdownConfig,
            TopupFeeBreakdown(),
            TopupFeeBreakdown::class.java,
        )
        val isTopupFeeBreakdownActive = topupFeeBreakdown?.isActive == true
        // All four conditions must hold. Example: a valid debit card that is not under maintenance
        // is available. A credit card while the fee breakdown is active is not, and the dialog
        // falls back to TOPUP_NO_CARD.
        val isCardAvailable = insufficientBalanceWallet.defaultPaymentMethod != null &&
            !insufficientBalanceWallet.defaultPaymentMethod.isExpired() &&
            !insufficientBalanceWallet.isCardMaintenance &&
            // A credit card is not offered while the top-up fee breakdown is active.
            !(insufficientBalanceWallet.defaultPaymentMethod.isCreditCard() && isTopupFeeBreakdownActive)
        // An available credit card gives TOPUP_WITH_CREDIT_CARD, any other available card gives
        // TOPUP_WITH_CARD, and no usable card gives TOPUP_NO_CARD.
        val source = if (isCardAvailable) {
            when {
                insufficientBalanceWallet.defaultPaymentMethod.isCreditCard() -> {
                    FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CREDIT_CARD
                }
                else -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CARD
            }
        } else {
            FuelInsufficientBalanceDialogFragment.Source.TOPUP_NO_CARD
        }
        // The selected fuel order supplies the full-tank limit and, for volume orders, the fuel
        // type reported in analytics.
        val fuelOrder = oneTapFuelViewModel.selectedFuelOrder
        val fullTankLimit = fuelOrder?.value
        val fullTankTopupOption = featureManager.getValue(
            FeatureFlag.FullTankTopupConfig,
            FullTankTopupOption(),
            FullTankTopupOption::class.java,
        )
        val isFullTankEnabled = fullTankTopupOption?.enabled == true
        var fuelType: String? = null
        // fuel_type is reported only for volume orders; otherwise it stays null in the analytics
        // map.
        if (fuelOrder?.isVolume == true) {
            fuelType = fuelOrder.fuelTypeItem?.apiKey
        }
        // Mutable because the chosen full-tank CTA is added later, under fulltank_topup_cta, just
        // before the event is sent.
        val analyticParams = mutableMapOf(
            "source" to "one_tap_fuelling",
            "fuel_type" to fuelType,
            "fulltank_limit" to fullTankLimit,
            "station_id" to viewModel.selectedStation?.id,
            "station_name" to viewModel.selectedStation?.name,
            "wallet_balance" to insufficientBalanceWallet.walletBalance,
            "topup_amount" to insufficientBalanceWallet.topUpAmount,
        )

        // Suppresses the one-tap refresh first. The paymentOutcomes collector then clears the
        // suppression and refreshes the station after a success, or only clears it after an error.
        val onTopupOrPayConfirmedAction = { amount: BigDecimal ->
            oneTapFuelViewModel.setRefreshSuppressed(true)
            if (insufficientBalanceWallet.isFullTank && isFullTankEnabled) {
                // The full-tank option is tracked only when the wallet case is full tank and the
                // FullTankTopupConfig flag is enabled; the dialog's wallet action applies the same
                // test.
                analyticParams["fulltank_topup_cta"] = "topup_and_pay"
                analyticManager.trackEventModel(FuelEvent.FuelOrderFullTankTopupOptionSelected(analyticParams))
            }
            when (source) {
                FuelInsufficientBalanceDialogFragment.Source.TOPUP_NO_CARD -> {
                    // Without a usable card, the top-up screen opens with the fuel amount and the
                    // insufficient-balance data. Cancelling it sends
                    // REQUEST_KEY_CANCEL_TOP_UPDiscoveryFragment, which onCreate answers with
                    // viewModel.initialize().
                    findNavController().navigate(
                        NavGraphHomeDirections.actionGlobalTopupFragment(
                            amountTopup = amount,
                            amountFuel = insufficientBalanceWallet.payAmount,
                            source = TopupSource.FUEL_PURCHASE_WITH_INSUFFICIENT_BALANCE,
                            insufficientBalanceData = insufficientBalanceWallet,
                            topUpCancelRequestKey = "REQUEST_KEY_CANCEL_TOP_UPDiscoveryFragment",
                        ),
                        defaultNavOptions(),
                    )
                }

                else -> {
                    val preset = TopupPresetAmount.CustomAmount(5, amount)
                    // The !! holds here: any source other than TOPUP_NO_CARD comes from
                    // isCardAvailable, which requires a non-null default payment method.
                    val method = insufficientBalanceWallet.defaultPaymentMethod!!
                    val fuelingMethod = TopupPaymentMethod.Card(card = method)
                    val topupInput = fuelingMethod.toTopupInput(
                        topupAmount = preset,
                        userLocation = locationRequester.userLocationFlow.value,
                    )
                    // Tops up directly with the card, at the user's current location. Card data
                    // for 3DS arrives on topupCardData, which observeFlows forwards to
                    // showTopupCard3DS.
                    oneTapFuelViewModel.submitTopup(topupInput)
                }
            }
        }

        val dialog = FuelInsufficientBalanceDialogFragment.newInstance(
            source = source,
            amount = insufficientBalanceWallet.topUpAmount,
            cardType = insufficientBalanceWallet.defaultPaymentMethod?.getCardScheme(),
            cardLastFour = insufficientBalanceWallet.defaultPaymentMethod?.cardLastFour,
            isNotMetMinFuelPurchaseAmount = insufficientBalanceWallet.isNotMetMinimumFuelPurchaseAmount,
            isFullTank = insufficientBalanceWallet.isFullTank,
            payAmount = insufficientBalanceWallet.payAmount,
            walletBalance = insufficientBalanceWallet.walletBalance,
        ).setAmountCallback { amount -> onTopupOrPayConfirmedAction(amount) }
            .setActionCallback {
                // The alternative action pays from the wallet balance. It reads selectedStation
                // and selectedPumpId with !!, so both must be set before this dialog is shown.
                if (insufficientBalanceWallet.isFullTank && isFullTankEnabled) {
                    analyticParams["fulltank_topup_cta"] = "pay_with_wallet_balance"
                    analyticManager.trackEventModel(FuelEvent.FuelOrderFullTankTopupOptionSelected(analyticParams))
                }
                oneTapFuelViewModel.payWithWallet(
                    stationId = viewModel.selectedStation!!.id,
                    isFullTankSelected = viewModel.isFullTankSelected,
                    pumpId = viewModel.selectedPumpId!!,
                    walletBalance = insufficientBalanceWallet.walletBalance,
                )
            }
        // Tagged with the dialog's canonical class name.
        dialog.show(
            childFragmentManager,
            FuelInsufficientBalanceDialogFragment::class.java.canonicalName,
        )
    }

    // Opens the shop-in-car order collection screen for the returned order.
    private fun onShopInCarOrderResult(requestKey: String, bundle: Bundle) {
        val orderJson = bundle.getString("bundle_key_shop_in_car_order_json")
        if (orderJson != null) {
            // Clearing firstLaunch makes the pause caused by this navigation skip
            // refreshCatalogue; onPause then sets the flag back to true.
            firstLaunch = false
            findNavController().navigate(NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(orderJson))
        }
    }

    // Asks for the PIN before linking this device as trusted.
    private fun onLinkTrustedDeviceResult(requestKey: String, bundle: Bundle) {
        paymentMethodLauncher.launch(
            PinInputActivity.newIntent(requireContext(), PinInputArgument.LinkTrustedDevice()),
        )
        // Zero enter and exit animations make the PIN screen appear without a transition.
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun onParkingUserSessionResult(requestKey: String, bundle: Bundle) {
        // Read with the typed API from API 33 on and with the deprecated untyped one before that.
        // An exception or a missing value gives null, and then nothing happens.
        val session = try {
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("bundle_key_parking_user_session", ParkingUserSession::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<ParkingUserSession>("bundle_key_parking_user_session")
            }
        } catch (e: Exception) {
            null
        }
        if (session != null) {
            // The remaining duration in seconds is passed to the view model as a BigDecimal,
            // together with the session itself.
            viewModel.updateParkingSession(
                BigDecimal.valueOf(session.currentDurationRemainingInSeconds),
                true,
                session,
            )
        }
    }

    private fun onStreetParkingDataResult(requestKey: String, bundle: Bundle) {
        val data = try {
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("bundle_key_street_parking_data", StreetParkingData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<StreetParkingData>("bundle_key_street_parking_data")
            }
        } catch (e: Exception) {
            null
        }
        if (data != null) {
            // isExpressParking is nullable. Only true goes to the search screen; false or null
            // opens the hourly setup.
            if (data.isExpressParking == true) {
                navigateStreetParkingSearch(data)
            } else {
                openStreetParkingSetup(data, ParkingOnStreetSetupPageFragment.Source.HOMEV3_HOURLY)
            }
        }
    }

    // A missing status is treated as no restriction.
    private fun onSmartpayRestrictionStatusResult(requestKey: String, bundle: Bundle) {
        val status = try {
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("bundle_key_smartpay_restriction_status", SmartpayRestrictionStatus::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<SmartpayRestrictionStatus>("bundle_key_smartpay_restriction_status")
            }
        } catch (e: Exception) {
            null
        }
        // A read error and a missing value both count as no restriction.
        oneTapFuelViewModel.setRestrictionStatus(status ?: SmartpayRestrictionStatus.None)
    }

    /**
     * Shows the bar and its border in the loading state until the subsidy state settles.
     */
    private fun showLoadingActionBar() {
        binding.actionBarFuelSubsidy.apply {
            visibility = View.VISIBLE
            actionBarState = ActionBarState.LOADING
        }
        binding.viewBorderSubsidy.visibility = View.VISIBLE
    }

    /**
     * Neither the request key nor the bundle is read; any result retries the one-tap flow.
     */
    private fun onOneTapFuelResult(requestKey: String, bundle: Bundle) {
        oneTapFuelViewModel.retryOneTapFuel()
    }

    /**
     * Top and bottom clicks track different positions, but both open the same selection through
     * openPassThrough.
     */
    private fun onChangeTopClick() {
        analyticManager.trackEventModel(ActionBarEvent.ActionBarPaymentClick("change", "top"))
        openPassThrough()
    }

    private fun onChangeBottomClick() {
        analyticManager.trackEventModel(ActionBarEvent.ActionBarPaymentClick("change", "bottom"))
        openPassThrough()
    }

    /**
     * Returns early while the fragment is not visible, so a hidden dashboard does not open the
     * sheet. The card id is marked after the navigation attempt, whatever tryNavigate did.
     */
    private fun revalidateCard(card: PaymentMethod) {
        if (!isVisible) return
        if (viewModel.shouldRevalidateCard(card)) {
            val action =
                NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(
                    card,
                    PassThroughSource.HOME,
                )
            findNavController().tryNavigate(action)
            viewModel.markCardRevalidationShown(card.id)
        }
    }

    /**
     * Wallet action taps go through handleTopUp, which applies the TopUpDisabled flag.
     */
    private fun onWalletActionClick(wallet: Wallet) {
        handleTopUp(wallet)
    }

    private fun onPumpSelectedResult(
        requestKey: String,
        result: Bundle,
    ) {
        val selectedPump =
            result.getString("bundle_key_selected_pump")
        // A result without a pump id is ignored.
        selectedPump?.let { selectPump(it) }
    }

    private fun onInsufficientBalanceResult(
        requestKey: String,
        result: Bundle,
    ) {
        // The loading state is cleared before the bundle is read, so it ends even when the data is
        // missing or unreadable.
        oneTapFuelViewModel.setLoading(false)

        val insufficientBalance =
            try {
                if (Build.VERSION.SDK_INT >= 33) {
                    result.getParcelable(
                        "key_insufficient_balance_data",
                        OneTapFuelValidationResult.InsufficientBalanceWallet::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<OneTapFuelValidationResult.InsufficientBalanceWallet>(
                        "key_insufficient_balance_data",
                    )
                }
            } catch (e: Exception) {
                null
            }

        insufficientBalance?.let { showInsufficientBalanceDialog(it) }
    }

    private fun onFuelPaymentResult(
        requestKey: String,
        result: Bundle,
    ) {
        // Selects again the last pump the view model remembers, after a fuel payment result.
        selectPump(viewModel.getLastSelectedPump())
    }

    private fun onOffStreetParkingResult(
        requestKey: String,
        result: Bundle,
    ) {
        val plateNumber = result.getString("off_street_parking_bundle_key_plate_number")
        val parkingLocation = result.getString("off_street_parking_bundle_key_parking_location")

        // The navigation is deferred through launchWhenResumed on the view's lifecycle owner.
        viewLifecycleOwner.launchWhenResumed {
            onOffStreetParking(
                offStreetParkingNo = parkingLocation,
                plateNumber = plateNumber,
            )
        }
    }

    private fun onRefreshResult(
        requestKey: String,
        result: Bundle,
    ) {
        viewLifecycleOwner.launchWhenResumed {
            onLocationGranted()
        }
    }

    private fun onRevalidateCardResult(
        requestKey: String,
        result: Bundle,
    ) {
        // Acts only when a card is waiting for revalidation. The back stack is popped up to and
        // including homeFragment, and then the revalidation screen opens.
        viewModel.getCardToRevalidate().value?.let { paymentMethod ->
            val navController = findNavController()

            navController.popBackStack(R.id.homeFragment, true)

            navController.tryNavigate(
                NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(
                    paymentMethod,
                    true,
                ),
            )
        }
    }

    private fun onRevalidateCardDismissedResult(
        requestKey: String,
        result: Bundle,
    ) {
        // Dismissal pops the back stack up to and including homeFragment.
        findNavController().popBackStack(R.id.homeFragment, true)
    }

    // Advances the banner pager while resumed, wrapping back to the first banner.
    private val bannerAutoScroll =
        lazy {
            // Built with a four-second duration. Example: with bannerCount 3, page 2 advances to
            // page 0. With one banner or none, the condition fails and the page stays at 0.
            AutoAdvanceTimer(4.seconds) {
                // The advance is skipped while the fragment is not resumed.
                if (isResumed) {
                    val currentItem = advertisingBannerPager.currentItem
                    advertisingBannerPager.currentItem =
                        if (currentItem < bannerCount - 1) currentItem + 1 else 0
                }
            }
        }

    // Starts auto-scrolling only when the whole banner pager is on screen.
    private fun scrollBannerIfVisible() {
        val windowRect = Rect()
        // getGlobalVisibleRect returns true when any part of the pager shows, so comparing heights
        // is what requires the full height. Example: a pager 300 px tall with 200 px on screen
        // does not start the timer.
        if (advertisingBannerPager.getGlobalVisibleRect(windowRect) &&
            windowRect.height() == advertisingBannerPager.height
        ) {
            bannerAutoScroll.value.start()
        }
    }

    private fun updateNotificationBanner(
        state: MaintenanceState,
        walletOutage: WalletOutageState?,
    ) {
        with(binding.contentSection.notificationComponent) {
            when {
                // An announcement takes precedence over a wallet outage, and with neither the
                // component is hidden. A null announcement text is shown as empty.
                state.hasAnnouncement -> {
                    visibility = View.VISIBLE

                    val announcement =
                        state.getAnnouncementText(appLanguage)

                    setText(announcement.orEmpty())
                }

                walletOutage?.hasWalletOutages() == true -> {
                    visibility = View.VISIBLE

                    showMessage(
                        notificationType = NotificationStyle.Warning,
                        message = walletOutage.getOutageMessage(requireContext()),
                    )
                }

                else -> {
                    visibility = View.GONE
                }
            }
        }
    }

    private fun showLinkPhysicalCardSnackbar(
        mesraPoints: Long,
        maxPointsToShowLinkPhysical: Int,
        isLinkPhysicalCardEnabled: Boolean,
    ) {
        // Uses the same test as getPhysicalCardAction. More points than the threshold, or linking
        // disabled, offers ordering a physical card; otherwise the snackbar offers linking.
        // Example: 600 points with a threshold of 500 offers ordering; 300 points with linking
        // enabled offers linking.
        if (mesraPoints >
            maxPointsToShowLinkPhysical ||
            !isLinkPhysicalCardEnabled
        ) {
            binding.root.showSnackbarOnView(
                text = getString(R.string.zap_store_setting_order_physical_card),
                actionResId = R.string.zap_store_settings_order_now,
                action = {
                    homeNavigationListener.showManageMesra()
                },
            )
        } else {
            binding.root.showSnackbarOnView(
                text = getString(R.string.zap_store_link_physical_card),
                actionResId = R.string.zap_store_link_now,
                action = {
                    homeNavigationListener.showSwitchPhysical()
                },
            )
        }
    }

    private fun updateActionBarWallet(
        wallets: List<Wallet>,
        shouldDisplaySetelShareWalletName: Boolean,
        walletOutageState: WalletOutageState,
    ) {
        // Only the first active wallet is shown. With no active wallet the bar is left as it was.
        val currentWallet =
            wallets.firstOrNull { it.isActive } ?: return

        val displayName =
            when {
                // When shared wallet names apply, the circle payment method name is used, with the
                // usual display name as the fallback.
                shouldDisplaySetelShareWalletName ->
                    currentWallet.circlePaymentMethodName
                        ?: currentWallet.getWalletDisplayName(context)

                else ->
                    currentWallet.getWalletDisplayName(context)
            }

        binding.actionBarWallet.apply {
            text =
                when {
                    // Cards show their last four digits, shared and cardless wallets show their
                    // name, and other wallets show their balance. A null balance shows the balance
                    // label, a space, and the dash_fare_id string.
                    currentWallet.isCard ->
                        currentWallet.cardLastFour.orEmpty()

                    currentWallet.isSetelShare ||
                        currentWallet.isCardlessSmartpay -> displayName

                    else ->
                        currentWallet.balance?.formatCurrencyDecimal(
                            PrefixFormat.WithoutSpace,
                            CurrencyPrecision.IntegerOrTwoDecimals,
                        ) ?: (resources.getString(R.string.action_bar_balance) +
                            " " +
                            resources.getString(R.string.dash_fare_id))
                }

            // The alert icon shows when any one of the expiry, block, maintenance, outage or
            // fleet-expiry conditions holds.
            showAlertIcon =
                currentWallet.isExpired ||
                    currentWallet.isBlocked ||
                    currentWallet.isMaintenance ||
                    walletOutageState.isWalletAffected(currentWallet) ||
                    currentWallet.isSmartpayFleetExpired

            actionBarState = ActionBarState.SUCCESS

            when {
                // The first branch offers top-up from the bottom action, with no icon. Every other
                // wallet offers change, with its type's receipt icon. The top action opens the
                // change flow in both cases.
                currentWallet.isSetel -> {
                    action = getString(R.string.action_bar_top_up_wallet)
                    icon = null
                    setOnBottomClickListener {
                        onWalletActionClick(currentWallet)
                    }
                }

                else -> {
                    action = getString(R.string.action_bar_change)

                    icon =
                        ContextCompat.getDrawable(
                            requireContext(),
                            currentWallet.type.receiptIcon,
                        )

                    setOnBottomClickListener {
                        onChangeBottomClick()
                    }
                }
            }

            setOnTopClickListener {
                onChangeTopClick()
            }
        }
    }

    /**
     * Both buttons send a key, and onCreate maps both keys to autoEnableOneTapFuelPreAuth.
     */
    private fun showOneTapAutoEnableConfirmation() {
        OneTapAutoEnableConfirmationBottomSheetFragment
            .newInstance(requireContext())
            .withPositiveButton(
                text = getString(R.string.one_tap_fuel_enable_confirmation_title),
                requestKey = "request_key_confirm_one_tap_auto_enable",
            ).withNegativeButton(
                text = getString(R.string.one_tap_fuel_not_now_cta),
                requestKey = "request_key_cancel_one_tap_auto_enable",
            ).show(
                childFragmentManager,
                "OneTapAutoEnableConfirmationBottomSheetFragment",
            )
    }

    private fun showFirstTimePurchaseDialog(selectedPump: String) {
        // Marked as shown before the dialog opens. Its button key is heard on childFragmentManager
        // in onCreate, where it refreshes the pumps; the pump id travels in the custom data.
        oneTapFuelViewModel.markFirstTimePurchaseShown()

        AlertBottomSheetDialogFragment
            .newAlertInstance(
                title = getString(R.string.one_tap_fuel),
                message = getString(R.string.one_tap_fuel_first_timer_description),
            ).withHeaderType(HeaderType.CloseButton)
            .withIcon(R.drawable.ic_done_green)
            .withPositiveButton(
                requestKey = "request_key_one_tap_first_time_purchase",
            ).withCustomData(
                bundleOf(
                    "bundle_key_selected_pump" to selectedPump,
                ),
            ).show(childFragmentManager, null)
    }

    private fun navigateToOneTapSettings(
        isFromPumpSelection: Boolean = false,
        isOneTapAutoEnable: Boolean = false,
    ) {
        // When offline, the user gets a network error snackbar and no navigation. When online, the
        // settings open only if the OneTapFuel flag's config is enabled; otherwise nothing
        // happens.
        if (viewModel.isOffline()) {
            requireActivity().showSnackbar(
                message = getString(R.string.one_tap_fuel_network_error),
                type = SnackbarType.ERROR,
            )
            return
        }

        val variableConfig =
            featureManager.getValue(
                featureFlag = FeatureFlag.OneTapFuel,
                clazz = OneTapFuelVariableConfig::class.java,
            )

        if (variableConfig?.enabled == true) {
            val direction =
                NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(
                    isFromPumpSelection,
                    isOneTapAutoEnable,
                )

            findNavController().navigate(direction)
        }
    }

    /**
     * launchNextBestActionTracking sets this to the last visible activity card position, and
     * updateActivityCardNba sets it to the rule's visible action count. globalLayoutListener sends
     * its events only while this is null.
     */
    private var lastScrollPosition: Int? = null
    /**
     * Another name for tabBarRecyclerViewScrollListener, attached in setupRecyclerViews.
     */
    private val scrollListener: RecyclerView.OnScrollListener
        get() = tabBarRecyclerViewScrollListener

    private fun onPumpSelected(pump: PumpDto) {
        val selectedPump = pump.pumpId
        // The checks run in order. A missing fuel type asks for one first, and completed setup
        // starts the flow with the pump pager. Otherwise consumeFirstLaunch decides between the
        // first-time dialog and starting directly.
        when {
            oneTapFuelViewModel.isFuelTypeMissing() -> {
                showFuelTypeSelection(selectedPump)
            }

            oneTapFuelViewModel.isOneTapSetupComplete() -> {
                startOneTapFlow(selectedPump, usePumpPager = true)
            }

            oneTapFuelViewModel.consumeFirstLaunch() -> {
                showFirstTimePurchaseDialog(selectedPump)
            }

            else -> {
                startOneTapFlow(selectedPump)
            }
        }
    }

    private fun updateActivityCardNba(
        isActivityNBADisplayEnabled: Boolean,
        activityCardList: List<ActivityCard>,
        nbaRule: ActivityCardNBARule
    ) {
        contentCardsBinding.recyclerActivityCardNba.isVisible = isActivityNBADisplayEnabled
        // Deliver2Me cards are dropped both from the list shown here and from the count.
        val updatedActivityCardList = activityCardList.filter { it !is ActivityCard.Deliver2Me }.toList()
        when {
            // add two loading NBA cards while the rule is loading
            nbaRule.isLoading -> {
                // While the rule is loading, two loading cards are appended after the real cards.
                val loadingCards = updatedActivityCardList + listOf(
                    ActivityCard.Loading(),
                    ActivityCard.Loading(),
                )
                activityCardAdapter.submitList(loadingCards)
            }
            // add the NBA cards when the rule is active
            nbaRule.isRuleActive() -> {
                val nbaCards = updatedActivityCardList + nbaRule.nextBestActionList
                activityCardAdapter.submitList(nbaCards)
            }
            // hide the list if the rule is inactive and there are no home page cards
            !nbaRule.isRuleActive() && updatedActivityCardList.isEmpty() -> {
                // With nothing to show, the list is hidden, overriding the visibility set above,
                // and the adapter keeps its previous list.
                contentCardsBinding.recyclerActivityCardNba.isGone = true
            }
            // show only the home page cards
            else -> {
                activityCardAdapter.submitList(updatedActivityCardList)
            }
        }

        // The count covers only the filtered home cards, not the appended NBA or loading cards.
        activityCardCount = updatedActivityCardList.size
        lastScrollPosition = nbaRule.getVisibleActionCount()

        // The tooltip is dismissed unless the rule keeps it
        val shouldShowTooltip = nbaRule.isAcmeAINBAEnabled
        if (!shouldShowTooltip) {
            tooltip?.dismiss()
        }
    }

    /**
     * Draws the pump list, or its error state, on a location card.
     */
    private fun showOneTapPumpState(binding: LocationCardBinding, oneTapFuelState: OneTapPumpsState) {
        setupRecyclerView(binding)
        // On error the list is hidden, its pulse animation is stopped, and the retry group shows.
        if (oneTapFuelState.isError) {
            binding.groupErrorRefresh.isVisible = true
            binding.layoutBottom.isGone = true
            binding.recyclerPumps.apply {
                isGone = true
                clearAnimation()
            }
        } else {
            binding.groupErrorRefresh.isGone = true
            binding.layoutBottom.isVisible = true
            binding.recyclerPumps.apply {
                isVisible = true
                // Layout manager that depends on the current pump state
                layoutManager = OneTapPumpsLayoutManager(oneTapFuelState, binding.root.context)
                // The list pulses while the first pump is empty; otherwise any running animation
                // is cleared.
                if (oneTapFuelState.isFirstPumpEmpty()) {
                    startPulseAnimation()
                } else {
                    clearAnimation()
                }
            }
            pumpAdapter.submitList(oneTapFuelState.pumps)
        }
    }

    private fun showOneTapFuelError(
        binding: LocationCardBinding,
        oneTapFuelOnScreenError: OneTapFuelStatus,
    ) {
        setupRecyclerView(binding)
        // Only the None branch resets both adapter flags. The other branches set one flag and
        // leave the other as it was.
        when (oneTapFuelOnScreenError) {
            is OneTapFuelStatus.None -> {
                binding.textFuelDetails.isVisible = true
                binding.textOneTapError.isGone = true
                pumpAdapter.isPaymentError = false
                pumpAdapter.isFuelTypeNotAvailable = false
            }
            OneTapFuelStatus.PaymentMethodRemoved -> {
                binding.textFuelDetails.isGone = true
                binding.textOneTapError.apply {
                    isVisible = true
                    text = getString(R.string.one_tap_card_payment_method_removed)
                }
                pumpAdapter.isPaymentError = true
            }
            is OneTapFuelStatus.FuelTypeNotAvailable -> {
                pumpAdapter.isFuelTypeNotAvailable = true
                binding.textFuelDetails.isGone = true
                val errorMessage = getString(
                    R.string.one_tap_card_sub_title_error_fuel_type_not_available,
                    oneTapFuelOnScreenError.fuelTypeName
                )
                // The error text carries the red colour and the button link built by
                // buildFuelDetailsSpannable. LinkMovementMethod and the clickable and focusable
                // flags let that link receive taps.
                val spannable = buildFuelDetailsSpannable(errorMessage, isError = true)
                binding.textOneTapError.apply {
                    isVisible = true
                    setText(spannable, TextView.BufferType.SPANNABLE)
                    movementMethod = LinkMovementMethod.getInstance()
                    isClickable = true
                    isFocusable = true
                }
            }
            else -> {
                // Starts empty. A status not matched below, or a share result not listed, leaves
                // the error line empty but visible. A restriction without a title resource gives
                // null text.
                var error: String? = ""
                binding.textFuelDetails.isGone = true
                pumpAdapter.isPaymentError = true
                if (oneTapFuelOnScreenError is OneTapFuelStatus.SetelShareError) {
                    when (val validationResult = oneTapFuelOnScreenError.oneTapFuelValidationResult) {
                        OneTapFuelValidationResult.ShareMemberRemoved -> {
                            error = getString(R.string.one_tap_card_payment_method_share_owner_removed)
                        }
                        is OneTapFuelValidationResult.ShareBlockTypeError -> {
                            // An owner with insufficient balance has its own text; other block
                            // types use their own title resource.
                            error = if (validationResult.blockType is PaymentMethodStateDialogFragment.BlockType.OwnerInsufficientBalance) {
                                getString(R.string.one_tap_card_payment_method_share_owner_negative_balance)
                            } else {
                                getString(validationResult.blockType.titleResId)
                            }
                        }
                        else -> Unit
                    }
                } else if (oneTapFuelOnScreenError is OneTapFuelStatus.SmartpayRestriction) {
                    // Use shared utility for restriction title mapping
                    error = oneTapFuelOnScreenError.smartpayRestrictionStatus.getRestrictionTitleRes()?.let { getString(it) }
                } else if (oneTapFuelOnScreenError == OneTapFuelStatus.CardExpired) {
                    error = getString(R.string.one_tap_card_payment_method_expired)
                } else if (oneTapFuelOnScreenError == OneTapFuelStatus.PaymentMethodOutage) {
                    error = getString(R.string.payment_method_outage_message)
                } else if (oneTapFuelOnScreenError == OneTapFuelStatus.SystemProviderOffline) {
                    error = getString(R.string.system_provider_offline_message)
                }
                binding.textOneTapError.apply {
                    text = error
                    isVisible = true
                }
            }
        }
    }

    private fun handleAlroVio(alroVio: AlroVioState.AlroVio) {
        // The click is tracked whether or not a video URL exists. A null or blank URL opens
        // nothing.
        analyticManager.trackEventModel(
            ExperienceEvent.HomepageAlroVioClick(key = alroVio.key)
        )
        alroVio.videoUrl?.ifBlank { null }?.let {
            CustomTabsHelper.openUrl(requireActivity(), it)
        }
    }

    private fun navigateToParkingDetail(
        streetParkingData: StreetParkingData,
        source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
        referenceId: String? = null
    ) {
        // The path segments, in order, are the parking data as JSON, the source, and the reference
        // id; appendPath encodes each segment. A null referenceId becomes the text null.
        val request = Uri.parse("setel://internal_deeplink_parking_onstreet_parking_detail").buildUpon()
            .appendPath(Gson().toJson(streetParkingData))
            .appendPath(source.toString())
            .appendPath(referenceId.toString())
            .build()
            .run {
                NavDeepLinkRequest.Builder.fromUri(this)
            }.build()
        findNavController().navigate(request, defaultNavOptions())
    }

    private fun buildCarServiceDeepLink(bookingId: String?): String {
        val basePath = "setel://${Constants.DeepLinkType.MINIAPP.type}/${Constants.DeepLinkType.CAR_SERVICE.type}"
        // Example: bookingId B1 gives ?action_type=view_booking&booking_id=B1, and null gives
        // ?action_type=view_my_vehicle.
        val queryParams = "?action_type=${
            if (bookingId == null) "view_my_vehicle" else "view_booking&booking_id=$bookingId"
        }"
        return basePath + queryParams
    }

    private fun showTopUpTngSuccess() {
        // One-shot flag: the snackbar shows once, then the flag is cleared so the next resume does
        // not repeat it. showTopUpBoostSuccess follows the same pattern with its own key.
        val showTopUpTngSuccess = preferenceManager.getBoolean("KEY_TOP_UP_TNG_SUCCESS", false)
        if (showTopUpTngSuccess) {
            showSuccessSnackbar(R.string.one_tap_recharge_box_top_up_success_message)
            preferenceManager.putBoolean("KEY_TOP_UP_TNG_SUCCESS", false)
        }
    }

    private fun showTopUpBoostSuccess() {
        val showTopUpBoostSuccess = preferenceManager.getBoolean("KEY_TOP_UP_BOOST_SUCCESS", false)
        if (showTopUpBoostSuccess) {
            showSuccessSnackbar(R.string.one_tap_recharge_box_top_up_success_message)
            preferenceManager.putBoolean("KEY_TOP_UP_BOOST_SUCCESS", false)
        }
    }

    private fun buildFuelDetailsSpannable(fuelDetails: String, isError: Boolean): SpannableStringBuilder {
        // The button text is upper-cased and appended after a space. Example: details of 10
        // characters and a 4-character button give a red span over 0 to 10 when isError is set,
        // and the button spans 11 to 15.
        val buttonText = getString(R.string.one_top_fuel_layout_button_ez_auto).uppercase()
        val subtitleText = "$fuelDetails $buttonText"

        val spannable = SpannableStringBuilder(subtitleText).apply {
            if (isError) {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red_warning_color)),
                    0,
                    fuelDetails.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val startIndex = subtitleText.indexOf(buttonText)
            val endIndex = startIndex + buttonText.length
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The link submits the payment only when the fuelling outage setting is not
                    // enabled.
                    if (!viewModel.fuellingOutageSettingFlow.value.isEnabled()) {
                        submitOneTapFuelPayment()
                    }
                }

                // The link is drawn without an underline, in the accent colour and the semibold
                // font, with extra letter spacing.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(requireContext(), R.color.dark_electric_blue)
                    ds.typeface = ResourcesCompat.getFont(requireContext(), R.font.opensans_semibold)
                    ds.letterSpacing = 0.08f
                }
            }

            // The button text is drawn smaller than the rest of the line.
            setSpan(
                RelativeSizeSpan(0.85714286f),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setSpan(
                clickableSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        return spannable
    }

    private fun openMiniApp(url: String?) {
        // A null url opens nothing.
        url?.let {
            openMiniApp(MiniAppArgument(url = it))
        }
    }

    private fun submitOneTapFuelPayment(isPayWithWalletBalance: Boolean = false, isUserAgreed: Boolean = false) {
        val oneTapViewModel = oneTapFuelViewModel
        // Both !! reads need a selected station and pump, and they throw if either is missing.
        val stationId = viewModel.selectedStation!!.id
        val isFullTank = viewModel.isFullTankSelected
        oneTapViewModel.startPurchase(
            stationId,
            viewModel.selectedPumpId!!,
            isFullTank,
            false,
            isPayWithWalletBalance,
            isUserAgreed,
        )
    }

    private fun bindMesraAccount(
        account: Account?,
        mesraLinkingSettings: MesraLinkingBannerSettings?,
        isLinkPhysicalCardEnabled: Boolean,
        isRedemptionMaintenance: Boolean,
    ) {
        // Checked in order. Maintenance with a linked id shows an error, ISSUED offers the
        // physical card snackbar, ACTIVE opens redemption, and either frozen status opens the
        // settings. Any other status does nothing.
        when {
            // show error when mesra redemption is disabled.
            isRedemptionMaintenance && !account?.mesraId.isNullOrBlank() -> {
                showErrorResource(R.string.mesra_service_maintenance_no_transact)
            }
            account?.loyaltyCardStatus == StatusEnum.ISSUED -> {
                showLinkPhysicalCardSnackbar(
                    mesraPoints = account.loyaltyTotalBalance ?: 0L,
                    maxPointsToShowLinkPhysical = mesraLinkingSettings?.maxPointsToShowLinkPhysical ?: 0,
                    isLinkPhysicalCardEnabled = isLinkPhysicalCardEnabled
                )
            }
            account?.loyaltyCardStatus == StatusEnum.ACTIVE -> {
                navigationListener.homeNavigationListener.showMesraRedemption()
            }
            account?.loyaltyCardStatus == StatusEnum.FROZEN ||
                account?.loyaltyCardStatus == StatusEnum.TEMPORARILYFROZEN ->
                findNavController().navigate(NavGraphHomeDirections.actionGlobalMesraSettingsFragment())
        }
        // The click is tracked in every case, with the physical card action that
        // getPhysicalCardAction derives from the same values.
        analyticManager.trackEventModel(
            ActionBarEvent.ActionBarMesraCardClick(
                status = account?.loyaltyCardStatus,
                isMaintenance = isRedemptionMaintenance,
                issuedType = getPhysicalCardAction(
                    statusEnum = account?.loyaltyCardStatus,
                    mesraPoints = account?.loyaltyTotalBalance ?: 0L,
                    maxPointsToShowLinkPhysical = mesraLinkingSettings?.maxPointsToShowLinkPhysical ?: 0,
                    isLinkPhysicalCardEnabled = isLinkPhysicalCardEnabled
                ),
                points = account?.loyaltyTotalBalance?.toInt(),
            )
        )
    }

    private fun navigateToParkingPaymentSuccess(
        parkingUserSession: ParkingUserSession,
        isShowPaymentSuccess: Boolean = false,
        isShowExtendDurationBottomSheet: Boolean = false,
        source: ParkingOnStreetPaymentSuccessFragment.Source,
        displayedDuration: DisplayedDuration? = null,
    ) {
        // When tryNavigate to the success destination returns true, the deep link below is not
        // built.
        if (navController.tryNavigate(R.id.parkingOnStreetPaymentSuccessFragment)) return
        // The segments, in order, are the session JSON, the success flag, the extend flag, the
        // source and the duration JSON. A null duration serialises to null.
        val request = Uri.parse("setel://internal_deeplink_parking_onstreet_parking_payment_success").buildUpon()
            .appendPath(Gson().toJson(parkingUserSession))
            .appendPath(isShowPaymentSuccess.toString())
            .appendPath(isShowExtendDurationBottomSheet.toString())
            .appendPath(source.toString())
            .appendPath(Gson().toJson(displayedDuration))
            .build()
            .run {
                NavDeepLinkRequest.Builder.fromUri(this)
            }.build()
        findNavController().navigate(request, secondaryNavOptions())
    }

    /**
     * Scoped to this fragment, unlike the activity-scoped models, so its state is kept apart from
     * other screens.
     */
    private val oneTapFuelViewModel: OneTapFuelViewModel by viewModels()

    /**
     * Last validation status, written by onOneTapFuelStatusChanged. onOfflinePumpUpdated reads its
     * message, and bindOneTapFuelLayout replays it onto a card.
     */
    private var oneTapFuelCallback: OneTapFuelStatus? = null
    /**
     * When not null, bindOneTapFuelLayout replays it into bindFuelSettings.
     */
    private var fuelSettingsTriple: Triple<OneTapFuelSettings, Boolean, Boolean>? = null

    private val advertisingBannerRule by lazy { AdvertisingBannerRule() }

    /**
     * Reports only a successful PIN entry; a cancelled or failed result leaves the view model
     * unchanged.
     */
    private val pinInputLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                oneTapFuelViewModel.onPinVerified(true)
            }
        }

    private fun bindNextBestActionRule(multiNBARule: MultiNBARule) = with(multiNBARule) {
        // Loading shows the skeleton and two loading items. shouldDisplay shows the campaigns,
        // with the title or without it. Otherwise the block is hidden. When isNewDisplayEnabled is
        // set, the block stays hidden in the first two states as well.
        if (isLoading) {
            with(contentCardsBinding.layoutNextBestAction) {
                visibility = if (isNewDisplayEnabled) View.GONE else View.VISIBLE
                showSkeleton()
            }
            nextBestActionAdapter.submitList(
                generateSequence { ItemNextBestAction.Loading }.take(2).toList()
            )
        } else if (shouldDisplay) {
            with(contentCardsBinding.layoutNextBestAction) {
                visibility = if (isNewDisplayEnabled) View.GONE else View.VISIBLE
                if (multiNBARule.title?.localizeString.isNullOrEmpty()) {
                    hideTitle()
                } else {
                    this.title = multiNBARule.title?.localizeString.orEmpty()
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
        // The source is appended as a path segment of the deep link.
        val street_parking_uri =
            Uri.parse("exampleapp://streetparking/home").buildUpon().run {
                appendPath(source.toString())
                build()
            }

        findNavController().navigate(
            NavDeepLinkRequest.Builder
                .fromUri(street_parking_uri)
                .build(),
            defaultNavOptions()
        )
    }

    private fun launchPinInput() {
        // Opens the PIN screen for one-tap fuel; the outcome comes back through pinInputLauncher.
        pinInputLauncher.launch(
            PinInputActivity.newIntent(
                requireContext(),
                PinInputArgument.OneTapFuel
            )
        )
    }

    private fun setupScanToPayClick() {
        binding.layoutScanToPay.setOnDebouncedClickListener(800L) { navigateToScanToPay() }
    }

    /**
     * The selected station id goes into the alert's extras under a fixed key so the
     * button's result, delivered under the request key, can tell which station was chosen.
     */
    private fun showCardlessSmartpayAlert(selectedStationId: String) {
        AlertBottomSheetDialogFragment.newAlertInstance(
            getString(R.string.cardless_payment_prompt_title),
            getString(R.string.cardless_payment_prompt_message)
        ).withPositiveButton(
            getString(R.string.ok),
            "request_key_select_cardless_smartpayDiscoveryFragment"
        ).withCustomData(
            bundleOf(
                "bundle_key_selected_station_id" to selectedStationId
            )
        ).show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * The station id is read from the current pump state at call time; the purchase starts afresh
     * (reInit) unless the user has already answered the cardless Smartpay fuel type prompt.
     */
    private fun submitOneTapFuelPayment(
        selectedPump: String,
        showAlertUserSelectCardlessSmartpay: Boolean = true,
        isOneTapAutoEnable: Boolean = false
    ) {
        // A call that passes a String pump picks this overload. A call with no argument, or with
        // Booleans, picks the overload that reads the pump from viewModel.
        oneTapFuelViewModel.startPurchase(
            oneTapFuelViewModel.pumpsUiState.value.currentStationId,
            selectedPump,
            viewModel.isFullTankSelected,
            reInit = showAlertUserSelectCardlessSmartpay,
        )
    }

    // Returns the physical card action to offer, or null when the card is not issued
    private fun getPhysicalCardAction(
        statusEnum: StatusEnum?,
        mesraPoints: Long,
        maxPointsToShowLinkPhysical: Int,
        isLinkPhysicalCardEnabled: Boolean
    ): String? {
        if (statusEnum != StatusEnum.ISSUED) {
            return null
        }
        // Same threshold as showLinkPhysicalCardSnackbar, so the tracked action matches the
        // snackbar shown: "link" when the link offer appears and "activate" when the order offer
        // appears.
        if (mesraPoints <= maxPointsToShowLinkPhysical && isLinkPhysicalCardEnabled) {
            return "link"
        }
        return "activate"
    }

    private fun handleTopUp(currentWallet: Wallet) {
        // With TopUpDisabled on (the default is false), an informative sheet replaces the top-up.
        // Otherwise the click is tracked and the top-up opens with the HOME source.
        if (featureManager.isEnabled(FeatureFlag.TopUpDisabled, false)) {
            showInformativeBottomSheet(R.string.topup_disabled_message)
        } else {
            analyticManager.trackEventModel(
                ActionBarEvent.ActionBarPaymentClick("topup", "bottom")
            )
            navigationListener.homeNavigationListener.showTopup(source = TopupSource.HOME)
        }
    }

    private fun bindOneTapFuelLayout(binding: LocationCardBinding?) {
        // Replays the cached state in this order: list setup, pumps, validation status, then fuel
        // settings.
        if (binding != null) {
            setupRecyclerView(binding)
            oneTapPumpsState?.let { showOneTapPumpState(binding, it) }
            oneTapFuelCallback?.let { showOneTapFuelError(binding, it) }
            fuelSettingsTriple?.let { (settings, shouldShowToggleState, hasSubsidy) ->
                bindFuelSettings(settings, shouldShowToggleState, hasSubsidy)
            }
        }
    }

    private fun navigateParkingPaymentWarning() {
        val action = NavGraphHomeDirections.actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(
            R.string.parking_payment_processing_warning
        )

        findNavController().navigate(action)
    }

    private fun bindCoolingPeriod(coolingPeriod: CoolingPeriodDto?) {
        val coolingPeriodBanner = binding.layoutNotices.layoutCoolingPeriod
        coolingPeriodBanner.textTitle.text = getString(R.string.cooling_period_title)
        val expiredAt = coolingPeriod?.expiredAt
        // A period ending today shows the time, one ending tomorrow also shows the time, and any
        // other date shows the date.
        coolingPeriodBanner.textDescription.text = if (expiredAt?.let { DateUtils2.isSameDay(it, Date(System.currentTimeMillis())) } == true) {
            getString(R.string.cooling_period_ends_today, expiredAt?.let(DateUtils2::formatTime))
        } else if (expiredAt?.let { DateUtils2.isTomorrow(it) } == true) {
            getString(R.string.cooling_period_ends_tomorrow, expiredAt?.let(DateUtils2::formatTime))
        } else {
            getString(R.string.cooling_period_ends_on, expiredAt?.formatDate())
        }
        coolingPeriodBanner.imageIcon.setImageResource(R.drawable.discovery_fragment_drawable_3)
        // Hidden when there is no cooling period or it has expired. The click listener is set only
        // for a non-null period.
        coolingPeriodBanner.root.visibility =
            if (coolingPeriod == null || coolingPeriod.hasExpired()) View.GONE else View.VISIBLE
        if (coolingPeriod != null) {
            coolingPeriodBanner.root.setOnDebouncedClickListener(800L) { showCoolingPeriodInfo(coolingPeriod) }
        }
    }

    private fun navigateStreetParkingSearch(streetParkingData: StreetParkingData) {
        val userLocation = locationRequester.userLocationFlow.value
        val council = streetParkingData.council
        // The segments, in order, are the user location as JSON, the parking data as JSON, the
        // council id (null when there is no council) and the direct-navigation type.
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
        // The payment method sheet opens with the pass-through source and optional Smartpay
        // restriction.
        findNavController().navigate(
            NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(
                source = source,
                smartpayRestrictionStatus = smartpayRestrictionStatus
            )
        )
    }

    private fun hideFab() {
        // Hides only the draggable area; showFloatingActionButton makes it visible again once an
        // image loads.
        fabDraggableArea.root.visibility = View.GONE
    }

    private fun hideFuelSubsidy() {
        // Hides the subsidy bar and its border together.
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
        // A full tank wraps the formatted value in the full tank text; otherwise the value is used
        // on its own.
        val fill = if (settings.isFullTank == true) {
            getString(R.string.one_tap_fuel_full_tank, settings.formatValue())
        } else {
            settings.formatValue()
        }

        // The fuel label appears only for volume orders or when a fuel type is required; otherwise
        // it is empty.
        val selectedFuelToDisplay = settings.fuelTypeItem
            ?.takeIf { settings.isVolume || settings.isFuelTypeRequired }
            ?.getDisplayLabel()
            .orEmpty()

        // Example: with the toggle shown and no subsidy, the toggle text is picked. With no toggle
        // but a label, the plain settings text is picked. An empty label with a required type
        // picks a placeholder, and anything else is the fill followed by a space.
        val text = if (shouldShowToggleState && settings.isSubsidy.not()) {
            getString(R.string.one_tap_fuel_settings_toggle, fill, selectedFuelToDisplay)
        } else if (shouldShowToggleState && settings.isSubsidy) {
            getString(R.string.one_tap_fuel_settings_subsidy_toggle, fill, selectedFuelToDisplay)
        } else if (selectedFuelToDisplay.isNotEmpty()) {
            getString(R.string.one_tap_fuel_settings, fill, selectedFuelToDisplay)
        } else if (selectedFuelToDisplay.isEmpty() && settings.isFuelTypeRequired) {
            // A fuel type is required but none is selected, so show a placeholder
            if (hasSubsidy) {
                getString(R.string.one_tap_fuel_select_subsidised_fuel_type)
            } else {
                getString(R.string.one_tap_fuel_select_fuel_type)
            }
        } else {
            "$fill "
        }

        // The red error colour applies exactly in the placeholder case: an empty label with a
        // required fuel type.
        val spannableContent = buildFuelDetailsSpannable(text, selectedFuelToDisplay.isEmpty() && settings.isFuelTypeRequired)
        // Written only when a location card view holder is bound; otherwise nothing is drawn until
        // bindOneTapFuelLayout replays fuelSettingsTriple.
        locationCardAdapter.currentViewHolder
            ?.binding
            ?.textFuelDetails
            ?.let {
                it.setText(spannableContent, TextView.BufferType.SPANNABLE)
                it.movementMethod = LinkMovementMethod.getInstance()
                it.isClickable = true
                it.isFocusable = true
            }
    }

    private fun showReceipt(receipt: ReceiptDestination.EWallet) {
        homeNavigationListener.showPaymentReceipt(receipt)
    }

    private val advertisingBannerPager: ViewPager2
        get() = contentCardsBinding.viewPagerAdvertisingBanner

    private fun bindPersonalisedAlroVio(personalisedAlroVioRule: PersonalisedAlroVioRule) {
        // Loading shows the skeleton with three loading items. Available shows the videos, with a
        // title when it is non-empty. Otherwise the block is hidden.
        if (personalisedAlroVioRule.isLoading) {
            contentCardsBinding.layoutPersonalisedAlroVio.apply {
                visibility = View.VISIBLE
                showSkeleton()
            }
            personalisedAlroVioAdapter.submitList(generateSequence { AlroVioState.Loading }.take(3).toList())
        } else if (personalisedAlroVioRule.isAlroVioAvailable) {
            contentCardsBinding.layoutPersonalisedAlroVio.apply {
                visibility = View.VISIBLE
                val alroVioTitle =
                    personalisedAlroVioRule.title?.localizeString.takeUnless { it.isNullOrEmpty() }
                alroVioTitle?.let {
                    this.title = alroVioTitle
                } ?: hideTitle()
            }
            personalisedAlroVioAdapter.submitList(personalisedAlroVioRule.alroVioList)
            contentCardsBinding.layoutPersonalisedAlroVio.showContainer = true
        } else {
            contentCardsBinding.layoutPersonalisedAlroVio.visibility = View.GONE
        }
    }

    private val activityCardRecyclerView: RecyclerView
        get() = contentCardsBinding.recyclerActivityCardNba

    private fun bindMesraPoints(mesraUiState: MesraState.Loaded) {
        // Shows the points balance formatted into its string, with the alert icon when the state
        // asks for it.
        binding.actionBarMesra.apply {
            text = getString(R.string.mesra_points_balance, mesraUiState.loyaltyTotalBalance)
            showAlertIcon = mesraUiState.shouldShowAlert
            actionBarState = ActionBarState.SUCCESS
        }
    }

    /**
     * Layout-driven analytics and the auto-opened on-street parking setup; see registerG and
     * unregisterLayoutListener for its lifetime.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // isPumpListFullyVisible actually measures the advertising banner pager. Both conditions
        // must hold before the events are sent and the parking setup opens on its own.
        if (lastScrollPosition == null && isPumpListFullyVisible()) {
            analyticManager.trackEventModel(
                ExperienceEvent.NBAActivityCardPageView(
                    activityCardCount,
                ),
            )
            // Pending transaction views are tracked only while the view model reports them as not
            // displayed.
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
            openParkingOnStreetSetupPage(autoShow = true)
        }
    }

    private fun updateVehicleActionBar(uiState: VehicleState.Success) {
        val vehicle = uiState.primaryVehicle
        val actionBar = binding.actionFourth
        var isAddNewVehicle = false

        // Without a primary vehicle, the bar invites adding one. It is worded as adding another
        // vehicle when a vehicle list exists, and as adding a first vehicle otherwise.
        if (vehicle == null) {
            actionBar.icon = VehicleType.CAR.getDefaultLogo(requireContext(), R.color.store_listing_screen_color_3)
            actionBar.text = getString(R.string.primary_vehicle_empty_title)
            actionBar.action =
                getString(if (!uiState.vehicleList.isNullOrEmpty()) R.string.add_vehicle else R.string.add_first_vehicle)
            actionBar.showChevronIcon = false
            isAddNewVehicle = true
        } else {
            if (vehicle.vehicleBrandLogo != null) {
                actionBar.loadIconImage(vehicle.vehicleBrandLogo)
            } else {
                // An unknown vehicle type falls back to CAR's default logo.
                val vehicleType = VehicleType.fromString(vehicle.vehicleType) ?: VehicleType.CAR
                actionBar.icon = vehicleType.getDefaultLogo(requireContext(), R.color.store_listing_screen_color_3)
            }
            actionBar.text = uiState.truncatedVehicleNumber ?: ""
            actionBar.action = getString(R.string.brs_vehicle_change)
            actionBar.showChevronIcon = true
        }
        actionBar.actionBarState = ActionBarState.SUCCESS

        // Example: no primary vehicle with a saved list tracks select, no vehicle and no list
        // tracks add, and a primary vehicle tracks change.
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
        // The tooltip aligns to the end when the anchor's right edge is closer to the list's right
        // edge than half the list's right padding. Example: width 1080, anchor right 1060, padding
        // 48 gives 20 < 24, so alpha 0.2 is used.
        val isAlignEnd = screenWidth - anchorView.right < activityCardRecyclerView.paddingRight / 2
        val visibleRect = Rect()
        val viewIsVisible = anchorView.getGlobalVisibleRect(visibleRect)
        // never show if the view is not fully visible
        if (viewIsVisible && visibleRect.width() >= anchorView.width && visibleRect.height() >= anchorView.height) {
            val url = tooltipContent.actionUrl
            // A tooltip that is already showing is updated in place, with new texts, a new CTA
            // listener and a move to the new anchor, instead of a second one opening.
            if (tooltip?.isShowing() == true) {
                tooltip?.let { tooltip ->
                    val view = tooltip.getContentView()
                    view.findViewById<TextView?>(R.id.description)?.text =
                        tooltipContent.description.localizeMultilingual
                    view.findViewById<TextView?>(R.id.cta)?.let {
                        it.text = tooltipContent.ctaText.localizeMultilingual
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
                    description = tooltipContent.description.localizeMultilingual ?: "",
                    ctaTitle = tooltipContent.ctaText.localizeMultilingual ?: "",
                    screenAlpha = if (isAlignEnd) 0.2f else 0.5f,
                    padding = 20,
                    onCtaClick = { shownTooltip ->
                        openMiniApp(url)
                        shownTooltip.dismiss()
                    },
                )
                // Dismissal clears the adapter's AI flag, which this method sets after showing or
                // updating the tooltip.
                tooltip.setOnDismissListener {
                    // clear the flag when the tooltip is dismissed
                    activityCardAdapter.setSetelAIEnabled(false)
                }
                tooltip.show(
                    anchorView,
                    yOffset = -15,
                )
                this.tooltip = tooltip
            }
            activityCardAdapter.setSetelAIEnabled(true)
        }
    }

    private fun isPumpListFullyVisible(): Boolean {
        // Uses getLocalVisibleRect on the banner pager and compares its visible height with its
        // full height.
        val pumpListRect = Rect()
        val pumpListHeight = advertisingBannerPager.height
        val viewIsVisible = advertisingBannerPager.getLocalVisibleRect(pumpListRect)
        return viewIsVisible && pumpListRect.height() >= pumpListHeight
    }

    /**
     * Adds globalLayoutListener to the scroll view's tree observer; registerLayoutListener adds
     * the same listener through the banner pager.
     */
    private fun registerG() {
        binding.scrollViewDiscovery.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Removes globalLayoutListener through the pager's tree observer. onPause calls this, and
     * onHiddenChanged calls it before onResume registers the listener again.
     */
    fun unregisterLayoutListener() {
        advertisingBannerPager.viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListener,
        )
    }

    internal fun onNextBestActionClicked(item: ItemNextBestAction.NextBestAction) {
        // The click is logged before the URL check. A null or blank URL opens nothing.
        analyticManager.logCardClick(item.cardId)
        item.actionUrl?.takeUnless { it.isBlank() }?.let { url ->
            navigationListener.homeNavigationListener.showDeeplinkPageOrWebView(url)
        }
    }

    private fun setupRecyclerView(
        binding: LocationCardBinding? = locationCardAdapter.currentViewHolder?.binding,
    ) {
        binding?.let {
            // A view tag marks a card root as set up, so binding the same view again adds no
            // second scroll listener or click handler.
            if (it.root.getTag(R.id.setup_recycler_view) != true) {
                it.root.setTag(R.id.setup_recycler_view, true)

                val rc = it.recyclerPumps

                // Disable item animations
                rc.itemAnimator = null
                // A decoration is added only when the list has none yet.
                if (rc.itemDecorationCount == 0) {
                    rc.addItemDecoration(MarginItemDecoration())
                }
                rc.adapter = pumpAdapter
                rc.addOnScrollListener(RecyclerScrollListener())

                // The refresh button forces a reload of the current station's pumps.
                it.button.setOnDebouncedClickListener {
                    oneTapFuelViewModel.refreshStation(oneTapFuelViewModel.pumpsState.value.currentStationId, true)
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
        // The click is tracked first, with the card count, the last scroll position and the card's
        // own position.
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
            is ActivityCard.PendingPaymentTransaction -> viewModel.handlePaymentTransaction(pendingPaymentTransaction = activityCard.pendingPaymentTransaction!!)

            is ActivityCard.EVCharging -> navigationListener.homeNavigationListener.showEvChargingSession(
                activityCard.id.orEmpty(),
                null,
            )

            is ActivityCard.OnStreetParking -> {
                // A processing session is extended. A single session updates its duration with the
                // time remaining, and several sessions open the parking setup.
                if (activityCard.isProcessing) {
                    viewModel.extendParkingSession()
                } else {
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
                // The deep link template's placeholder is replaced with false before navigating.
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

            is ActivityCard.AutoAssistance -> {
                featureManager.getValue(
                    FeatureFlag.APP_AUTO_ASSISTANCE_DISPLAY_ENTRY_POINT,
                    clazz = AutoAssistanceSettings::class.java,
                )?.let { entryPointSetting ->
                    entryPointSetting.fromAutoAssistanceJob(appLanguage, activityCard.id).let {
                        openMiniApp(argument = it)
                    }
                }
            }

            is ActivityCard.Deliver2Me -> {
                firstLaunch = false
                viewModel.currentOrder?.let {
                    findNavController().navigate(
                        NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(
                            Gson().toJson(it),
                        ),
                    )
                }
            }

            is ActivityCard.TopupProcessing ->
                navigationListener.homeNavigationListener.showTopupDialog(BigDecimal.ZERO)

            is ActivityCard.DuitNowProcessing ->
                viewModel.checkMultipleVehicles()

            is ActivityCard.AutoCareUpcomingBookings -> {
                // A single booking opens that booking; several bookings open the vehicle view
                // instead.
                val bookingId = if (activityCard.totalBookings == 1) {
                    activityCard.earliestBooking?.id
                } else {
                    null
                }
                navigationListener.homeNavigationListener.showDeeplinkPageOrWebView(
                    uriString = buildCarServiceDeepLink(bookingId),
                )
            }

            is ActivityCard.NextBestActionCard.Content ->
                activityCard.actionUrl?.takeUnless { it.isBlank() }?.let { url ->
                    navigationListener.homeNavigationListener.showDeeplinkPageOrWebView(
                        uriString = url,
                    )
                }

            else -> Unit
        }
    }

    private fun openShopInCarStores(availableStores: List<Store>) {
        analyticManager.trackEventModel(
            StoreEvent.StartShopOnlyAccess(
                viewModel.selectedStation?.id ?: "",
                availableStores.size,
            ),
        )
        // The first argument is true when more than one store is available; the station id is sent
        // as empty when no station is selected.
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
        // The same text goes to the top-up banner and to the second action bar. A null balance
        // shows as empty.
        val balanceText = balance?.formatCurrencyDecimal(PrefixFormat.WithoutSpace).orEmpty()
        binding.topUpBanner.topUpTextBalance.text = balanceText
        binding.actionSecond.text = balanceText
        showTopUpIcon()
    }

    @SuppressLint("SetTextI18n")
    private fun onInjectionBalanceChanged(injectionBalance: BigDecimal?) {
        // Example: a null injection balance shows only the plus sign.
        val balanceText = "+${injectionBalance?.formatCurrencyDecimal(PrefixFormat.WithoutSpace).orEmpty()}"
        binding.actionThird.text = balanceText
        showSMBIcon()
    }

    private fun onPointsBalanceChanged(points: BigDecimal?) {
        // Points are shown with thousands separators; null shows as empty.
        binding.actionFirst.text = points?.formatWithThousandsSeparator().orEmpty()
    }

    private fun showTopUpIcon() {
        val actionBar = binding.actionSecond
        actionBar.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_wallet)
        actionBar.actionBarState = ActionBarState.SUCCESS
    }

    private fun showSMBIcon() {
        val actionBar = binding.actionThird
        actionBar.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_smb)
        actionBar.actionBarState = ActionBarState.SUCCESS
    }

    fun navigateTo(nextDirections: NavDirections?) {
        // A null direction is ignored.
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

    fun onPumpRetryClicked() {
        oneTapFuelViewModel.refreshStation(
            oneTapFuelViewModel.pumpsState.value.currentStationId,
            forceRefresh = true,
        )
        viewModel.showVehicleSelectOrAddVehicle(null)
    }

    /**
     * Only Plain text can be empty. StringRes and Plurals count as non-empty whatever their
     * resource resolves to.
     */
    private fun UiText.isNotEmpty(): Boolean = this !is UiText.Plain || text.isNotEmpty()

    /** The status message in the app's language. */
    private fun UiText.localize(): String = when (this) {
        is UiText.Plain -> text
        is UiText.StringRes -> getString(resId, *args.toTypedArray())
        is UiText.Plurals -> resources.getQuantityString(resId, quantity, *args.toTypedArray())
    }

    @SuppressLint("SetTextI18n")
    private fun onOneTapFuelStatusChanged(oneTapFuelStatus: OneTapFuelStatus?) {
        // Cached before any view work, so later calls such as onOfflinePumpUpdated and
        // bindOneTapFuelLayout see this status.
        oneTapFuelCallback = oneTapFuelStatus
        val hasError = oneTapFuelStatus?.message?.isNotEmpty() == true
        // A non-empty message shows the location selector with the localised text and hides the
        // banner pager and the tabs. The icon shows only when the status has one.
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
            // With no error, the selector's button is disabled.
            binding.layoutLocationSelector.button.isEnabled = false
        }
    }

    private fun onOfflinePumpUpdated(isOffline: Boolean) {
        // Offline pumps are those whose status is not ACTIVE; their ids are joined with a comma
        // and a space.
        analyticManager.trackEventModel(
            StoreEvent.StorePreviewUserOfflinePumpEvent(
                storeId = viewModel.selectedStation?.id,
                storeName = viewModel.selectedStation?.name,
                offlinePumps = oneTapFuelViewModel.pumpsUiState.value.pumps
                    .filter { it.status != PumpDto.StatusEnum.ACTIVE }.joinToString { it.pumpId },
                offlineMode = isOffline,
            ),
        )
        if (isOffline) {
            // When offline, the selector shows in its error state with an enabled retry button,
            // and the banner pager and tabs are hidden.
            binding.layoutLocationSelector.apply {
                txtError.setText(R.string.txt_pumps_offline)
                iconError.setImageResource(R.drawable.ic_pumps_offline)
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
            // Back online, visibility follows the cached status message. Example: a non-empty
            // message shows the selector, and an empty one shows the pager and tabs. A null status
            // or message hides all three, because both comparisons are false.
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
        // The chat tag is computed once and handed to each alert, whose live-chat button reads it
        // back through "chat_tag".
        val zdTag = restrictionStatus.getFleetZendeskTag()
        when (restrictionStatus) {
            is SmartpayRestrictionStatus.CardExpiryMismatch ->
                showAlertDialog(
                    title = getString(R.string.smartpay_restriction_update_card_info_title),
                    message = getString(R.string.smartpay_restriction_update_card_info_message),
                    zendeskChatTag = zdTag,
                    smartpayRestrictionStatus = restrictionStatus,
                )

            is SmartpayRestrictionStatus.TooManyPinAttempted ->
                showAlertDialog(
                    title = getString(R.string.smartpay_restriction_too_many_attempts_title),
                    message = getString(R.string.smartpay_restriction_too_many_attempts_message),
                    zendeskChatTag = zdTag,
                    smartpayRestrictionStatus = restrictionStatus,
                )

            is SmartpayRestrictionStatus.CardBadStsWithReason ->
                showAlertDialog(
                    title = getString(R.string.smartpay_restriction_card_cancelled_title),
                    message = getString(R.string.smartpay_restriction_card_cancelled_message),
                    zendeskChatTag = zdTag,
                    smartpayRestrictionStatus = restrictionStatus,
                )

            is SmartpayRestrictionStatus.ExceededCardDailyLimit ->
                showAlertDialog(
                    title = getString(R.string.smartpay_restriction_daily_limit_exceeded_title),
                    message = getString(R.string.smartpay_restriction_daily_limit_exceeded_message),
                    zendeskChatTag = zdTag,
                    smartpayRestrictionStatus = restrictionStatus,
                )

            is SmartpayRestrictionStatus.ExceededCardMonthlyLimit ->
                showAlertDialog(
                    title = getString(R.string.smartpay_restriction_monthly_limit_exceeded_title),
                    message = getString(R.string.smartpay_restriction_monthly_limit_exceeded_message),
                    zendeskChatTag = zdTag,
                    smartpayRestrictionStatus = restrictionStatus,
                )

            is SmartpayRestrictionStatus.TidNotFoundStsInactive ->
                showAlertDialog(
                    title = getString(R.string.smartpay_restriction_configuration_title),
                    message = getString(R.string.smartpay_restriction_configuration_message),
                    zendeskChatTag = zdTag,
                    smartpayRestrictionStatus = restrictionStatus,
                )

            is SmartpayRestrictionStatus.CardHasExpired ->
                showAlertDialog(
                    title = getString(R.string.smartpay_restriction_card_expired_title),
                    message = getString(R.string.smartpay_restriction_card_expired_message),
                    zendeskChatTag = zdTag,
                    smartpayRestrictionStatus = restrictionStatus,
                )

            // Insufficient balance uses a separate alert with only a dismiss button, whose key
            // still leads to the change-payment refresh. Statuses not listed show nothing.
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
                        text = getString(R.string.de_dismiss),
                        requestKey = "request_key_show_change_payment_method",
                    )
                    .show(childFragmentManager, "AlertBottomSheetDialogFragment")
            }

            else -> {
                // no-op
            }
        }
    }

    fun onRequestRefresh() {
        viewModel.startPromoTimer()
    }

    override fun showError(errorMessage: MultilingualText?) {
        // A null message falls back to the generic error string.
        if (errorMessage == null) {
            showErrorResource(R.string.error_something_went_wrong)
        } else {
            showErrorMessage(errorMessage?.localizeMultilingual)
        }
    }

    /**
     * An empty scroll listener; setupRecyclerView adds a new one to each pump list it sets up.
     */
    protected class RecyclerScrollListener : RecyclerView.OnScrollListener()

    /**
     * Station id to refresh on the next vehicleRefreshEvents emission, cleared after use. When it
     * is null, the view model's station is used.
     */
    private var pendingStationId: String? = null

    /**
     * A tap on a pump row goes to onPumpSelected when it fires, so the adapter can be built at
     * construction time, before the view exists.
     */
    private val pumpAdapter: OneTapPumpAdapter = OneTapPumpAdapter(onPumpSelected = ::onPumpSelected)

    override fun observeFlows() {
        // The base class's collectors are started first.
        super.observeFlows()
        // Each collector uses flowWithLifecycle, which by default stops collecting below STARTED
        // and starts again above it. They are launched in the view lifecycle's scope unless stated
        // otherwise, so they end with the view.
        viewModel.storesFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { stores -> applyAvailableStores(stores) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.storeUnavailableEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                requireActivity().showSnackbar(resources.getString(R.string.store_unavailable))
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only true events open the restricted payment error.
        viewModel.restrictedPaymentEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filter { it }
            .onEach {
                homeNavigationListener.showRestrictedPaymentError(
                    source = RestrictedPaymentErrorFragment.Source.SHOP_IN_CAR
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.topupEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { hasPendingTransaction ->
                setPendingTransactionVisible(hasPendingTransaction)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        homeViewModel.inboxMessages.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { items ->
                updateBadgeCount(items.size)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only true shows the empty state.
        viewModel.nbaEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { hasNba ->
                if (hasNba) {
                    homeNavigationListener.showEmptyState()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.coolingPeriodEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { coolingPeriodList ->
                onCoolingPeriodChanged(coolingPeriodList)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Null actions are dropped. ShowOnStreetParkingSuccess is ignored in this collector; the
        // navigationEvents collector handles that action type.
        viewModel.actionEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach { action ->
                when (action) {
                    is DashboardAction.EWalletReceipt -> showReceipt(action.receipt)
                    is DashboardAction.CheckDuitNowPendingTransaction -> homeNavigationListener.showEmptyState()
                    is DashboardAction.ShowPaymentHistory -> {
                        findNavController().navigate(
                            NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(
                                source = PaymentHistoryFragment.Source.NONE
                            )
                        )
                    }
                    is DashboardAction.ShowOnStreetParkingDetail -> {
                        navigateToParkingDetail(
                            streetParkingData = action.streetParkingData,
                            referenceId = action.refId
                        )
                    }
                    is DashboardAction.ShowOnStreetParkingSuccess -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.activityCards().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { activityCardList ->
                onActivityCardChanged(activityCardList)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // When body is null, the when subject is null and only the else branch runs, so the !! in
        // the other branches holds.
        viewModel.evSessionState().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach { (sessionState, _) ->
                when (sessionState.body?.toEvChargingStatus()) {
                    is EvChargingStatus.ChargingStarted -> {
                        viewModel.onEvChargingActive()
                    }
                    is EvChargingStatus.ChargingCompleted -> {
                        showEvCharging(sessionState.body!!.id.orEmpty())
                    }
                    is EvChargingStatus.Confirmed -> {
                        viewModel.onEvChargingFinished(sessionState.body!!.elapsedTimeSeconds)
                        viewModel.setEvChargingInProgress(false)
                    }
                    else -> {
                        viewModel.setEvChargingInProgress(false)
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Collected with the fragment's lifecycle and scope rather than the view's, so it keeps
        // running while the fragment exists without a view. A success clears the suppression set
        // by the top-up action and refreshes the station; an error only clears it.
        viewModel.paymentOutcomes().flowWithLifecycle(lifecycle)
            .onEach {
                when (it) {
                    is PaymentOutcome.PaymentOutcomeSuccess -> {
                        if (oneTapFuelViewModel.isRefreshSuppressed()) {
                            oneTapFuelViewModel.setRefreshSuppressed(false)
                            oneTapFuelViewModel.refreshStation(viewModel.getStationId())
                        }
                    }

                    is PaymentOutcome.PaymentError -> {
                        oneTapFuelViewModel.setRefreshSuppressed(false)
                    }

                    is PaymentOutcome.PaymentPending -> Unit
                }
            }.launchIn(lifecycleScope)

        // Collected only while RESUMED, so the progress dialog changes only on a resumed screen.
        oneTapFuelViewModel.fuelValidationFlag().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                setLoading(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        oneTapFuelViewModel.validationEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { result ->
                when (result) {
                    is OneTapFuelValidationResult.PumpLimitExceeded -> {
                        // Go to settings leads, through onCreate, to
                        // refreshDefaults(showOneTapFuelSettings = true).
                        AlertBottomSheetDialogFragment.newVerticalInstance(
                            getString(R.string.one_tap_fuel_pump_limit_exceeded_title, result.limit),
                            getString(R.string.one_tap_fuel_pump_limit_exceeded_message)
                        )
                            .withPositiveButton(getString(R.string.go_to_settings), "request_key_show_one_tap_fuel_settings")
                            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
                    }
                    is OneTapFuelValidationResult.VerificationRequired -> showVerification(result.pump)
                    is OneTapFuelValidationResult.InsufficientBalanceWallet -> showInsufficientBalance(result)
                    OneTapFuelValidationResult.NoDefaultPaymentMethod -> showNoDefaultPaymentMethod()
                    is OneTapFuelValidationResult.UnsupportedPaymentMethod -> {
                        // The pass-through source travels as custom data alongside the
                        // change-payment key.
                        AlertBottomSheetDialogFragment.newAlertInstance(
                            getString(R.string.one_tap_fuel_unsupported_payment_method_title),
                            getString(R.string.one_tap_fuel_unsupported_payment_method_message, result.paymentMethod.getWalletDisplayName(requireContext()))
                        )
                            .withCustomData(
                                bundleOf("bundle_key_change_payment_method_passthrough_source" to PassThroughSource.ONE_TAP_FUEL)
                            )
                            .withPositiveButton(getString(R.string.change_payment_method), "request_key_show_change_payment_method")
                            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
                    }
                    is OneTapFuelValidationResult.PaymentMethodRestricted -> {
                        AlertBottomSheetDialogFragment.newAlertInstance(
                            getString(R.string.one_tap_fuel_payment_method_restricted_title, result.paymentMethod.getWalletDisplayName(requireContext())),
                            getString(R.string.one_tap_fuel_payment_method_restricted_message, result.paymentMethod.getWalletDisplayName(requireContext()))
                        )
                            .withHeaderType(HeaderType.CloseButton)
                            .withPositiveButton(getString(R.string.change_payment_method), "request_key_show_change_payment_method")
                            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
                    }
                    OneTapFuelValidationResult.NotEligible -> showNotEligible()
                    is OneTapFuelValidationResult.PassThroughRequired -> {
                        navigateToSelectPaymentMethod(source = PassThroughSource.ONE_TAP_FUEL)
                    }
                    is OneTapFuelValidationResult.ProceedToFuelPurchase -> {
                        findNavController().navigate(
                            NavGraphHomeDirections.actionGlobalFuelPurchase(result.station, isOneTapFuel = true)
                        )
                    }
                    is OneTapFuelValidationResult.PumpUnavailable -> showPumpUnavailable(result.pump, result.reason)
                    is OneTapFuelValidationResult.PumpBusy -> showPumpBusy(result.pump)
                    is OneTapFuelValidationResult.PumpOffline -> showPumpOffline(result.pump)
                    is OneTapFuelValidationResult.SessionExpired -> showSessionExpired(result.pump)
                    is OneTapFuelValidationResult.DispenserError -> showDispenserError(result)
                    is OneTapFuelValidationResult.LinkedCardBalancePrompt -> showPreAuthDisclaimer(result.amount)
                    is OneTapFuelValidationResult.SelectFuelType -> showCardlessFuelTypes(result.fuelTypes, isRestrictedFuel = true)
                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        oneTapFuelViewModel.topupCardData.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { data ->
                homeNavigationListener.showTopupCard3DS(data)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.selectPrimaryVehicle().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // it.first and it.second are passed unchanged to the picker sheet.
                SelectPrimaryVehicleBottomSheetDialogFragment.newInstance(it.first, it.second).show(childFragmentManager, null)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.addVehicleEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                homeNavigationListener.showSaveVehicleScreen(source = SaveVehicleFragment.Source.SELECT_PRIMARY_VEHICLE)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.snackbarSuccessEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { vehicleName ->
                requireActivity().showSnackbar(getString(R.string.vehicle_selected, vehicleName), SnackbarType.SUCCESS)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.snackbarFlagEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                requireActivity().showSnackbar(getString(R.string.vehicle_deleted), SnackbarType.SUCCESS)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.snackbarNameEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { vehicleName ->
                requireActivity().showSnackbar(getString(R.string.vehicle_selected, vehicleName), SnackbarType.SUCCESS)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.snackbarErrorEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                requireActivity().showSnackbar(getString(R.string.vehicle_error), SnackbarType.ERROR)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.refreshEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { refreshStations() }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.slideToActEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                SlideToActBottomSheetDialogFragment.newInstance(
                    title = getString(R.string.slide_to_act_title),
                    message = getString(R.string.slide_to_act_message),
                    sliderText = getString(R.string.slide_to_act_slide),
                ).show(childFragmentManager, "SlideToActBottomSheetDialogFragment")
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.noActivityEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                activity?.let { act ->
                    act.showSnackbar(getString(R.string.no_activity_error), SnackbarType.ERROR)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.walletOutageEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                    (walletType, error) -> updateNotificationBanner(walletType, error)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.emailChangeEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { email ->
                val tag = LinkTrustedDeviceBottomSheetFragment::class.java.canonicalName
                val fragment = childFragmentManager.findFragmentByTag(tag)
                // Does nothing while the trusted device sheet is already visible.
                if (fragment?.isVisible == true) return@onEach
                LinkTrustedDeviceBottomSheetFragment
                    .newInstance(
                        linkTrustedDeviceSettings = LinkTrustedDeviceSettings.ExistingLinkedDevice(email)
                    )
                    .show(childFragmentManager, tag)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.trustedDeviceEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { shouldOtp ->
                val hideSkipOptions = featureManager.isEnabled(
                    FeatureFlag.TrustedDeviceBottomSheetHideSkipOptions
                )
                val tag = LinkTrustedDeviceBottomSheetFragment::class.java.canonicalName
                val fragment = childFragmentManager.findFragmentByTag(tag)
                if (fragment?.isVisible == true) return@onEach
                // Hiding the skip options also makes the sheet non-cancelable.
                LinkTrustedDeviceBottomSheetFragment
                    .newInstance(
                        linkTrustedDeviceSettings = LinkTrustedDeviceSettings.Dashboard(
                            hideSkipOptions,
                            shouldOtp
                        )
                    )
                    .apply { isCancelable = !hideSkipOptions }
                    .show(childFragmentManager, tag)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.bannerEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (hasBanner, banner) ->
                if (hasBanner) {
                    // true shows the floating button for the emitted banner content.
                    showFloatingActionButton(banner)
                } else {
                    // With no banner, the floating button is hidden.
                    hideFab()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.stationSelections().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { stationId ->
                onSelectedStationChanged(stationId)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.primaryVehicle().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { vehicle ->
                // Electric vehicles list EV first, others list fuel first
                val vehicleTypes = if (vehicle?.isElectric() == true) {
                    listOf(
                        EnableLocationVehicleType.EV,
                        EnableLocationVehicleType.PARKING,
                        EnableLocationVehicleType.FUEL,
                        EnableLocationVehicleType.CAFE_MESRA,
                        EnableLocationVehicleType.AUTO_CARE
                    )
                } else {
                    listOf(
                        EnableLocationVehicleType.FUEL,
                        EnableLocationVehicleType.PARKING,
                        EnableLocationVehicleType.EV,
                        EnableLocationVehicleType.CAFE_MESRA,
                        EnableLocationVehicleType.AUTO_CARE
                    )
                }
                // The callback passed to submitList scrolls the enable-location list back to its
                // first item.
                enableLocationCardAdapter.submitList(vehicleTypes) {
                    launchInView {
                        binding.contentSection.recyclerEnableLocation.scrollToPosition(0)
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        oneTapFuelViewModel.pumpsUiState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pumpState ->
                observePumpState(pumpState)
                // The state is cached first, then drawn if a card view holder is bound.
                locationCardAdapter.currentViewHolder?.binding?.let { cardBinding ->
                    bindOneTapPumps(cardBinding, pumpState)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        oneTapFuelViewModel.validationState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { status ->
                onOneTapFuelStatusChanged(status)
                // The validation status is drawn on the card only when one is bound;
                // onOneTapFuelStatusChanged above has already cached it for later binds.
                locationCardAdapter.currentViewHolder?.binding?.let { showOneTapFuelError(it, status) }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        oneTapFuelViewModel.selectedStationState().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (station, isSelected, isInRange) ->
                updateLastStationState(Triple(station, isSelected, isInRange))
                onSelectedOneTapStation(station, isSelected, isInRange)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        oneTapFuelViewModel.pumpSelection().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { selection ->
                onPumpSelectionChanged(selection)
                locationCardAdapter.currentViewHolder?.binding?.let { cardBinding ->
                    bindPumpSelection(cardBinding, selection)
                }
                // The whole pump list is redrawn so that the selection highlight follows the new
                // pump.
                pumpAdapter.notifyDataSetChanged()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        oneTapFuelViewModel.vehicleRefreshEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // pendingStationId takes priority over the view model's station and is cleared
                // after use.
                oneTapFuelViewModel.refreshStation(pendingStationId ?: viewModel.getStationId())
                pendingStationId = null
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        oneTapFuelViewModel.stationsRefreshed().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Submits the location card again from the current station list.
                submitLocationCards(viewModel.stations.value)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.activityCardState().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    is WalletsUiState.WalletsSuccess -> onViewStateChanged(it)
                    is WalletsUiState.WalletsIdle -> Unit
                    is WalletsUiState.WalletsLoading -> binding.actionBarWallet.actionBarState = ActionBarState.LOADING
                    is WalletsUiState.WalletsError -> binding.actionBarWallet.actionBarState =
                        if (it.isInternetOutage) {
                            ActionBarState.INTERNET_OUTAGE
                        } else {
                            ActionBarState.ERROR
                        }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Nulls are dropped. Each emission replaces the bar's click listener, so a tap uses the
        // latest account and settings.
        viewModel.loyaltyBannerEvents().filterNotNull().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (account, mesraLinkingSettings, isLinkPhysicalCardEnabled, isRedemptionMaintenance) ->
                binding.actionBarMesra.setOnLayoutClickListener {
                    bindMesraAccount(account, mesraLinkingSettings, isLinkPhysicalCardEnabled, isRedemptionMaintenance)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.vehicleState().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    is VehicleState.Success -> updateVehicleActionBar(it)
                    is VehicleState.Loading -> binding.actionBarVehicle.actionBarState = ActionBarState.LOADING
                    is VehicleState.Error -> binding.actionBarVehicle.actionBarState =
                        if (it.isInternetOutage) {
                            ActionBarState.INTERNET_OUTAGE
                        } else {
                            ActionBarState.ERROR
                        }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.receiptBannerState().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    // Loading and refreshing both show the loading state.
                    ReceiptState.Loading, ReceiptState.Refreshing -> binding.actionBarReceipt.actionBarState = ActionBarState.LOADING
                    is ReceiptState.Success -> showReceiptSummary(it.summary.title, it.summary.amount, it.summary.subtitle)
                    is ReceiptState.Error -> binding.actionBarReceipt.actionBarState =
                        if (it.internetOutage) {
                            ActionBarState.INTERNET_OUTAGE
                        } else {
                            ActionBarState.ERROR
                        }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.subsidyBannerState().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    BannerState.Loading -> showLoadingActionBar()
                    BannerState.NotEligible, BannerState.Hidden -> hideFuelSubsidy()
                    is BannerState.Success -> bindActionBar(it)
                    is BannerState.Error -> showOutageActionBar(it)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.nearbyStationState().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    // Idle is drawn the same way as loading.
                    NearbyStationState.Loading, NearbyStationState.Idle -> showStationLoading()
                    NearbyStationState.Empty -> showNoStations()
                    is NearbyStationState.Success -> showStations(it)
                    is NearbyStationState.Error -> showStationError(it)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.pumpsLoadingState().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Only true stops the pull-to-refresh indicator.
                if (it) binding.swipeRefresh.isRefreshing = false
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.mesraTaskEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                homeNavigationListener.showRestrictedPaymentError()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.pendingTopupEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                PendingTopupDialogFragment.newInstance(source = TopupSource.HOME)
                    .show(childFragmentManager, "PendingTopupDialogFragment")
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.giftCardEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                homeNavigationListener.showAddGiftCardFragment(AddGiftCardFragment.Type.TOP_UP)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.topupEntryEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                findNavController().navigate(
                    NavGraphHomeDirections.actionGlobalTopupFragment(
                        amountTopup = BigDecimal.ZERO,
                        amountFuel = BigDecimal.ZERO,
                        source = TopupSource.HOME
                    )
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.preciseLocationFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isVisible ->
                binding.contentSection.layoutPreciseLocation.isVisible = isVisible
                if (isVisible) {
                    analyticManager.trackEventModel(FuelEvent.DisplayTurnOnWifiPrompt)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.locationEnabledFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isVisible ->
                binding.contentSection.recyclerEnableLocation.isVisible = isVisible
                binding.contentSection.recyclerMultiLocationCard.isVisible = !isVisible
                if (isVisible) viewModel.refreshNearbyStations()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.nbaRuleEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { rule ->
                bindNextBestActionRule(rule)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.dunningEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (dunning, showBanner) ->
                with(binding.contentSection.layoutDunning) {
                    // Visibility is set before the early return, so the banner hides when
                    // showBanner is false. It shows only for a dunning account with showBanner
                    // true.
                    root.isVisible = dunning.isDunning == true && showBanner
                    if (!showBanner) return@onEach

                    imageIcon.setImageResource(R.drawable.discovery_fragment_drawable)
                    textTitle.apply {
                        text = getString(R.string.dunning_title)
                        setTextColor(MaterialColors.getColor(this, R.attr.textColorError))
                    }
                    textDescription.text = getString(
                        R.string.dunning_description,
                        dunning.totalAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                    )
                    root.setOnDebouncedClickListener(800L) {
                        homeNavigationListener.showPaymentHistory()
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The dunning reminder: its confirm opens payment history, as the dunning banner does.
        viewModel.dunningFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { dunning ->
                RemindDunningBottomSheetDialogFragment.newInstance(dunning)
                    .setOnDismissListener { homeNavigationListener.showPaymentHistory() }
                    .show(childFragmentManager, "RemindDunningBottomSheetDialogFragment")
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.receiptDestinations().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { destination ->
                if (destination != null) {
                    homeNavigationListener.showPaymentReceipt(destination)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Nulls are removed and repeated equal receipt data is collapsed before navigating to the
        // fuel completion screen.
        viewModel.fuelReceiptEvents().filterNotNull().distinctUntilChanged()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { data ->
                findNavController().navigate(NavGraphHomeDirections.actionGlobalFuelCompleteFragment(data, true))
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.parkingSessionEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    is SelectParkingLocationAction.ShowMultipleSessionConfirmation -> {
                        // The two keys passed to the sheet are the ones onCreate listens for on
                        // the activity's fragment manager, and both refresh the parking sessions.
                        findNavController().navigate(
                            NavGraphHomeDirections.actionGlobalParkingMultipleActiveSessionsBottomSheetFragment(
                                parkingUserSession = it.session,
                                streetParkingData = it.streetParkingData,
                                addNewSessionRequestKey = "request_key_add_new_parking_sessionDiscoveryFragment",
                                extendSessionRequestKey = "request_key_extend_parking_sessionDiscoveryFragment",
                            )
                        )
                    }
                    is SelectParkingLocationAction.ShowOnStreetParkingSuccess -> {
                        showParkingPaymentSuccess(
                            session = it.session,
                            showSessionRefresh = true,
                            source = ParkingOnStreetPaymentSuccessFragment.Source.DASHBOARD
                        )
                    }

                    is SelectParkingLocationAction.AddNewSession -> {
                        // Express parking goes to the search screen; other parking opens the
                        // detail screen with the HOMEV3_HOURLY source.
                        if (it.streetParkingData.isExpressParking == true) {
                            onExpressParking(it.streetParkingData)
                        } else {
                            navigateToParkingDetail(
                                streetParkingData = it.streetParkingData,
                                source = ParkingOnStreetSetupPageFragment.Source.HOMEV3_HOURLY
                            )
                        }
                    }
                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.navigationEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    is DashboardAction.ShowOnStreetParkingSuccess -> {
                        showParkingPaymentSuccess(
                            session = it.session,
                            showSessionRefresh = it.isShowExtendDurationDialog,
                            source = ParkingOnStreetPaymentSuccessFragment.Source.DASHBOARD,
                            duration = it.displayedDuration,
                        )
                    }
                    is DashboardAction.ShowOnStreetParkingDetail -> {
                        navigateToParkingDetail(
                            streetParkingData = it.streetParkingData,
                            source = ParkingOnStreetSetupPageFragment.Source.HOME_PARKING_PAYMENT_PROCESSING,
                            referenceId = it.refId
                        )
                    }
                    else -> Unit
                }

            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Launched in the fragment's lifecycleScope while bound to the view's lifecycle.
        viewModel.deeplinkEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { link ->
                homeNavigationListener.openDeepLink(Uri.parse(link))
            }.launchIn(lifecycleScope)

        // Each non-null payment method is checked for revalidation.
        viewModel.paymentMethodEvents().filterNotNull()
            .collectIn(viewLifecycleOwner.lifecycleScope) { item ->
                revalidateCard(item)
            }

        // Each emission is destructured into the fuel display flag, the home cards and the NBA
        // rule.
        viewModel.activityCardsLoaded().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (isFuelEnabled, items, activityCard)  ->
                updateActivityCardNba(isFuelEnabled, items, activityCard)
            }.launchIn(lifecycleScope)

        viewModel.advertisingBanners().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { hasBanner ->
                onAdvertisingBannerChanged(hasBanner)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only an OTP-confirmed state submits the purchase for the emitted station.
        oneTapFuelViewModel.subsidyStateEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (isOtp, station) ->
                if (isOtp) {
                    oneTapFuelViewModel.submitPurchase(station)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.alroVioRules().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { rule ->
                bindPersonalisedAlroVio(rule)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Same activity-scoped instance as discoveryViewModel.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()

    // Set after the first pause; later pauses refresh the catalogue
    private var firstLaunch = false

    private val personalisedAlroVioAdapter = PersonalisedAlroVioAdapter(
        onPersonalisedAlroVioClick = { handleAlroVio(it) },
    )

    /**
     * Resolved on each access; requireActivity throws when the fragment is detached.
     */
    override val fragmentActivity: FragmentActivity
        get() = requireActivity()

    override val messageDisplay: NavigationView
        get() = navigationListener.homeNavigationListener

    /**
     * Looked up on each access; findNavController throws when the fragment is not inside a
     * navigation host.
     */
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

        // Item animators are switched off on these lists.
        activityCardRecyclerView.apply {
            adapter = activityCardAdapter
            itemAnimator = null
        }

        contentCardsBinding.recyclerEnableLocation.apply {
            adapter = enableLocationCardAdapter
            ContextCompat.getDrawable(context, R.drawable.divider_space_xl_dp)?.let {
                addItemDecoration(DividerItemDecoration(it, 0))
            }
        }

        contentCardsBinding.recyclerMultiLocationCard.apply {
            adapter = locationCardAdapter
            itemAnimator = null
            ContextCompat.getDrawable(context, R.drawable.divider_space_xl_dp)?.let {
                addItemDecoration(DividerItemDecoration(it, 0))
            }
            // Runs later on the list's message queue, after the current setup, and refreshes the
            // restricted fuel types then.
            post { refreshFuelTypes() }
        }

        // swipe to refresh
        binding.swipeRefresh.apply {
            setColorSchemeResources(app.ui.R.color.primary_500)
            // Pull-to-refresh reloads the whole discovery content.
            setOnRefreshListener {
                viewModel.refreshDiscovery()
            }
        }

        // If the area is already measured, the bottom navigation height is taken off at once.
        // Example: a 2000 px area with a 150 px navigation becomes 1850 px, while a height of 0
        // leaves the area unchanged.
        fabDraggableArea.apply {
            // The draggable area leaves room for the bottom navigation while it is shown
            if (root.isLaidOut && !root.isLayoutRequested) {
                val bottomNavigationHeight = (requireActivity() as HomeActivity).getBottomNavigationHeight()
                val isBottomNavigationVisible = bottomNavigationHeight > 0
                root.updateLayoutParams {
                    height = if (isBottomNavigationVisible) root.height - bottomNavigationHeight else root.height
                }
            } else {
                // When not yet laid out, a listener does the same adjustment on the next layout
                // change.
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
                            // Removes itself first, so the height is reduced only once.
                            v.removeOnLayoutChangeListener(this)
                            val bottomNavigationHeight =
                                (requireActivity() as HomeActivity).getBottomNavigationHeight()
                            val isBottomNavigationVisible = bottomNavigationHeight > 0
                            v.updateLayoutParams {
                                height = if (isBottomNavigationVisible) v.height - bottomNavigationHeight else v.height
                            }
                        }
                    },
                )
            }
            // Makes the container draggable and sticky on both axes.
            DraggableView.Builder(container)
                .setStickyMode(DraggableView.Mode.STICKY_XY)
                .build()
            // Restores the drag position saved in onPause.
            viewModel.coordinates?.let {
                container.translationX = it.first.toFloat()
                container.translationY = it.second.toFloat()
            }
        }

        contentCardsBinding.layoutNextBestAction.recyclerView.apply {
            adapter = nextBestActionAdapter
            itemAnimator = null
            // The scroll listener records activity card positions for the click analytics.
            addOnScrollListener(scrollListener)
        }

        contentCardsBinding.layoutPersonalisedAlroVio.apply {
            // Scroll state is kept under this key in viewModel.savedParcelables, and onPause
            // writes it back through saveScrollState.
            bindScrollStates("personalised_video_onboarding_scroll_state", viewModel.savedParcelables)
            recyclerView.apply {
                adapter = personalisedAlroVioAdapter
                itemAnimator = null
                ContextCompat.getDrawable(context, R.drawable.divider_space_xl_dp)?.let {
                    addItemDecoration(DividerItemDecoration(it, 0))
                }
            }
        }
    }

    /**
     * Registers every dialog and fragment result listener once, with this fragment as lifecycle
     * owner. A result reaches a listener only through the same fragment manager and key. Dialogs
     * shown here use childFragmentManager, screens elsewhere use the activity's
     * supportFragmentManager, and setFragmentResultListener uses the parent manager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Register result listeners
        childFragmentManager.setFragmentResultListener("slide_action", this) { _, _ ->
            viewModel.refreshDiscovery()
        }
        childFragmentManager.setFragmentResultListener("request_key_one_tap_first_time_purchase", this) { _, _ ->
            oneTapFuelViewModel.refreshPumpsIfEnabled()
        }
        // The top-up screen's cancel key from showInsufficientBalanceDialog initialises the view
        // model again.
        setFragmentResultListener("REQUEST_KEY_CANCEL_TOP_UPDiscoveryFragment") { _, _ ->
            viewModel.initialize()
        }
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_confirm_change_auto_enable_amount",
            this,
        ) { _, _ ->
            viewModel.refreshNearbyStations()
        }
        // The preview state starts from the current location permission.
        viewModel.onPreviewToggled(hasLocationPermission())
        viewModel.checkAccount()
        setDialogResultListener("request_key_show_change_payment_method") { _ ->
            viewModel.refreshDefaults(showSwitchPaymentMethod = true)
        }
        setDialogResultListener("request_key_show_one_tap_fuel_settings") { _ ->
            viewModel.refreshDefaults(showOneTapFuelSettings = true)
        }
        setDialogResultListener("request_key_start_live_chat") { result ->
            onStartLiveChatResult(result)
        }
        setDialogResultListener("request_key_learn_more_pre_auth_explainer") { _ ->
            viewModel.refreshDefaults()
        }
        setDialogResultListener("request_key_proceed_purchase_fuel_with_card") { _ ->
            oneTapFuelViewModel.proceedPurchaseWithCard()
        }
        // The confirm key and the cancel key both call autoEnableOneTapFuelPreAuth.
        setDialogResultListener("request_key_confirm_one_tap_auto_enable") { _ ->
            viewModel.autoEnableOneTapFuelPreAuth()
        }
        setDialogResultListener("request_key_cancel_one_tap_auto_enable") { _ ->
            viewModel.autoEnableOneTapFuelPreAuth()
        }
        setDialogResultListener("request_key_one_tap_purchase_with_cardless") { _ ->
            startOneTapPurchase(useCardless = true)
        }
        setDialogResultListener("request_key_agree_to_pay") { result ->
            onFuelSubsidyBreakdownConfirmed(result)
        }
        setDialogResultListener("request_key_refresh_subsidy_quota") { _ ->
            lifecycleScope.launch {
                viewModel.requestSubsidyUpdate()
            }
        }
        setDialogResultListener("request_key_visit_help_centre") { _ ->
            homeNavigationListener.openHelpCentre()
        }
        setDialogResultListener("request_key_select_cardless_smartpayDiscoveryFragment") { _ ->
            startOneTapPurchase(useCardless = true)
        }
        setDialogResultListener("request_key_select_fnb_store") { result ->
            val selectedStoreId = result.getString(SelectFnbStoreBottomSheetFragment.BUNDLE_KEY_SELECTED_STORE_ID).orEmpty()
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
                showErrorResource(R.string.error_something_went_wrong)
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
                messageDisplay.showSnackbar("Parking has been completed")
            }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding marks the preview visible and stops there. Showing again removes the layout
        // listener and then calls onResume directly, which adds it back and runs the resume setup
        // again.
        if (hidden) {
            viewModel.setPreviewVisible(true)
            return
        }
        unregisterLayoutListener()
        onResume()
    }

    override fun onPause() {
        super.onPause()
        // Steps in order: remove the layout listener, save the FAB position, reset the dashboard
        // and release one-tap fuel, refresh the catalogue on any pause after the first, then stop
        // the banner timer and save the banner and video positions.
        unregisterLayoutListener()

        val container = fabDraggableArea.container
        viewModel.saveDraggableCoordinates(container.translationX to container.translationY)
        viewModel.setPreviewVisible(true)
        viewModel.resetDashboard()
        oneTapFuelViewModel.release()
        // Example: the first pause finds firstLaunch false and only sets it. Later pauses refresh
        // the catalogue, unless a navigation handler cleared the flag just before.
        if (firstLaunch) {
            viewModel.refreshCatalogue()
        }
        firstLaunch = true
        advertisingBannerCollector.cancel()
        viewModel.saveAdvertisingBannerPosition(advertisingBannerPager.currentItem)
        contentCardsBinding.layoutPersonalisedAlroVio.saveScrollState()
    }

    override val isScreenSecure = true

    override fun onResume() {
        super.onResume()
        // Adds globalLayoutListener through the banner pager, shows any pending top-up snackbars,
        // starts the banner timer and initialises the model. Nearby stations refresh only with
        // location permission.
        registerLayoutListener()
        launchInitialSetup()
        advertisingBannerCollector.start(true)

        viewModel.initialize()
        if (hasLocationPermission()) {
            viewModel.refreshNearbyStations()
        }
    }

    override fun selectStation(selectedStationId: String) {
        // A station chosen through the navigator refreshes the one-tap station.
        oneTapFuelViewModel.refreshStation(selectedStationId)
    }

    override fun navigateToFuelPurchase(stationId: String, pump: String) {
        // The pump is selected with the view model's current full-tank choice.
        oneTapFuelViewModel.selectPump(stationId, pump, viewModel.isFullTankSelected)
    }

    override fun showLoading() {
        navigationListener.homeNavigationListener.openStoreListing(true)
    }

    /**
     * Delegates to showError(Int), which calls the base class's version explicitly; calling
     * showErrorResource from there would land back in this override.
     */
    override fun showErrorResource(@StringRes errorMessage: Int) {
        showError(errorMessage)
    }

    /** The navigator's error of a string resource, shown as the base screen shows one. */
    fun showError(@StringRes errorMessage: Int) {
        super.showErrorResource(errorMessage)
    }

    override fun hideLoading() {
        // Opens the places map at the user's location, with an empty place id and the station type
        // id.
        navigateToPlaces(
            PlaceScreenInitialInfo(
                initialPosition = locationRequester.userLocationFlow.value.toLatLng(),
                initialPlaceId = "",
                initialPlaceTypeId = "station_type_id",
                viewMode = ViewMode.MAP,
            ),
        )
    }

    override fun refreshStations() {
        oneTapFuelViewModel.refreshPumpsIfEnabled()
    }

    override fun showStreetParking(streetParkingData: StreetParkingData?) {
        // An active parking session while the preview shows opens the warning sheet first.
        if (viewModel.hasActiveParkingSession() && viewModel.isShowingPreview) {
            navigateParkingPaymentWarning()
            return
        }
        streetParkingData ?: return
        // Example: isOutOfOperationTime false, or early booking served, goes to the view model.
        // Out of hours with no early booking, including a null operation flag, opens the
        // free-parking sheet.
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
        // Only a multi-station result updates the nearby list. first() throws on an empty list, so
        // this needs at least one row.
        if (!isSingleEvStation) {
            homeViewModel.updateNearbyStations(ixneRen)
        }
        homeViewModel.openEvStation(
            evStationId = ixneRen.first().placeId,
            isSingleEvStation = isSingleEvStation,
        )
    }

    override fun handleStationSelection(
        selectedStationId: String,
        showAlertUserSelectCardlessSmartpay: Boolean,
        isFromDashboard: Boolean,
    ) {
        // Refreshes the defaults for the chosen station, with the refresh and dashboard flags set.
        viewModel.refreshDefaults(
            stationId = selectedStationId,
            isFromRefresh = true,
            isFromDashboard = true,
        )
    }

    override fun onMerchantSelected(merchantId: String?) {
        // A null or blank merchant id opens the store listing instead.
        if (merchantId?.takeIf { it.isNotBlank() } != null) {
            homeViewModel.loadMerchant(merchantId)
        } else {
            navigationListener.homeNavigationListener.openStoreListing(true)
        }
    }

    override fun onWorkshopSelected(workshopId: String?) {
        val vendorsDeepLink = "exampleapp://${Constants.DeepLinkType.MINIAPP.type}/${Constants.DeepLinkType.CAR_SERVICE.type}?action_type=view_workshop&workshop_id=$workshopId"
        navigationListener.homeNavigationListener.showDeeplinkPageOrWebView(vendorsDeepLink, shouldClearTop = true)
    }

    override fun onStoresLoaded(
        stores: List<StoreListState.Store>,
        isSingleStore: Boolean,
    ) {
        // A single store opens directly. Several stores are saved, and the picker opens unless one
        // is already attached under the class-name tag.
        if (isSingleStore) {
            homeViewModel.openStoreDeepLink(
                storeId = stores.first().id,
                subCategory = stores.first().mesraCafePickupSubcategory,
            )
            return
        }
        viewModel.setFnbStores(stores)
        val selectStoreBottomSheet = SelectFnbStoreBottomSheetFragment::class.java.name
        if (childFragmentManager.findFragmentByTag(selectStoreBottomSheet) != null) {
            return
        }
        val selectStoreBottomSheetDialog = SelectFnbStoreBottomSheetFragment()
        selectStoreBottomSheetDialog.show(childFragmentManager, selectStoreBottomSheet)
    }

    fun onBindingInflated(binding: LocationCardBinding) {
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
        // Without an item URL, only the base handling runs.
        if (merchandise.itemUrl == null) return
        openMiniApp(merchandise.fromMerchandiseItem(appLanguage))
    }

    override fun onMiniAppClicked(miniApp: MiniAppListItem.MiniApp) {
        super.onMiniAppClicked(miniApp)
        // A click on the auto-assistance entry point is recorded as clicked.
        if (miniApp.id == FeatureFlag.APP_AUTO_ASSISTANCE_DISPLAY_ENTRY_POINT.key) {
            appSharedPreference.setAutoAssistanceFeatureClicked(true)
        }
        // "View all" opens the list of all mini apps; the parking mini app opens native parking
        // navigation. Other mini apps open only when their URL is not blank.
        if (miniApp.isViewAll) {
            findNavController().navigate(NavGraphHomeDirections.actionGlobalMiniAppAllServicesBottomSheetFragment())
        } else if (miniApp.id == FeatureFlag.MoreParking.key) {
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
        // ViewPager2's first child is cast safely to RecyclerView, so its item animations can be
        // switched off.
        advertisingBannerPager.apply {
            adapter = advertisingBannerAdapter
            registerOnPageChangeCallback(onPageChangeCallback)
            (getChildAt(0) as? RecyclerView)?.itemAnimator = null
        }
    }

    fun registerLayoutListener() {
        advertisingBannerPager
            .viewTreeObserver
            .addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun onAdvertisingBannerClicked(banner: AdvertisingBannerSettings.AdvertisingBannerContent) {
        analyticManager.trackEventModel(ExperienceEvent.AdvertisingBannerClick(banner.topic))
        // The click is tracked even when the banner has no action URL.
        if (banner.actionUrl.isNullOrEmpty()) return
        navigationListener.showDeeplinkPageOrWebView(
            uriString = banner.actionUrl,
            shouldClearTop = true,
        )
    }

    // region the screen's own steps that its callers name

    /** The payment method screen's result: a method picked there reloads the dashboard's cards. */
    private fun onLinkTrustedDeviceResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) viewModel.refreshCards()
    }

    /** Keeps how far the activity cards were scrolled, which their click events report. */
    private fun launchNextBestActionTracking() {
        lastScrollPosition =
            (activityCardRecyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
    }

    /**
     * Read from the one-tap model on each access.
     */
    private val isOneTapEligible: Boolean
        get() = oneTapFuelViewModel.isOneTapFuelEnabled()

    private fun applyPosition(position: Int) {
        viewModel.saveAdvertisingBannerPosition(position)
    }

    /** Only RESULT_OK counts as a verified PIN. */
    private fun onPinInputResult(result: ActivityResult) {
        oneTapFuelViewModel.onPinVerified(result.resultCode == Activity.RESULT_OK)
    }

    private fun navigateToPaymentMethods(selectedPaymentMethodId: String?) {
        navigateToSelectPaymentMethod()
    }

    private fun navigateSelectPaymentMethod() {
        navigateToSelectPaymentMethod()
    }

    /** Tracks the banner on screen for as long as the view is resumed. */
    private suspend fun collectFreshnessBanner(advertisingBannerRule: AdvertisingBannerRule) {
        trackAdvertisingBannerImpression()
    }

    /** The dialog results that carry a request key in their data. */
    private fun handleResultData(data: Bundle) {
        // chat_tag is checked first, so a bundle with both keys opens only the chat.
        when {
            data.containsKey("chat_tag") -> onStartLiveChatResult(data)
            data.containsKey("bundle_key_is_pay_with_wallet_balance") -> onFuelSubsidyBreakdownConfirmed(data)
        }
    }

    private fun startOneTapPurchase(useCardless: Boolean) {
        // Without a selected pump nothing happens. Example: useCardless true gives reInit false,
        // and false gives reInit true.
        val pump = viewModel.selectedPumpId ?: return
        submitOneTapFuelPayment(pump, showAlertUserSelectCardlessSmartpay = !useCardless)
    }

    private fun onFuelSubsidyClicked(view: View) {
        openFuelSubsidyMiniApp()
    }

    private fun onPassThroughDismissed() {
        navigateSelectPaymentMethod()
    }

    private fun openPassThrough() {
        navigateToSelectPaymentMethod(source = PassThroughSource.HOME)
    }

    private fun openStreetParkingSetup(
        streetParkingData: StreetParkingData,
        source: ParkingOnStreetSetupPageFragment.Source,
    ) {
        navigateToParkingDetail(streetParkingData = streetParkingData, source = source)
    }

    private fun openParkingOnStreetSetupPage(autoShow: Boolean = false) {
        findNavController().navigate(NavGraphHomeDirections.actionGlobalParking())
    }

    private fun selectPump(pump: String) {
        // The pump id is stored before selecting, so later handlers such as the wallet payment
        // read the same pump.
        viewModel.selectedPumpId = pump
        oneTapFuelViewModel.selectPump(viewModel.getStationId(), pump, viewModel.isFullTankSelected)
    }

    private fun startOneTapFlow(selectedPump: String, usePumpPager: Boolean = false) {
        viewModel.selectedPumpId = selectedPump
        submitOneTapFuelPayment(selectedPump)
    }

    private fun onOffStreetParking(offStreetParkingNo: String?, plateNumber: String?) {
        findNavController().navigate(NavGraphHomeDirections.actionGlobalParking())
    }

    private fun navigateToScanToPay() {
        homeNavigationListener.showStoreCardPayments(isShowScanner = true)
    }

    private fun showInformativeBottomSheet(@StringRes messageRes: Int) {
        AlertBottomSheetDialogFragment.newAlertInstance(getString(R.string.common_warning), getString(messageRes))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun showCoolingPeriodInfo(coolingPeriod: CoolingPeriodDto?) {
        AlertBottomSheetDialogFragment.newAlertInstance(
            getString(R.string.cooling_period_title),
            coolingPeriod?.expiredAt?.let { getString(R.string.cooling_period_ends_on, it.formatDate()) }.orEmpty(),
        ).show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun showReceiptSummary(title: String, amount: String, subtitle: String) {
        binding.actionBarReceipt.apply {
            text = title
            action = amount
            errorText = subtitle
            actionBarState = ActionBarState.SUCCESS
        }
    }

    private fun showStationLoading() {
        contentCardsBinding.recyclerMultiLocationCard.isVisible = true
    }

    private fun showNoStations() {
        submitLocationCards(emptyList())
    }

    private fun showStations(state: NearbyStationState.Success) {
        submitLocationCards(state.stations)
    }

    private fun showStationError(state: NearbyStationState.Error) {
        showErrorResource(R.string.error_something_went_wrong)
    }

    /** The fuel card of the picked (else nearest) station, or the no-station card. */
    private fun submitLocationCards(stations: List<Station>) {
        // Prefers the station whose id matches the view model's and falls back to the first one;
        // an empty list gives the no-station card. The submitted list always holds exactly one
        // card.
        val station = stations.firstOrNull { it.id == viewModel.getStationId() } ?: stations.firstOrNull()
        val outage = viewModel.fuellingOutageSettingFlow.value
        locationCardAdapter.submitList(
            listOf(
                if (station == null) {
                    LocationCard.NoStationCard()
                } else {
                    LocationCard.FuelCard(
                        selectedStation = station.toStationRow(selectedStationId = station.id),
                        isFuellingOutage = outage.isEnabled(),
                        fuelingOutageSetting = outage,
                    )
                },
            ),
        )
    }

    private fun applyAvailableStores(stores: List<StoreListState.Store>) {
        viewModel.setFnbStores(stores)
    }

    private fun onCoolingPeriodChanged(coolingPeriod: CoolingPeriodDto?) {
        bindCoolingPeriod(coolingPeriod)
    }

    private fun onActivityCardChanged(activityCardList: List<ActivityCard>) {
        // Counts cards other than Deliver2Me; updateActivityCardNba may overwrite the value later.
        activityCardCount = activityCardList.count { it !is ActivityCard.Deliver2Me }
    }

    private fun showEvCharging(sessionId: String) {
        navigationListener.homeNavigationListener.showChargingSessionStatus(sessionId)
    }

    private fun setLoading(isLoading: Boolean) {
        // true shows the host's progress, and false dismisses it.
        if (isLoading) homeNavigationListener.showLoading(false) else homeNavigationListener.dismissProgress()
    }

    private fun showVerification(pump: String) {
        launchPinInput()
    }

    private fun showInsufficientBalance(result: OneTapFuelValidationResult.InsufficientBalanceWallet) {
        showInsufficientBalanceDialog(result)
    }

    private fun showNoDefaultPaymentMethod() {
        showPaymentErrorDialog()
    }

    private fun showNotEligible() {
        requireActivity().showSnackbar(getString(R.string.error_something_went_wrong), SnackbarType.ERROR)
    }

    private fun showPumpUnavailable(pump: String, reason: String?) {
        requireActivity().showSnackbar(reason ?: getString(R.string.txt_pumps_offline), SnackbarType.ERROR)
    }

    private fun showPumpBusy(pump: String) {
        requireActivity().showSnackbar(getString(R.string.txt_pumps_offline), SnackbarType.ERROR)
    }

    private fun showPumpOffline(pump: String) {
        onOfflinePumpUpdated(true)
    }

    private fun showSessionExpired(pump: String) {
        oneTapFuelViewModel.refreshStation(viewModel.getStationId(), true)
    }

    private fun showDispenserError(result: OneTapFuelValidationResult) {
        requireActivity().showSnackbar(getString(R.string.error_something_went_wrong), SnackbarType.ERROR)
    }

    private fun onSelectedStationChanged(stationId: String) {
        selectedStationId = stationId
        oneTapFuelViewModel.refreshStation(stationId)
    }

    private fun observePumpState(pumpState: OneTapPumpsState) {
        oneTapPumpsState = pumpState
    }

    private fun bindOneTapPumps(cardBinding: LocationCardBinding, pumpState: OneTapPumpsState) {
        showOneTapPumpState(cardBinding, pumpState)
    }

    private fun updateLastStationState(state: Triple<Station, Boolean, Boolean>) {
        // Keeps the previous station unless the emitted one is flagged as selected.
        viewModel.selectedStation = state.first.takeIf { state.second } ?: viewModel.selectedStation
    }

    private fun onSelectedOneTapStation(station: Station, isSelected: Boolean, isInRange: Boolean) {
        if (isSelected) selectedStationId = station.id
    }

    private fun onPumpSelectionChanged(selection: String?) {
        viewModel.selectedPumpId = selection
    }

    private fun bindPumpSelection(cardBinding: LocationCardBinding, selection: String?) {
        setupRecyclerView(cardBinding)
    }

    private fun showParkingPaymentSuccess(
        session: ParkingUserSession,
        showSessionRefresh: Boolean,
        source: ParkingOnStreetPaymentSuccessFragment.Source,
        duration: DisplayedDuration? = null,
    ) {
        navigateToParkingPaymentSuccess(
            parkingUserSession = session,
            isShowPaymentSuccess = true,
            isShowExtendDurationBottomSheet = showSessionRefresh,
            source = source,
            displayedDuration = duration,
        )
    }

    private fun onExpressParking(streetParkingData: StreetParkingData) {
        navigateStreetParkingSearch(streetParkingData)
    }

    private fun onAdvertisingBannerChanged(advertisingBannerRule: AdvertisingBannerRule) {
        bindAdvertisingBanner(advertisingBannerRule)
    }

    private fun refreshFuelTypes() {
        oneTapFuelViewModel.refreshRestrictedFuelTypes()
    }

    private fun navigateToPlaces(initialInfo: PlaceScreenInitialInfo) {
        findNavController().navigate(NavGraphHomeDirections.actionGlobalPlacesFragment(initialInfo))
    }

    private fun onViewStateChanged(state: WalletsUiState.WalletsSuccess) = with(state.walletsViewInfo) {
        updateActionBarWallet(wallets, shouldDisplaySetelShareWalletName, walletOutageState)
    }

    private fun updateOneTapUi(binding: LocationCardBinding) {
        // Sets up the list and replays the cached pump state on a newly inflated card.
        setupRecyclerView(binding)
        oneTapPumpsState?.let { showOneTapPumpState(binding, it) }
    }

    // endregion
}
