/*
 * Shows the receipt screen once a fuel purchase completes. It fills in the receipt held in its
 * arguments, then subscribes in onViewCreated to many view-model flows. Each flow shows, hides or
 * fills one section: points, rating, shop-in-car status, vehicle mileage, subsidy, carbon card,
 * upsell, banners or the station map. Clicks go to the view model or the navigator, and results
 * from child sheets and dialogs come back through fragment-result keys. Fields such as
 * isViewRecreated, the auto-dismiss timing values and revalidateJob carry state across view
 * recreation, and onStop and onDestroyView save or reset them so one-off work is not repeated.
 */
package com.alsaria.zap.fuel.purchase.complete

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.alsaria.zap.drive.addactivity.UpdateMileageFragment
import android.Manifest
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.navigateIfReachable
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.usecase.download.PdfSaveHelper
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import app.ui.DebouncedClickListener
import zendesk.chat.VisitorPath
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.annotation.DrawableRes
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import carbon.CarbonEmissionDetails
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.Constants
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.ixrerex.commons.log.Log
import com.alsaria.zap.BuildConfig
import com.alsaria.zap.analytics.AnalyticManager
import app.navigation.NavigationView
import com.alsaria.zap.analytics.FirebaseEvent
import com.alsaria.zap.analytics.events.ExperienceEvent
import com.alsaria.zap.analytics.events.RatingEvent
import com.alsaria.zap.analytics.services.adjust.AdjustEventToken
import com.alsaria.zap.pelraro.domain.CarbonEmissionUserStatus
import com.alsaria.zap.dashboard.advertisingBanner.AdvertisingBannerAdapter
import com.alsaria.zap.dashboard.advertisingBanner.AdvertisingBannerRule
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.fuel.purchase.getLocalizedName
import com.alsaria.zap.fuel.receipt.ReceiptProductAdapter
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownData
import com.alsaria.zap.inappreview.InAppReviewSelection
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.membership.MembershipTierSource
import com.alsaria.zap.model.FuelSubsidySettings
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.model.launchdarkly.PetrolCreditCardUpsellSettings
import com.alsaria.zap.model.toMesraPointsBreakdownBottomSheetModel
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.shopincar.order.ShopInCarOrderStatusInfo
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import com.alsaria.zap.ui.view.MesraPointsState
import com.alsaria.zap.ui.view.MesraPointsWithMembershipView
import com.alsaria.zap.ui.view.MesraUnlockedPayload
import com.alsaria.zap.ui.view.mesrapoint.MembershipTierViewWithAnimationLayout
import com.alsaria.zap.utils.MapFragmentTag
import com.alsaria.zap.utils.showMapFragment
import com.alsaria.zap.utils.iconFromResource
import com.alsaria.zap.utils.dpToPx
import org.norvevik.g.maps.model.MarkerOptions
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.playSound
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.bindFuelSubsidyBreakdown
import com.alsaria.zap.utils.bindFuelSubsidyQuota
import com.alsaria.zap.utils.bindPaymentBreakdownLayout
import com.alsaria.zap.utils.findHostFragment
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.timerFlow
import com.alsaria.zap.utils.toDecimalString
import com.alsaria.zap.utils.toDecimalStringTrimmed
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentFuelCompleteBinding
import extensions.adjustPadding
import extensions.fadeIn
import ui.getScreenWidth
import extensions.hideKeyboard
import ui.isEllipsized
import ui.isSmallestWidthAtMost
import extensions.launchOnLifecycle
import app.ui.openPlayStore
import com.alsaria.zap.utils.setOnDebouncedClickListener
import app.ui.showSnackbar
import extensions.slideInFromOffset
import app.featureflags.FeatureFlag
import java.math.BigDecimal
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.orders.FuelSubsidyPaymentData
import my.setel.client.model.store_orders.ShopInCarOrderStatusEnum
import my.setel.client.model.vehicle_activities.CreateFuelActivityResponse
import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.model.Marker
import org.norvevik.g.utils.GlobalEnvSetting
import app.presentation.ReceiptProductPresentationModel
import results.dismissDialogs
import results.listenFragmentResult

/**
 * Implements the points view listener, answered by onPointsAnimationStart, and the breakdown
 * sheet's learn-more listener, answered by onLearnMoreClicked, so both child views call back into
 * this fragment.
 */
@Suppress("TooManyFunctions", "LargeClass")
class FuelCompleteFragment :
    BaseScreenFragment(R.layout.fragment_fuel_complete),
    MesraPointsWithMembershipView.Listener,
    MesraPointsBreakdownBottomSheetFragment.LearnMoreListener {
    /**
     * Each call returns a new anonymous source that reports the order receipt page key with the
     * station source.
     */
    @ComponentScope
    fun bindPageNameDataSource(): PageNameDataSource {
        return object : PageNameDataSource {
            override fun getPageKey() = PageKey.OrderReceipt
            override fun getSource() = PageSource.Station
        }
    }

    // The view model reads the receipt from this fragment's arguments (its saved state handle).
    public override val viewModel: FuelCompleteViewModel by viewModels(
        ownerProducer = { this },
    )

    internal val binding by viewBinding(FragmentFuelCompleteBinding::bind)

    // Uses the measured height of the given view as the top padding of the Mesra points view.
    private inner class MesraPointsPaddingRunnable(private val view: View) : Runnable {
        // Runs from a post() after the first global layout, so measuredHeight is already set. In
        // onViewReady it is given viewMesraPoints itself, so that view's top padding becomes its
        // own measured height while the other three paddings are kept.
        override fun run() {
            binding.viewMesraPoints.setPadding(
                binding.viewMesraPoints.paddingLeft,
                view.measuredHeight,
                binding.viewMesraPoints.paddingRight,
                binding.viewMesraPoints.paddingBottom,
            )
        }
    }

    internal val navigator: NavigationView
        get() = homeNavigationListener

    @Inject
    lateinit var analytics: AnalyticManager

    /**
     * Used only in debug builds, where onViewReady registers a per-order runnable and removes it
     * again when the view lifecycle is destroyed.
     */
    @Inject
    lateinit var periodicDebugStatusScheduler: PeriodicDebugStatusScheduler

    /**
     * Built with the fragment when the instance is created. The PDF click listener and the
     * PdfSaved and OpenPdf events share this one helper, so a saved file can be reopened instead
     * of downloaded again.
     */
    internal val pdfSaveHelper = PdfSaveHelper(this)

    /**
     * Creates the view model handed to child fragments in onBindChildFragment, keyed by this
     * screen's localLocalModelStoreId.
     */
    @Inject
    @Main
    lateinit var mainViewModelFactory: MainViewModel.Factory

    /**
     * Sets up the debug status runnable, the PDF, chat and points action buttons, the one-time
     * padding fix for the points view and the collector for one-shot view-model events, then logs
     * the screen view with the order id.
     */
    @OptIn(FlowPreview::class)
    fun onViewReady(savedInstanceState: Bundle?, viewLifecycleOwner: LifecycleOwner) {
        val orderId = viewModel.receipt.orderId
        if (BuildConfig.DEBUG) {
            val runnable = PeriodicDebugStatusScheduler.OrderStatusRunnable(orderId)
            periodicDebugStatusScheduler.registerDebugRunnable(runnable)
            // Unregisters on the view lifecycle's destroy, so the scheduler stops holding this
            // order's runnable once the view is gone. It is registered again if a new view is
            // created.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    periodicDebugStatusScheduler.unregisterDebugRunnable(runnable)
                    super.onDestroy(owner)
                }
            })
        }

        // Both listeners get a 1000 interval and keep a reference to this fragment, which they use
        // to reach analytics, the navigator and the view model.
        binding.buttonDownloadPdf.setOnClickListener(PdfDownloadClickListener(1000, this))
        binding.buttonZendeskReceipt.setOnClickListener(ZendeskReceiptClickListener(1000, this))

        check(BuildConfig.FLAVOR == "sharia")
        binding.viewMesraPoints.isVisible = true
        binding.viewMesraPoints.actionButton.setOnClickListener(
            ActionClickListener(1000, this)
        )
        // The listener removes itself on its first call, so the padding runnable is posted once
        // per view. Posting it defers the work until after the current layout pass.
        binding.viewContainer.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    binding.viewContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.viewMesraPoints.post(MesraPointsPaddingRunnable(binding.viewMesraPoints))
                }
            },
        )

        // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels when
        // it drops below it. debounce(500) passes an event on only after 500 ms with no newer one,
        // so in a quick burst only the last event is handled. collectLatest cancels a handler
        // still running when the next event arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.debounce(500).collectLatest { event ->
                    when (event) {
                        is FuelCompleteEvent.RequestNotificationPermission -> {
                            startRequestNotificationPermission(
                                detail = event.requestSource.let {
                                    // A locally raised request is tagged with the order receipt
                                    // page key; any other source passes null.
                                    if (it is RequestSource.Local) {
                                        PageKey.OrderReceipt
                                    } else {
                                        null
                                    }
                                },
                            )
                        }

                        is FuelCompleteEvent.PdfSaved -> {
                            pdfSaveHelper.displaySaveMessage(
                                requireView(),
                                event.isSuccessful,
                                event.displayName,
                            )
                        }

                        is FuelCompleteEvent.OpenPdf -> {
                            pdfSaveHelper.openSavedPdf(requireContext())
                        }

                        is FuelCompleteEvent.PdfUnavailable -> {
                            val exception = event.reason
                            // An exception without a message is logged with an empty string, so
                            // the log call never receives null text.
                            val message = exception.message ?: ""
                            Log.w(TAG, message, exception)
                        }

                        else -> {}
                    }
                }
            }
        }

        analytics.trackEventModel(ViewEvent.FuelCompleteScreen(orderId))
    }

    fun onBindChildFragment(
        childFragment: Fragment,
        childFragmentManager: FragmentManager,
    ) {
        // Only children that implement ChildBindable get bound. checkNotNull throws
        // IllegalStateException if fragmentScopeComponent is still null at that point.
        if (childFragment is ChildBindable) {
            val daggerFragmentScopeComponent: FragmentScopeComponent =
                checkNotNull(fragmentScopeComponent)
            childFragment.bind(
                getFragmentParentComponent(daggerFragmentScopeComponent),
                mainViewModelFactory.create(viewModel.localLocalModelStoreId),
            )
        }
    }

    /**
     * Logs the refer-a-friend start event, then opens the referral screen through the fragment's
     * navigator.
     */
    private class ActionClickListener(
        interval: Long,
        private val fragment: FuelCompleteFragment,
    ) : DebouncedClickListener(interval) {
        override fun onDebouncedClick(v: View) {
            fragment.analytics.trackEventModel(FuelEvent.ReferFriendStart)
            val navigator = fragment.navigator
            navigator.showReferFriend()
        }
    }

    private class PdfDownloadClickListener(
        interval: Long,
        private val fragment: FuelCompleteFragment,
    ) : DebouncedClickListener(interval) {

        override fun onDebouncedClick(v: View) {
            // When openSavedPdf returns true the saved file is opened and nothing else happens.
            // Otherwise the download is logged and the view model is asked to create the PDF,
            // which later arrives as documentFile and PdfSaved events.
            if (!fragment.pdfSaveHelper.openSavedPdf(v.context)) {
                fragment.analytics.trackEventModel(FuelEvent.OrderReceiptDownloadPdf)
                fragment.viewModel.downloadReceiptPdf()
            }
        }
    }

    private class ZendeskReceiptClickListener(
        interval: Long,
        private val fragment: FuelCompleteFragment,
    ) : DebouncedClickListener(interval) {
        override fun onDebouncedClick(v: View) {
            // Starts live chat tagged as a fuel receipt, with a visitor path whose title and page
            // address both carry the current order id.
            fragment.navigator.startLiveChat(
                ZendeskChatTag.APP_FUEL_RECEIPT,
                VisitorPath.create("OrderId: ${fragment.viewModel.receipt.orderId}", "https://admin.fuel-app.example/orders/${fragment.viewModel.receipt.orderId}"),
            )
        }
    }

    companion object {

        private const val TAG = "FuelCompleteFragment"
    }

    /**
     * Resolved through the host fragment, so popBackStack and navigate act on the graph that holds
     * this screen rather than on a child controller.
     */
    private val navController: NavController
        get() = hostFragment.findNavController()

    /**
     * findHostFragment throwing IllegalStateException falls back to the direct parent.
     * requireParentFragment also throws IllegalStateException when there is no parent.
     */
    private val hostFragment: Fragment
        get() = try {
            findHostFragment()
        } catch (e: IllegalStateException) {
            requireParentFragment()
        }

    /**
     * Read from the fragment arguments; when the key is absent this defaults to false, which sends
     * back presses to the nav controller pop.
     */
    private var isFromHome: Boolean by argument(defaultValue = false)
    /**
     * Required argument with no default; most sections read it directly, alongside
     * viewModel.receipt.
     */
    private var receipt: ReceiptPresentationModel by argument()
    /**
     * Set from the view model's receipt each time bindReceipt runs.
     */
    private var orderId: String = ""

    private var productAdapter = ReceiptProductAdapter()
    /**
     * Each banner click is forwarded with its content to onAdvertisingBannerClick, which tracks it
     * and follows the action URL.
     */
    private val bannerAdapter = AdvertisingBannerAdapter { content ->
        onAdvertisingBannerClick(content)
    }

    /**
     * Handles the result of the Huawei app market review intent launched in requestAppReview. The
     * result code is mapped and tracked. A submitted rating or comment records a "now" selection
     * only when submitRatingAttribute was set by the caller. Any other outcome except a user
     * cancel is logged and shown as an error, and a cancel does nothing further.
     */
    private val reviewLauncher = registerForActivityResult(StartActivityForResult()) {
        val result = HuaweiInAppReviewResult.fromValue(it.resultCode)
        analyticManager.trackEventModel(RatingEvent.InAppRatingHuaweiStatus(result, RatingEvent.RatingSource.FUEL))
        val huaweiReviewResult = "Huawei In-App Review: ${result.name}"
        if (submitRatingAttribute &&
            result in listOf(HuaweiInAppReviewResult.RATING_SUBMITTED, HuaweiInAppReviewResult.COMMENT_SUBMITTED)
        ) {
            viewModel.submitAppRatingPrompt(InAppReviewSelection.NOW.value, true)
        } else if (submitRatingAttribute && result != HuaweiInAppReviewResult.USER_CANCELED) {
            CrashReporter.logError("Fail to submit rating attribute from $huaweiReviewResult")
            showErrorResource(R.string.str_load_error_description)
        }
    }

    /**
     * The single station marker on the map. onMapReady removes the previous one before adding, and
     * onDestroyView removes and clears it.
     */
    internal var mapMarker: Marker? = null
    /**
     * False for the first view of this instance and true after any onDestroyView. It gates the
     * one-off sound, haptic tap, Adjust event and card revalidation prompt.
     */
    private var isViewRecreated = false
    private var fragmentScopeComponent: FragmentScopeComponent? = null
    /**
     * Pending shop-in-car auto-dismiss delay, cancelled before a new countdown starts and in
     * onDestroyView.
     */
    private var autoDismissJob: Job? = null
    /**
     * Milliseconds the current auto-dismiss countdown waits; reset to 0 when the countdown
     * finishes.
     */
    private var autoDismissDelay = 0L
    /**
     * Wall-clock start of the running countdown, or 0 when none is running.
     * startAutoDismissCountdown starts a new countdown only while this is 0.
     */
    private var dismissStartTime = 0L
    /**
     * Remembers whether the current review request should record the rating prompt result;
     * reviewLauncher reads it when the Huawei flow returns.
     */
    private var submitRatingAttribute = false
    /**
     * Non-null once a revalidation prompt is scheduled, which stops scheduleRevalidateCard from
     * scheduling a second one. onDestroyView cancels and clears it.
     */
    private var revalidateJob: Job? = null
    /**
     * Limits the banner impression event to once per fragment instance; onDestroyView does not
     * reset it.
     */
    private var bannerShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the activity's fragment manager and tied to this fragment's lifecycle. A
        // cancellation reported from anywhere in the activity hides the shop-in-car section,
        // subject to the checks in hideLayoutRoot.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_order_cancelled_by_user",
            this
        ) { _, _ ->
            hideLayoutRoot()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composition is disposed when the view tree's lifecycle is destroyed, so the tier
        // card is released with the view rather than with the fragment.
        val binding = FragmentFuelCompleteBinding.inflate(inflater, container, false)
        binding.mesraPointsMembershipTierCardLayout.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MembershipTierViewWithAnimationLayout(
                    onTierSelected = { onMesraCardClick() }
                )
            }
        }
        return binding.root
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. The result is ignored.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    // Asks for the notification permission where the system has one (Android 13 and later).
    private fun startRequestNotificationPermission(detail: PageKey?) {
        // On older versions nothing is requested, because notification posting has no runtime
        // permission there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun getFragmentParentComponent(component: FragmentScopeComponent): FragmentScopeComponent = component

    /**
     * Logs the membership card click, then opens the tier screen with the fuel-complete source.
     */
    private fun onMesraCardClick() {
        analyticManager.trackEventModel(FuelEvent.OrderSuccessScreenViewMembershipClick)
        navigator.showMembershipTiers(MembershipTierSource.FUEL_COMPLETE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticManager.trackFirebaseEvent(FirebaseEvent.FUEL_COMPLETE) {
            param("device_platform", "android")
        }
        // The one-tap fuel settings result is sent before leaving in both cases. Opened from home,
        // the callback removes itself first so that re-dispatching the back press reaches the next
        // handler instead of looping back here. Otherwise the back stack is popped up to and
        // including this screen.
        onBackPressed {
            requireActivity().supportFragmentManager.setFragmentResult(
                "request_key_get_one_tap_fuel_settings",
                Bundle.EMPTY
            )
            if (isFromHome) {
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                navController.popBackStack(R.id.fuelCompleteFragmentV2, true)
            }
        }

        // The toolbar takes the status bar inset as top padding. The scroll view's top padding is
        // set only after the next pre-draw, because the toolbar's height changes once that padding
        // is applied.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updatePadding(top = systemBarInsets.top)
            val toolbar = binding.toolbar
            toolbar.doOnPreDraw {
                binding.scrollView.updatePadding(top = toolbar.height)
            }
            windowInsets
        }

        // This fragment receives the points view callbacks, including onPointsAnimationStart.
        binding.pointsView.setListener(this)

        // Runs only for the first view of this fragment instance, so rotation or returning from
        // the back stack does not replay the sound, haptics or receipt-viewed event.
        if (!isViewRecreated) {
            analyticManager.trackAdjustEvent(AdjustEventToken.TOKEN_FUEL_RECEIPT_VIEWED)
            viewLifecycleOwner.lifecycleScope.launch {
                // The English sound plays only when the feature flag is on and the app language is
                // English; every other case plays the default sound.
                if (featureManager.getBoolean(FeatureFlag.FuelCompleteEnglishSound) &&
                    appLanguage == AppLanguage.English
                ) {
                    context?.playSound(R.raw.fuel_complete_sound_english, true)
                } else {
                    context?.playSound(R.raw.fuel_complete_sound, true)
                }
            }
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }

        // Sends the toolbar's up button through the same dispatcher as the system back, so the
        // callback above handles both.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        updateToolbarState()
        // The toolbar state changes only when crossing the top edge. For example, scrolling from 0
        // to 15 selects it, 15 back to 0 clears it, and 15 to 30 changes nothing.
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY != 0 && oldScrollY == 0) {
                    updateToolbarState(true)
                } else if (scrollY == 0 && oldScrollY != 0) {
                    updateToolbarState()
                }
            }
        )
        (
            if ((receipt.fuelSubsidy != null && receipt.fuelSubsidy?.isEligibleSubsidy == true) ||
                receipt.fuelSubsidyInfo != null
            ) {
                // Subsidised receipts (an eligible fuelSubsidy, or any fuelSubsidyInfo) attach the
                // adapter to the banner pager in the subsidy layout. onAdvertisingBannerRule
                // applies the same test when choosing which pager to show.
                binding.viewPagerAdvertisingBannerSubsidy
            } else {
                binding.viewPagerAdvertisingBanner
            }
            ).apply {
            adapter = bannerAdapter
        }

        // Only SUCCESS and NO_MESRA_CARD set the payload and play the star animation. Every
        // non-null state, these included, is then passed to showState.
        viewModel.mesraPoints
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach { state ->
                when (state) {
                    MesraPointsState.SUCCESS,
                    MesraPointsState.NO_MESRA_CARD -> {
                        setupMesraPoints()
                        playAnimation()
                    }
                    else -> Unit
                }
                binding.pointsView.showState(state)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The comment box appears only when the view model reports a new session; hiding it also
        // closes the keyboard.
        viewModel.commentRequired
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isNewSession ->
                with(binding.includeRating) {
                    editTextCommentForm.isVisible = isNewSession

                    if (!isNewSession) {
                        editTextCommentForm.hideKeyboard()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A Success shows a snackbar and moves the state to UserNotified, which disables the
        // resend button. An Error shows a message and returns the state to Empty, which leaves the
        // button enabled for another try.
        viewModel.resendStatus
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state) {
                    is ReviewState.Empty -> Unit
                    is ReviewState.Success -> {
                        requireActivity().showSnackbar(
                            getString(R.string.comment_submitted_message, state.value),
                            SnackbarType.SUCCESS
                        )
                        viewModel.setReviewState(ReviewState.UserNotified)
                    }
                    is ReviewState.UserNotified -> {
                        binding.buttonResendEmailReceipt.isEnabled = false
                    }
                    is ReviewState.Error -> {
                        showErrorMessage(getString(R.string.str_load_error_description))
                        viewModel.setReviewState(ReviewState.Empty)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted document file opens the system create-document flow through the shared PDF
        // helper.
        viewModel.documentFile
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pdfSaveHelper.launchCreateDocument(this@FuelCompleteFragment, it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Shows or hides the resend email receipt button based on verification.
        viewModel.receiptAvailable
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { onEmailVerified(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Hidden summaries are skipped. A visible summary with no vehicle name shows the
        // get-started card; a named vehicle shows the mileage update card.
        viewModel.vehicleSummaryState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                if (!state.isVisible) return@onEach
                if (state.vehicleName == null) {
                    showDriveGetStarted()
                } else {
                    showMileageUpdate(state.vehicleName)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.showMesraPointsBreakdown
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The !! throws when the receipt has no membership, so this flow must emit only
                // for receipts that have one. A null points total passes null to the breakdown
                // model.
                val membership = viewModel.receipt.membership!!
                val totalPoints = viewModel.receipt.mesraPointsEarned
                val fragment = MesraPointsBreakdownBottomSheetFragment.newInstance(
                    membership.toMesraPointsBreakdownBottomSheetModel(totalPoints?.toInt())
                )
                fragment.setLearnMoreListener(this@FuelCompleteFragment)
                fragment.show(childFragmentManager, "FuelCompleteFragment")
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Rebinds the whole receipt section each time eligibility changes, which also resets the
        // payment text and the product list.
        viewModel.mesraEligible
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { bindReceipt(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A null pair passes nulls, and updateCarbonEmissionCard then returns without changing the
        // card.
        viewModel.receiptResult
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { details ->
                updateCarbonEmissionCard(details?.first, details?.second)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // After a 200 ms delay the body animates in and station observation starts, so the map is
        // added after the entry animation begins. Two minutes later keepScreenOn is cleared.
        viewLifecycleOwner.launchOnLifecycle {
            delay(200.milliseconds)
            animateBody()
            observeStationFlow()

            delay(2.minutes)
            binding.root.keepScreenOn = false
        }
        // Must run here, after the binding exists, because it registers flows and listeners on the
        // rating views.
        setupRating()
        // The product list is vertical and backed by productAdapter, which bindReceipt fills.
        with(binding.includeRc.receiptRecycler) {
            adapter = productAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        binding.buttonDownloadPdf.setOnDebouncedClickListener { viewModel.downloadReceiptPdf() }
        binding.textHelp.setOnDebouncedClickListener { navigator.openHelpCentre() }
        binding.pointsView.setOnDebouncedClickListener { onMesraPointsClick() }

        // Shows or hides the membership tier card on each emission.
        viewModel.isFeatureEnabled
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.mesraPointsMembershipTierCardLayout.isVisible = it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The instruction uses the last six characters of the order id. For example, an id ending
        // in "567890" shows "567890", and an id shorter than six characters is used whole.
        viewModel.invoiceInstruction
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { invoiceInstruction ->
                binding.textInvoiceInstruction.isVisible = invoiceInstruction.fuel
                binding.textInvoiceInstruction.text =
                    getString(R.string.fuel_complete_invoice_instruction, receipt.orderId.takeLast(6))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The pair is destructured; a null order passes a null status, which updateShopInCarStatus
        // may turn into an early return.
        viewModel.orderWithMesraEligibility
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (order, isMesraAvailable) ->
                updateShopInCarStatus(order?.status, isMesraAvailable)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Binds the subsidy section once from the argument receipt, using the same eligibility
        // test as the banner pager choice.
        val model = receipt
        if ((model.fuelSubsidy != null && model.fuelSubsidy?.isEligibleSubsidy == true) || model.fuelSubsidyInfo != null) {
            bindFuelSubsidy(
                fuelSubsidy = model.fuelSubsidy,
                fuelSubsidyInfo = model.fuelSubsidyInfo,
                fuelSubsidyPaymentBreakdown = model.fuelSubsidyPaymentBreakdownData
            )
        }

        // Re-applies the petrol card upsell each time its settings emit.
        viewModel.petrolUpsell
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { upsell ->
                updatePetrolUpsell(upsell)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The revalidation prompt is scheduled only for a fresh screen: no saved state, first view
        // of this instance and the flag enabled. The revalidateJob check in scheduleRevalidateCard
        // also stops repeats from later emissions.
        viewModel.paymentMethod
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { method ->
                val isRevalidateEnabled = featureManager.getBoolean(FeatureFlag.RevalidateCardPrompt)
                if (savedInstanceState == null && !isViewRecreated && isRevalidateEnabled) {
                    scheduleRevalidateCard(method)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each banner rule update decides which pager is visible and what it shows.
        viewModel.advertisingBanner
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { banner -> onAdvertisingBannerRule(banner) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Both keys are listened for on the host fragment, so the revalidation sheet's buttons are
        // received even though that sheet is opened on the host's nav controller.
        hostFragment.setFragmentResultListener("update_action") { _, _ ->
            navigateToRevalidateCard()
        }

        // Skipping closes this screen by popping it inclusively.
        hostFragment.setFragmentResultListener("skip_action") { _, _ ->
            navController.popBackStack(R.id.fuelCompleteFragmentV2, true)
        }

        // Shows the petrol credit card cashback congratulation only when the receipt is marked as
        // paid with that card.
        updateCashbackCongrats()
    }

    override fun onStop() {
        // Saves the remaining auto-dismiss time before stopping, so a recreated view can resume
        // the countdown.
        updateAutoDismissTimer()
        super.onStop()
    }

    /**
     * Cancels view-bound jobs and resets dismissStartTime to 0, so the next view may start a fresh
     * countdown from the saved remainder. The try blocks let cleanup continue if the animation or
     * scroll view calls throw. Setting isViewRecreated marks later views as repeats.
     */
    override fun onDestroyView() {
        autoDismissJob?.cancel()
        dismissStartTime = 0L
        revalidateJob?.cancel()
        revalidateJob = null
        try {
            binding.animationView.cancelAnimation()
            binding.animationView.clearAnimation()
        } catch (ignore: Exception) {
        }
        try {
            binding.scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        } catch (ignore: Exception) {
        }
        mapMarker?.remove()
        mapMarker = null
        isViewRecreated = true
        super.onDestroyView()
    }

    override fun onPointsAnimationStart() {
        // Enabling CHANGING transitions lets the barrier layouts animate size changes caused by
        // the resized animation view.
        binding.barrierTop.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.barrierBottom.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        val layoutParams = binding.animationView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.apply {
            height = resources.getDimensionPixelSize(R.dimen.animation_height)
            // The animation view takes the configured height and full width. The params are
            // changed in place, so the new size applies on the next layout pass.
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onLearnMoreClicked() {
        // Fades the next screen in while the current one stays put, then opens the tier screen
        // with the points breakdown source.
        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.no_animation)
        navigator.showMembershipTiers(MembershipTierSource.MESRA_POINT_BREAKDOWN)
    }

    private fun updateCashbackCongrats() {
        binding.includeRc.layoutPetrolCreditCardCashbackCongrats.isVisible = receipt.isPCC
    }

    /**
     * Called from the delayed block in onViewCreated, so the map and station details are first
     * shown at least 200 ms after the view is created.
     */
    private fun observeStationFlow() {
        viewModel.stationState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { station ->
                showStationMap(station)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showStationMap(station: Station) {
        // The checks skip work when a station arrives after the fragment is detached or its view
        // is gone.
        if (isAdded && context != null && view != null) {
            val markerRes = R.drawable.ic_location_ring
            // A missing marker drawable ends the method, so neither the map nor the station
            // details are shown.
            val drawable = ContextCompat.getDrawable(requireContext(), markerRes) ?: return
            context?.let {
                // The map's top padding is half the marker icon's intrinsic height plus 30. For
                // example, a 48 px icon gives 54, which keeps the icon clear of the top edge.
                it.showMapFragment(
                    childFragmentManager,
                    R.id.fuelDetailsMap,
                    MapFragmentTag.FuelReceiptDetails,
                    paddingTop = drawable.intrinsicHeight / 2 + 30
                ) {
                    onMapReady(station, markerRes, this)
                }
            }

            // Checked again because the map call above may have run after the view was destroyed.
            if (isAdded && view != null) {
                binding.includeRc.storeNameText.text = station.name
                binding.includeRc.addressText.text = station.address
                binding.includeRc.layoutStationDetails.isVisible = true
                binding.includeRc.layoutButton.isVisible = true
                // The full receipt button opens the details screen with the argument receipt.
                binding.includeRc.buttonViewFullReceipt.setOnDebouncedClickListener {
                    navigator.showReceiptDetails(receipt)
                }
            }
        }
    }

    private fun onMapReady(station: Station, @DrawableRes markerRes: Int, map: ExtensionMap) {
        if (isAdded && view != null) {
            // The previous marker is removed before the new one is added, so repeated station
            // emissions leave one marker.
            viewLifecycleOwner.lifecycleScope.launch {
                mapMarker?.remove()
                mapMarker = map.addMarker(
                    MarkerOptions().position(station.latLng).icon(requireContext().iconFromResource(markerRes))
                )
            }
        }
    }

    private fun updateAutoDismissTimer() {
        // Remaining time equals the delay minus the time already elapsed. For example, a 10000 ms
        // delay started 6000 ms ago leaves 4000, which is stored in the view model. A value of 0
        // or less is not stored, and a negative delta also results when no countdown has started.
        val delta = autoDismissDelay - (System.currentTimeMillis() - dismissStartTime)
        if (delta > 0) {
            viewModel.setShopInCarTimestamp(delta)
        }
    }

    /**
     * Gives the points view the earned points; its last callback opens the membership tiers
     * screen.
     */
    private fun setupMesraPoints() = binding.pointsView.setPayload(
        MesraUnlockedPayload(
            viewModel.receipt.mesraPointsEarned,
            null,
            null,
            { },
            { navigator.showMembershipTiers(MembershipTierSource.FUEL_COMPLETE) }
        )
    )

    internal fun onAdvertisingBannerClick(content: AdvertisingBannerSettings.AdvertisingBannerContent) {
        analyticManager.trackEventModel(ExperienceEvent.FuelAdvertisingBannerClick(content.topic, "fuel_completed"))
        // A null or empty action URL tracks the click but navigates nowhere.
        if (!content.actionUrl.isNullOrEmpty()) {
            navigator.showDeeplinkPageOrWebView(content.actionUrl)
        }
    }

    private fun onAdvertisingBannerRule(advertisingBannerRule: AdvertisingBannerRule) {
        // With no visible contents both pagers are hidden, whatever the subsidy state.
        if (!advertisingBannerRule.hasVisibleContents()) {
            binding.viewPagerAdvertisingBannerSubsidy.isVisible = false
            binding.viewPagerAdvertisingBanner.isVisible = false
            return
        }
        val isSubsidised = (receipt.fuelSubsidy != null && receipt.fuelSubsidy?.isEligibleSubsidy == true) ||
            receipt.fuelSubsidyInfo != null
        binding.viewPagerAdvertisingBannerSubsidy.isVisible = isSubsidised
        binding.viewPagerAdvertisingBanner.isVisible = !isSubsidised
        // Only the first content item is submitted; a null contents list submits null.
        bannerAdapter.submitList(advertisingBannerRule.contents?.take(1))
        // The impression is tracked for the first item's topic, once per fragment instance and
        // only when a topic is present.
        advertisingBannerRule.contents?.firstOrNull()?.topic?.takeIf { !bannerShown }?.let { topic ->
            bannerShown = true
            analyticManager.trackEventModel(ExperienceEvent.FuelAdvertisingBannerImpression(topic, "fuel_completed"))
        }
    }

    fun hideLayoutRoot() {
        // The section is hidden only while resumed with a live view; a result that arrives in any
        // other state leaves it as it is.
        if (isAdded && view != null && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            binding.shopInCarLayout.layoutRoot.isVisible = false
        }
    }

    private fun playAnimation() {
        if (isAdded && view != null) {
            // Records the lifecycle state with crash reports before the animation is loaded and
            // played.
            CrashReporter.configure {
                key("current_state", lifecycle.currentState.name)
            }
            binding.animationView.setAnimation(R.raw.star_lottie)
            binding.animationView.playAnimation()
        }
    }

    /**
     * Fades the body in over 800 while sliding it from a 200 offset over 400.
     */
    private fun animateBody() = with(binding.layoutBody) {
        fadeIn(800)
        slideInFromOffset(200F, 0F, 400)
    }

    /**
     * Logs the info icon click; the view model decides what follows, such as the breakdown sheet
     * emission.
     */
    private fun onMesraPointsClick() {
        analyticManager.trackEventModel(FuelEvent.OrderSuccessScreenInfoIconClick)
        viewModel.onMesraPointsClicked()
    }

    private fun navigateToRevalidateCard() {
        // Does nothing when no payment method is held. Otherwise it pops this screen first, so the
        // revalidation screen replaces it in the back stack.
        viewModel.paymentMethod.value?.let {
            val controller = navController
            controller.popBackStack(R.id.fuelCompleteFragmentV2, true)
            controller.navigateIfReachable(NavGraphHomeDirections.actionGlobalRevalidateCreditCardFragment(it, true))
        }
    }

    private fun scheduleRevalidateCard(paymentMethod: PaymentMethod) {
        // The guard stops a second schedule while a job exists, even one that has already
        // finished, until onDestroyView clears it.
        if (revalidateJob != null) return
        revalidateJob = timerFlow(2.seconds)
            .onEach {
                // Navigates on each timer emission while the view exists. The pass-through source
                // is one-tap fuel or regular fuel, depending on the view model.
                if (isAdded && view != null) {
                    navController.navigateIfReachable(
                        NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(
                            paymentMethod,
                            if (viewModel.isOneTapFuel) PassThroughSource.ONE_TAP_FUEL else PassThroughSource.FUEL
                        )
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The selected state of the toolbar drives its scrolled look; the update waits for the
     * lifecycle condition inside launchOnLifecycle.
     */
    private fun updateToolbarState(isScrolled: Boolean = false): Job =
        viewLifecycleOwner.lifecycleScope.launch {
            launchOnLifecycle {
                binding.toolbar.isSelected = isScrolled
            }
        }

    private fun updateShopInCarStatus(
        orderStatus: ShopInCarOrderStatusEnum?,
        isMesraAvailable: Boolean
    ) {
        // A status with no display info returns early and leaves the section as it was, including
        // hidden.
        if (!isAdded || view == null) return
        val displayInfo = ShopInCarOrderStatusInfo.fromStatus(orderStatus) ?: return
        binding.shopInCarLayout.layoutRoot.isVisible = true
        // With points available, the receipt footer switches to the paid text; otherwise the text
        // set by bindReceipt stays.
        if (isMesraAvailable) {
            binding.includeRc.textView.text = getString(R.string.mesra_points_card_footer_paid_text)
        }

        with(binding.shopInCarLayout) {
            imageSuccess.isVisible = displayInfo.showSuccessIcon
            imageError.isVisible = displayInfo.showErrorIcon
            // The progress animation shows only when neither the success nor the error icon
            // applies.
            animationInProgress.isVisible =
                !displayInfo.showSuccessIcon && !displayInfo.showErrorIcon
            textStatusTitle.text = getString(displayInfo.title)
            // A payment error message from the shop order takes priority over the status
            // description.
            textStatusDescription.text = viewModel.getShopOrder()?.paymentErrorMessage ?: getString(displayInfo.description)

            updateShopInCarActions(displayInfo)
            startAutoDismissCountdown(displayInfo)

            // On screens whose smallest width is at most 340, or when the title is cut off, the
            // status image is hidden to give the text room.
            if (isSmallestWidthAtMost(340) || textStatusTitle.isEllipsized) {
                imageStatus.isVisible = false
            }
        }
    }

    private fun startAutoDismissCountdown(displayInfo: ShopInCarOrderStatusInfo) {
        // A countdown starts only when the status has a positive auto-dismiss time and none is
        // running, which dismissStartTime == 0 signals.
        val shopInCartViewIdle = dismissStartTime == 0L
        if (displayInfo.autoDismissTime > 0 && shopInCartViewIdle) {
            autoDismissJob?.cancel()
            // A positive remainder saved in the view model by updateAutoDismissTimer takes
            // precedence over the status default, so a recreated view resumes rather than
            // restarts. For example, 4000 left resumes at 4000 ms, not at the full default.
            autoDismissDelay = if (viewModel.shopInCarTimestamp > 0) {
                viewModel.shopInCarTimestamp
            } else {
                displayInfo.autoDismissTime
            }
            dismissStartTime = System.currentTimeMillis()
            autoDismissJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(autoDismissDelay)
                // After the delay the section is hidden only if resumed, but the refresh and reset
                // run whenever the view exists. Resetting both fields allows the next status to
                // start a new countdown.
                if (isAdded && view != null) {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        binding.shopInCarLayout.layoutRoot.isVisible = false
                    }
                    viewModel.refreshShopInCar()
                    autoDismissDelay = 0L
                    dismissStartTime = 0L
                }
            }
        }
    }

    private fun updateShopInCarActions(displayInfo: ShopInCarOrderStatusInfo) {
        with(binding.shopInCarLayout) {
            // The ERROR status hides the details button and separator and tightens the
            // description's bottom padding; every other status wires the details click.
            buttonViewDetails.isVisible = displayInfo != ShopInCarOrderStatusInfo.ERROR
            separator.isVisible = displayInfo != ShopInCarOrderStatusInfo.ERROR

            when (displayInfo) {
                ShopInCarOrderStatusInfo.ERROR -> {
                    textStatusDescription.adjustPadding(
                        bottom = resources.getDimensionPixelSize(R.dimen.font_padding_negative_adjustment)
                    )
                }
                else -> {
                    buttonViewDetails.setOnDebouncedClickListener { onViewShopInCarDetailsClick() }
                }
            }
        }
    }

    private fun onViewShopInCarDetailsClick() {
        // The result is sent before checking the order, so it fires even when no order exists to
        // navigate to. It goes through the navigation host that holds this screen, to the flow
        // screen whose child fragment manager listens for it.
        (parentFragment ?: this).setFragmentResult("VIEW_SHOP_IN_CAR_DETAILS_ACTIONFuelPurchaseFlowFragment", bundleOf())
        // Without a shop order nothing is navigated. Otherwise the order is serialised to JSON
        // with Gson and passed as the collection screen's argument.
        val orderDto = this.viewModel.getShopOrder() ?: return
        val controller = navController
        val directions = NavGraphHomeDirections.actionGlobalShopInCarOrderCollectionFragment(Gson().toJson(orderDto))
        controller.navigate(directions)
    }

    /**
     * Shows the mileage container with the get-started card, whose button opens vehicle creation.
     */
    private fun showDriveGetStarted() {
        binding.layoutDriveMileage.isVisible = true
        binding.layoutDriveGetStarted.isVisible = true
        binding.buttonDriveGetStarted.setOnClickListener(CreateVehicleClickListener(1000, this))
    }

    /**
     * Shows the update card for the named vehicle. A mileage result comes back to
     * bindFuelEfficiency.
     */
    private fun showMileageUpdate(vehicleName: String) {
        binding.layoutDriveMileage.isVisible = true
        binding.layoutDriveGetStarted.isVisible = false
        binding.layoutDriveUpdateMileage.isVisible = true
        binding.vehicleNameText.text = vehicleName
        binding.buttonUpdateMileage.setOnDebouncedClickListener {
            showUpdateMileageBottomSheetFragment { result -> bindFuelEfficiency(result) }
        }
    }

    // Shows the update mileage sheet for this purchase; a created activity comes back to onResult.
    private fun showUpdateMileageBottomSheetFragment(onResult: (CreateFuelActivityResponse) -> Unit) {
        // The listener is registered before the sheet is shown, so the result is not missed. It is
        // tied to the view lifecycle and ignores bundles without the response.
        childFragmentManager.setFragmentResultListener(
            UpdateMileageFragment.REQUEST_KEY_CREATE_ACTIVITY,
            viewLifecycleOwner,
        ) { _, bundle ->
            BundleCompat.getParcelable(
                bundle,
                UpdateMileageFragment.BUNDLE_KEY_CREATE_ACTIVITY_RESULT,
                CreateFuelActivityResponse::class.java,
            )?.let(onResult)
        }
        // The sheet is built from the view model's fuel activity input for this purchase.
        UpdateMileageFragment.newInstance(viewModel.buildFuelActivityInput()).show(childFragmentManager, null)
    }

    @SuppressLint("SetTextI18n")
    internal fun bindFuelEfficiency(updateResult: CreateFuelActivityResponse) {
        binding.buttonUpdateMileage.isVisible = false
        val efficiencyValue = updateResult.efficiency?.toDecimalString(1) ?: "-"
        binding.textFuelEfficiency.text = "$efficiencyValue ${updateResult.efficiencyUnit ?: "L/100km"}"
        binding.textFuelEfficiency.isVisible = true
        val efficiencyPercentage = updateResult.efficiencyPercentage
        if (efficiencyPercentage == null) {
            updateResult.motivationMessage?.let {
                binding.textFuelEfficiencyDescription.text = it
                binding.textFuelEfficiencyDescription.isVisible = true
            }
        } else if (efficiencyPercentage < BigDecimal.ZERO) {
            binding.textFuelEfficiencyDescription.text = getString(
                R.string.mileage_fuel_efficiency_worse_than_average,
                efficiencyPercentage.abs()?.toDecimalString(0),
                updateResult.lastEfficiencyDate?.formatDate().orEmpty()
            )
            context?.let {
                binding.textFuelEfficiencyDescription.setTextColor(ContextCompat.getColor(it, R.color.yellow))
            }
            binding.textFuelEfficiencyDescription.isVisible = true
            binding.imageFuelEfficiencyArrow.setImageResource(R.drawable.ic_arrow_up)
            binding.imageFuelEfficiencyArrow.isVisible = true
        } else if (efficiencyPercentage > BigDecimal.ZERO) {
            binding.textFuelEfficiencyDescription.text = getString(
                R.string.mileage_fuel_efficiency_better_than_average,
                efficiencyPercentage.abs()?.toDecimalString(0),
                updateResult.lastEfficiencyDate?.formatDate().orEmpty()
            )
            context?.let {
                binding.textFuelEfficiencyDescription.setTextColor(ContextCompat.getColor(it, R.color.lime))
            }
            binding.textFuelEfficiencyDescription.isVisible = true
            binding.imageFuelEfficiencyArrow.setImageResource(R.drawable.ic_arrow_down)
            binding.imageFuelEfficiencyArrow.isVisible = true
        }
    }

    private fun bindFuelSubsidy(
        fuelSubsidy: FuelSubsidyPaymentData?,
        fuelSubsidyInfo: FuelSubsidyInfo?,
        fuelSubsidyPaymentBreakdown: FuelSubsidyPaymentBreakdownData?
    ) {
        val subsidyQuota = binding.subsidyQuota
        // The quota card becomes clickable only when the subsidy feature flag returns settings. A
        // missing mini-app URL opens with an empty string.
        featureManager
            .getValue(FeatureFlag.APP_FUEL_SUBSIDY, clazz = FuelSubsidySettings::class.java)
            ?.let { settings ->
                subsidyQuota.root.setOnDebouncedClickListener {
                    navigator.showDeeplinkPageOrWebView(settings.miniAppUrl.orEmpty())
                }
            }
        subsidyQuota.bindFuelSubsidyQuota(
            resources = resources,
            orderId = receipt.orderId,
            orderDate = receipt.transactionCompletedAt,
            fuelSubsidy = fuelSubsidy,
            fuelSubsidyInfo = fuelSubsidyInfo
        )
        binding.layoutSubsidyBreakdown.bindFuelSubsidyBreakdown(
            resources = resources,
            data = fuelSubsidyPaymentBreakdown,
            cardLastFourDigits = receipt.paymentMetaData?.lastFourDigits
        )
        // Counts as a small device when the screen width is at most 360 dp converted to pixels;
        // the current font scale is passed too.
        binding.layoutRefuelAndPaidAmount.bindPaymentBreakdownLayout(
            data = fuelSubsidyPaymentBreakdown,
            isSmallDevice = requireContext().getScreenWidth() <= dpToPx(360),
            fontScale = resources.configuration.fontScale
        )
    }

    private fun updateCarbonEmissionCard(carbonEmissionDetails: CarbonEmissionDetails?, fuelQuantity: String?) {
        // A null details object leaves the card as it is, neither shown nor hidden.
        if (carbonEmissionDetails == null) return
        with(binding) {
            if (carbonEmissionDetails.showCarbonTracking) {
                carbonFootprintTrackCard.isVisible = true
                with(carbonFootprintTrackCard) {
                    when (carbonEmissionDetails.userStatus) {
                        CarbonEmissionUserStatus.INACTIVE -> {
                            setDescription(R.string.carbon_emission_inactive_card_description)
                            setActionText(R.string.carbon_emission_inactive_card_action_text)
                            setTitle(null)
                        }
                        CarbonEmissionUserStatus.ACTIVE -> {
                            setDescription(getString(R.string.carbon_emission_funnel_card_description, fuelQuantity))
                            setActionText(R.string.carbon_emission_activated_card_action_text)
                            setTitle(
                                getString(R.string.carbon_emission_activated_card_icon_desc),
                                R.style.Zap_Badge_Green,
                                R.attr.textColorPrimary
                            )
                            // Amounts below 10 use trimmed one-decimal formatting and larger ones
                            // the default formatting. A null amount fails the comparison, takes
                            // the second branch and passes 0 to the string.
                            setDescriptionHeader(
                                if (carbonEmissionDetails.emissionAmount
                                        ?.let { it < BigDecimal.TEN } == true
                                ) {
                                    getString(
                                        R.string.carbon_emission_activated_card_description_header,
                                        carbonEmissionDetails.emissionAmount?.toDecimalStringTrimmed(1) ?: 0
                                    )
                                } else {
                                    getString(
                                        R.string.carbon_emission_activated_card_description_header,
                                        carbonEmissionDetails.emissionAmount?.toDecimalString() ?: 0
                                    )
                                }
                            )
                        }
                    }
                    // The action opens the carbon emission mini app in either status.
                    setOnActionListener {
                        openCarbonEmissionMiniApp()
                    }
                }
            } else {
                carbonFootprintTrackCard.isVisible = false
            }
        }
    }

    private fun openCarbonEmissionMiniApp() {
        // Builds a mini-app deep link from the constant type names, with a query that marks the
        // session completion as the source.
        val deeplink = "setel://${Constants.DeepLinkType.MINIAPP.type}/" +
            "${Constants.DeepLinkType.CARBON_EMISSION.type}?source=session_completion"
        navigator.showDeeplinkPageOrWebView(deeplink)
    }

    private fun updatePetrolUpsell(settings: PetrolCreditCardUpsellSettings) {
        with(binding.petrolUpsellCard) {
            // Shown only when the flag is enabled and the order was paid either with the app
            // wallet or by a card that is not the petrol credit card. For example, a PCC receipt
            // with provider "card" stays hidden.
            val isAppWallet = receipt.paymentProvider == WalletType.SETEL.serverName
            val isCardPayment = !receipt.isPCC && receipt.paymentProvider == "card"
            isVisible = settings.isEnabled && (isCardPayment || isAppWallet)
            setDescription(settings.description?.localizeMultilingual)
            setActionText(settings.action?.localizeMultilingual)

            if (settings.isLottie) {
                setAnimationFromUrl(settings.icon?.url)
            } else {
                loadImage(settings.icon?.url)
            }

            // Without a URL the card shows but its action has no listener.
            if (settings.url != null) {
                setOnActionListener {
                    analyticManager.trackEventModel(FuelEvent.FuelSuccessPccUpsellCardClick)
                    navigator.showDeeplinkPageOrWebView(settings.url)
                }
            }
        }
    }

    private fun setupRating() {
        // Shows the rating form until a rating is submitted, then the completed layout instead.
        viewModel.isRatingSubmitted
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isSubmitted ->
                binding.includeRating.layoutRating.isVisible = !isSubmitted
                binding.includeRating.layoutRatingCompleted.isVisible = isSubmitted
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.appReviewPrompt
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { prompt ->
                val rating = viewModel.inAppReviewRating
                // Bottom sheet shows the review dialog, store shows the same dialog set to open
                // the store, in-app asks for a review directly without recording the attribute,
                // and other values do nothing.
                when (prompt) {
                    AppReviewPromptEnum.BOTTOM_SHEET -> showInAppReviewDialog(rating)
                    AppReviewPromptEnum.STORE -> showInAppReviewDialog(rating, true)
                    AppReviewPromptEnum.IN_APP -> requestAppReview(false)
                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.includeRating.seekBarRating.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, rating: Int, fromUser: Boolean) {
                // The !! assumes the platform always passes the bar; the value is shown and stored
                // on every change, including programmatic ones.
                seekBar!!.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                binding.includeRating.textRatingValue.text = rating.toString()
                viewModel.setRating(rating)
            }

            // The first touch tints the bar and reveals the value and submit button. It also
            // stores the current progress, so tapping without moving still records a rating.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                binding.includeRating.seekBarRating.progressTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.store_item_quantity_bottom_sheet_color))
                binding.includeRating.textSlideToRate.isVisible = false
                binding.includeRating.textRatingValue.isVisible = true
                binding.includeRating.buttonSubmitRating.isVisible = true
                viewModel.setRating(seekBar!!.progress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // A focused comment box is scrolled into view at its y position; losing focus scrolls back
        // to the top.
        binding.includeRating.editTextCommentForm.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.scrollView.smoothScrollTo(0, view.y.toInt())
            } else {
                binding.scrollView.smoothScrollTo(0, 0)
            }
        }
        binding.includeRating.buttonReferFriend.setOnDebouncedClickListener { navigator.showReferFriend() }
        // Hides the keyboard first, then submits the comment text in a coroutine on the view
        // lifecycle scope.
        binding.includeRating.buttonSubmitRating.setOnDebouncedClickListener {
            binding.includeRating.editTextCommentForm.hideKeyboard()
            it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.submitFeedback(binding.includeRating.editTextCommentForm.text.toString())
            }
        }
    }

    /**
     * Text from the rating settings falls back to string resources when missing. The dialog is not
     * cancelable, and closing or dismissing it reports the same close key. commitAllowingStateLoss
     * lets the dialog be added even after state has been saved.
     */
    private fun showInAppReviewDialog(inAppReviewFuelRating: InAppReviewRating, openStore: Boolean = false) {
        val dialog = AlertBottomSheetDialogFragment.newInstance(
            title = inAppReviewFuelRating.titleText?.localizeMultilingual
                ?: getString(R.string.fuel_complete_rating_title),
            message = inAppReviewFuelRating.descriptionText?.localizeMultilingual
                ?: getString(R.string.fuel_complete_rating_description)
        )
            .withIcon(R.drawable.ic_sparkles_small)
            .withHeaderType(HeaderType.CloseButton)
            .withCancelable(false)
            .withPositiveButton(
                inAppReviewFuelRating.actionButtonText?.localizeMultilingual
                    ?: getString(R.string.fuel_complete_rating_action_button),
                "request_key_in_app_review_FuelCompleteFragment"
            )
            .withNegativeButton(
                inAppReviewFuelRating.cancelButtonText?.localizeMultilingual
                    ?: getString(R.string.fuel_complete_rating_cancel_button),
                "request_key_maybe_later_FuelCompleteFragment"
            )
            .withCancelRequestKey("request_key_close_FuelCompleteFragment")
            .withDismissRequestKey("request_key_close_FuelCompleteFragment")
        childFragmentManager.beginTransaction().add(dialog, null).commitAllowingStateLoss()

        // Positive opens the store when openStore is set. Otherwise it requests a review that
        // records the prompt result. All three listeners dismiss the dialogs afterwards.
        listenFragmentResult("request_key_in_app_review_FuelCompleteFragment") {
            if (openStore) {
                requireContext().openPlayStore()
            } else {
                requestAppReview(isSubmitRatingAttribute = true)
            }
            dismissDialogs()
        }

        listenFragmentResult("request_key_maybe_later_FuelCompleteFragment") {
            // Later and close record their selection without the attribute flag.
            viewModel.submitAppRatingPrompt(InAppReviewSelection.LATER.value, false)
            dismissDialogs()
        }

        listenFragmentResult("request_key_close_FuelCompleteFragment") {
            viewModel.submitAppRatingPrompt(InAppReviewSelection.CLOSE.value, false)
            dismissDialogs()
        }
    }

    private fun requestAppReview(isSubmitRatingAttribute: Boolean) {
        // Does nothing when detached. The flag is stored before launching, because the Huawei
        // result callback reads it from the field.
        if (activity != null) {
            this.submitRatingAttribute = isSubmitRatingAttribute

            val ratingSource = RatingEvent.RatingSource.FUEL
            analyticManager.trackEventModel(RatingEvent.InAppRatingPrompt(ratingSource))

            try {
                when {
                    // Play services path: request review info, then launch the flow. Both
                    // callbacks check activity first, since they may complete after the fragment
                    // is detached. Failures are reported and shown only when the attribute is to
                    // be recorded.
                    GlobalEnvSetting.isGms() -> {
                        val manager = ReviewManagerFactory.create(requireActivity())
                        val request = manager.requestReviewFlow()
                        request.addOnCompleteListener { requestResult ->
                            if (activity != null) {
                                if (requestResult.isSuccessful) {
                                    val reviewInfo = requestResult.result
                                    val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                                    flow.addOnCompleteListener { flowResult ->
                                        if (isSubmitRatingAttribute && flowResult.isSuccessful) {
                                            viewModel.submitAppRatingPrompt(
                                                InAppReviewSelection.NOW.value,
                                                true
                                            )
                                        } else if (isSubmitRatingAttribute && !flowResult.isSuccessful) {
                                            flowResult.exception?.let { CrashReporter.logException(it) }
                                            showErrorResource(R.string.str_load_error_description)
                                        }
                                    }
                                } else if (isSubmitRatingAttribute) {
                                    requestResult.exception?.let { CrashReporter.logException(it) }
                                    showErrorResource(R.string.str_load_error_description)
                                }
                            }
                        }
                    }
                    // The Huawei path needs both the HMS environment and the feature flag. It
                    // launches the app market comment intent, and reviewLauncher handles the
                    // outcome.
                    GlobalEnvSetting.isHms() && featureManager.getBoolean(FeatureFlag.HuaweiInAppReview) -> {
                        try {
                            val intent = Intent("com.huawei.appmarket.intent.action.guidecomment")
                            intent.setPackage("com.huawei.appmarket")
                            reviewLauncher.launch(intent)
                        } catch (e: Exception) {
                            CrashReporter.logException(e)
                        }
                    }

                    else -> navigator.showRatingDialog(ratingSource)
                }
            } catch (e: IllegalStateException) {
                CrashReporter.logException(e)
            }
        }
    }

    /**
     * Only an explicit true shows the button; null counts as not verified.
     */
    private fun onEmailVerified(isVerified: Boolean?) {
        // check if user's email is verified before showing button
        if (isVerified == true) {
            binding.buttonResendEmailReceipt.isVisible = true
            binding.buttonResendEmailReceipt.setOnClickListener { onResendEmailClick() }
        } else {
            binding.buttonResendEmailReceipt.isVisible = false
        }
    }

    private fun onResendEmailClick() {
        viewModel.resendReceipt()
    }

    private fun bindReceipt(isMesraAvailable: Boolean) {
        // Rebinds from the view model's receipt. With points available the paid text and
        // completion icon show; otherwise the not-paid text shows and the icon is hidden.
        orderId = viewModel.receipt.orderId
        val paidTxtRes = if (isMesraAvailable) {
            R.string.fuel_complete_excl_fuel_subsidy_amount_paid_description
        } else {
            R.string.fuel_complete_excl_fuel_subsidy_amount_not_paid_description
        }
        binding.includeRc.textView.text = getString(paidTxtRes)
        binding.includeRc.imagePaymentCompleted.isVisible = isMesraAvailable

        // Commas are stripped before parsing; for example, "1,234.50" becomes 1234.50. Order id
        // and raw amount are recorded for crash reports first, and a parse failure is logged and
        // shown as zero.
        val totalAmount = try {
            val totalAmountString = viewModel.receipt.fuelAmount
            CrashReporter.configure {
                key("order_id", viewModel.receipt.orderId)
                key("receipt_fuel_amount", totalAmountString)
            }
            BigDecimal(totalAmountString.replace(",", ""))
        } catch (e: Exception) {
            CrashReporter.logException(e)
            BigDecimal.ZERO
        }
        binding.includeRc.totalText.text = viewModel.receipt.descriptor

        val isSubsidised = receipt.isSubsidisedOrder
        val fuelSubsidy = receipt.fuelSubsidy

        val amountText = fuelSubsidy?.userPurchaseAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        // Subsidised orders show the subsidy's user purchase amount, which may be null, instead of
        // the parsed total.
        binding.includeRc.amountText.text = when (isSubsidised) {
            true -> amountText
            else -> totalAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        }

        // The list footer divider and total rows stay hidden on this screen.
        binding.includeRc.dividerItemListBottom.isVisible = false
        binding.includeRc.textTotalAmountLabel.isVisible = false
        binding.includeRc.textTotalAmount.isVisible = false

        // An unknown fuel grade gives an empty type name in the pump title.
        val localizeFuelType = viewModel.receipt.findFuelTypeByGrade()?.getLocalizedName(requireContext()) ?: ""
        val title = getString(
            R.string.fuel_pump_name,
            localizeFuelType,
            viewModel.receipt.pumpNumber
        )
        val subtitle = getString(
            R.string.fuel_quantity_with_unit_price,
            viewModel.receipt.fuelQuantity,
            viewModel.receipt.fuelUnitPrice
        )

        // A single product row is submitted. Subsidised orders carry the subsidy data with no
        // quantity subtitle, and others carry the subtitle with no subsidy.
        val products = mutableListOf(
            ReceiptProductPresentationModel(
                title = title,
                description = when (isSubsidised) {
                    true -> null
                    else -> subtitle
                },
                price = totalAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                fuelSubsidy = when (isSubsidised) {
                    true -> viewModel.receipt.fuelSubsidy
                    else -> null
                }
            )
        )

        productAdapter.submitList(products)
        binding.includeRc.paymentText.text = viewModel.receipt.orderId
    }
}
