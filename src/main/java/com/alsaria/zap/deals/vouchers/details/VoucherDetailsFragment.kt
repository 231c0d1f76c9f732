/*
 * Shows one voucher's detail screen. It loads the voucher through VoucherDetailsViewModel and
 * draws a header, collapsible description sections and a status card. The card's layout depends on
 * whether the voucher is neither external nor a store voucher, and on its status. Redemption
 * starts from a slide control: finishing the slide opens a confirmation bottom sheet, and its
 * result keys, registered in onCreate, call redeem methods on the StationSharedViewModel owned by
 * the parent fragment. That view model's events flow then reports start, success or error back
 * here. For linked vouchers in uiState, the slider is locked until location checks publish a
 * station in geofence. Brightness is raised while a code image is shown, and a one-second
 * countdown keeps an absolute end time across state saving.
 */
package com.alsaria.zap.deals.vouchers.details

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.IntentSender
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ClickDebounceListener
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.analytics.AnalyticsVendor
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.events.VoucherEvent
import com.alsaria.zap.databinding.FragmentVoucherDetailsBinding
import app.vouchers.redemption.StationSharedViewModel
import com.alsaria.zap.deals.vouchers.VoucherRedemptionStatus
import com.alsaria.zap.deals.vouchers.VouchersFlowFragment
import com.alsaria.zap.deals.vouchers.VouchersFlowNavigator
import com.alsaria.zap.fuel.purchase.external.claims.ParagraphAdapter
import com.alsaria.zap.fuel.purchase.external.claims.ParagraphSimpleItem
import com.alsaria.zap.fuel.purchase.external.claims.toParagraphSimpleItems
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.ncorti.slidetoact.SlideToActView
import com.alsaria.zap.ui.view.NotificationStyle
import app.ui.DebouncedClickListener
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.formatDateOnly
import com.alsaria.zap.utils.isSetelDeeplink
import com.alsaria.zap.utils.openAppSettings
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.Insetter
import app.ui.sheets.setDialogResultListener
import app.ui.GeoUtils
import ui.loadImage
import extensions.setLinkifiedText
import ui.setSaturation
import app.ui.showSnackbar
import extensions.tintCompoundDrawables
import ui.setMargins
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import my.setel.client.model.vouchers.DealPriceDto
import my.setel.client.model.vouchers.OutletDto
import my.setel.client.model.vouchers.StationDto
import my.setel.client.model.vouchers.UserVoucherDto
import org.norvevik.g.common.api.ApiException
import org.norvevik.g.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import app.dashboard.home.StationRow
import com.alsaria.zap.home.HomeViewModel

/**
 * Expects its parent fragment to implement VouchersFlowNavigator and to own the
 * StationSharedViewModel instance. Both are resolved lazily through requireParentFragment and
 * parentFragment, so the fragment only works when nested under that parent.
 */
class VoucherDetailsFragment : BaseScreenFragment(R.layout.fragment_voucher_details) {

    companion object {
        /**
         * Sets both delegated properties on the new instance before returning it. The fragment
         * later reads source only for analytics events, and reads voucherInitialInfo for the first
         * header, the voucher id to load, and online redemption.
         */
        fun newInstance(
            eventSource: VouchersFlowFragment.Source,
            initialInfo: InitialInfo
        ): VoucherDetailsFragment {
            return VoucherDetailsFragment().apply {
                source = eventSource
                voucherInitialInfo = initialInfo
            }
        }

        /**
         * Only voucherId is required. The optional fields let the header and greyed-out state be
         * drawn before the network load finishes. A null isActive means no early inactive styling
         * is applied.
         */
        @Parcelize
        data class InitialInfo(
            val voucherId: String,
            val voucherTitle: String? = null,
            val merchantTitle: String? = null,
            val iconUrl: String? = null,
            val isActive: Boolean? = null
        ) : Parcelable
    }

    internal val binding by viewBinding(FragmentVoucherDetailsBinding::bind)

    /**
     * Scoped to this fragment, so every new instance loads its own voucher state.
     */
    override val viewModel: VoucherDetailsViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so redemption events and the selected station are shared with
     * sibling screens of the same flow and outlive this fragment's view.
     */
    private val flowViewModel: StationSharedViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Scoped to the activity; used here only when location permission is denied.
     */
    private val mainViewModel: HomeViewModel by activityViewModels()

    private var source: VouchersFlowFragment.Source by argument()
    private var voucherInitialInfo: InitialInfo by argument()
    /**
     * Empty until bindVoucherCode runs. The clipboard copy uses whatever it holds, and openUri
     * appends it to top-up deeplinks only when it is not blank.
     */
    private var redeemCode: String = ""

    /**
     * Captured from the window in onViewCreated and written back by restoreScreenBrightness. The
     * default of 1 is replaced before any restore can happen.
     */
    private var originalBrightness: Float = 1f
    /**
     * Set to true when a code image is shown and false when none is, so onPause and onResume know
     * whether to restore or reapply full brightness across lifecycle changes.
     */
    private var brightnessOverridden = false

    /**
     * Both adapters route link taps through openUri, so deeplinks found in the how-to-claim and
     * terms paragraphs get the same top-up code handling as the description text.
     */
    private val howToClaimAdapter = ParagraphAdapter(::openUri)
    private val termsAdapter = ParagraphAdapter(::openUri)

    /**
     * Null until the first updateActiveState call. After that it holds the last eligibility, so a
     * later call can tell whether the state flipped and should animate.
     */
    private var lastActiveState: Boolean? = null
    /**
     * Shared by updateActiveState and showUsedVoucher. Each cancels the current set and replaces
     * it before starting, so at most one code-area animation runs at a time. onDestroyView cancels
     * it as well.
     */
    private var animatorSet = AnimatorSet()

    /* Status data */
    private var countdownStarted: Boolean = false
    /**
     * An absolute wall-clock time in milliseconds, with 0 meaning no countdown. Because it is
     * absolute, the value saved in onSaveInstanceState still gives the right remaining time after
     * recreation. For example, if 40 s remained at save and the fragment returns 15 s later,
     * updateCountdown shows 00:25.
     */
    private var countdownEndTime: Long = 0L
    /**
     * The delay between countdown ticks, which matches the one-second precision of the mm:ss
     * display.
     */
    private val refreshIntervalMs = 1000L

    /**
     * Remembers the last toolbar style, so setToolbarStyle restarts its colour animation only when
     * the style actually changes, not on every scroll callback.
     */
    private var toolbarWhite = false

    /**
     * Replaced by each uiState emission. The default instance makes updateRedeemButton a no-op
     * until a rule carrying a voucher arrives.
     */
    private var storeVoucherRule = StoreVoucherRule()

    /**
     * Result of the runtime location permission request started from checkLocationPermission. When
     * granted, it goes on to the settings check, because holding the permission does not mean
     * location is switched on.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            analyticManager.trackPeopleEvent(
                EventParam.APP_DEVICE_ACCESS_LOCATION,
                EventValue.WHILE_APP_OPEN,
                listOf(AnalyticsVendor.MixpanelAnalytics, AnalyticsVendor.BrazeAnalytics)
            )
            checkLocationSettings()
        } else {
            trackLocationDisabled()
            mainViewModel.setLocationEnabled(true)
        }
    }

    /**
     * Receives the result of the system dialog that asks the user to change location settings.
     * Only an OK result triggers new location requests.
     */
    private val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Requests the last known location at once and again 300 ms later in lifecycleScope.
            locationRequester.requestLastKnownLocation()
            lifecycleScope.launch {
                delay(300)
                locationRequester.requestLastKnownLocation()
            }
        }
    }

    /**
     * Throws if the fragment has no parent or the parent does not implement VouchersFlowNavigator.
     * Read only from click handlers, after the fragment is attached.
     */
    internal val parentFlowNavigator: VouchersFlowNavigator
        get() = parentFragment as VouchersFlowNavigator

    /**
     * The dialog result listeners are registered here rather than in onViewCreated, so they exist
     * once per fragment instance and are not added again for each new view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The confirmation sheet sends this key when dismissed without confirming, so the slider
        // returns to its start and can be swiped again.
        setDialogResultListener("request_key_dismiss") {
            resetSlider()
        }

        // Store vouchers are redeemed by code together with the id of the currently selected
        // station. If no station has been published, a null station id is passed.
        setDialogResultListener("request_key_redeem_store_voucher") {
            trackRedeemTapped()
            flowViewModel.redeemByCode(viewModel.cachedVoucher.code, flowViewModel.station.value?.id)
        }

        // Top-up vouchers are redeemed by code alone, using the voucher cached by the view model.
        setDialogResultListener("request_key_redeem_topup_voucher") {
            trackRedeemTapped()
            flowViewModel.redeemTopupVoucher(viewModel.cachedVoucher.code)
        }

        // Online vouchers are redeemed by the voucher id from the initial arguments, not by code.
        setDialogResultListener("request_key_redeem_online_voucher") {
            trackRedeemTapped()
            flowViewModel.redeemVoucher(voucherInitialInfo.voucherId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any running code-area animation, whose update listeners write to binding views
        // that are being torn down.
        animatorSet.cancel()
        // The countdown loop runs in the view scope, so it is marked stopped and restarts with the
        // next view.
        countdownStarted = false
        // Clears the shared station. Otherwise the parent-scoped flow would still hold it and the
        // next view would show a stale station notification at once.
        flowViewModel.setStation(null)
    }

    override fun onPause() {
        super.onPause()
        // Gives the user's own brightness back whenever the screen leaves the foreground. The flag
        // stays set, so onResume can raise it again.
        if (brightnessOverridden) {
            restoreScreenBrightness()
        }
    }

    override fun onResume() {
        super.onResume()
        if (brightnessOverridden) {
            setMaxScreenBrightness()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the countdown end time is saved by hand. The other view state is rebuilt from the
        // view model when the view is recreated.
        outState.putLong("value_countdown_end_time", countdownEndTime)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedInstanceState?.let {
            // Restored before any flow collection starts, so showCountdownVoucher sees a non-zero
            // value and keeps the saved end time instead of starting a fresh countdown.
            countdownEndTime = it.getLong("value_countdown_end_time", 0L)
        }

        // Read on each view creation. If the window was still at full brightness when this runs,
        // that value becomes the one restored later.
        originalBrightness = requireActivity().window.attributes.screenBrightness

        // Collects redemption events only while the view is at least started. Progress is shown on
        // start, and hidden on both success and error.
        flowViewModel.eventsFlow.flowWithLifecycle(
            lifecycle = viewLifecycleOwner.lifecycle
        ).onEach { response ->
            when (response.status) {
                VoucherRedemptionStatus.REDEMPTION_START -> {
                    setProgressVisible(true)
                }
                VoucherRedemptionStatus.REDEMPTION_SUCCESS -> {
                    // trackVoucherViewed sends the ClaimVoucherComplete event, so a successful
                    // redemption is counted here and not in the confirmation listeners.
                    trackVoucherViewed()
                    setProgressVisible(false)
                    // The redeemed voucher from the response replaces the view model's copy. A
                    // success without a voucher only hides progress. Top-up vouchers also show a
                    // snackbar with the amount from the response.
                    response.voucher?.let { voucher ->
                        viewModel.updateVoucher(voucher)
                        if (voucher.isTopup) {
                            requireActivity().showSnackbar(
                                getString(R.string.vouchers_topup_voucher_redemption_success, response.topupAmount),
                                SnackbarType.SUCCESS
                            )
                        }
                    }
                }
                // Missing error fields are sent to analytics as empty strings. The slider is reset
                // so the user can try again after the error message.
                VoucherRedemptionStatus.REDEMPTION_ERROR -> {
                    trackRedeemError(response.errorCode.orEmpty(), response.errorMessage.orEmpty())
                    setProgressVisible(false)
                    showErrorMessage(response.errorMessage)
                    resetSlider()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Null states are skipped until the first load completes. Each emission rebinds the whole
        // screen with the state's anim flag, and the ViewVoucher event is sent whenever the state
        // says details were not yet tracked.
        viewModel.state
            .filterNotNull()
            .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
            .onEach { result ->
                if (!result.isVoucherDetailsTracked) {
                    trackRedeemOnline()
                }
                bindVoucher(result.voucher, result.anim)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each rule replaces the stored one before updateRedeemButton reads it, so the button
        // always reflects the latest emission.
        viewModel.uiState
            .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
            .onEach { rule ->
                storeVoucherRule = rule
                updateRedeemButton()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Null stations are filtered out, so clearing the station in onDestroyView or elsewhere
        // never calls showStationNotification.
        flowViewModel.station
            .filterNotNull()
            .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
            .onEach { station ->
                showStationNotification(station)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Pads both the logo image and the toolbar by the top system inset, so the header image
        // and the toolbar start below the status bar.
        Insetter.builder().setOnApplyInsetsListener { _, insets, _ ->
            binding.imageLogo.updatePadding(top = insets.systemWindowInsetTop)
            binding.toolbar.updatePadding(top = insets.systemWindowInsetTop)
        }.applyToView(binding.scrollView)

        // Only an explicit false triggers early styling: the image is desaturated and the code
        // area dimmed before loading. true and null wait for bindVoucher, which then passes the
        // loaded voucher's eligibility.
        voucherInitialInfo.isActive?.let { isActive ->
            if (!isActive) {
                updateActiveState(isActive)
            }
        }

        // Switches the toolbar to its solid style once the title's bottom edge scrolls up past the
        // toolbar's bottom edge.
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val toolbarBottom = binding.toolbar.bottom
                val titleBottom = binding.textVoucherTitle.bottom
                // The title's bottom edge in screen terms after scrolling. For example, with
                // titleBottom 600 and toolbarBottom 150, the style switches at scrollY 450 and
                // switches back when scrolling up again.
                val distanceTraveled = titleBottom - scrollY

                setToolbarStyle(distanceTraveled <= toolbarBottom)
            }
        )

        // Draws the header from the launch arguments so the screen is not blank while loadVoucher
        // runs. bindVoucher later redraws it from the loaded data.
        bindHeader(
            voucherInitialInfo.merchantTitle,
            voucherInitialInfo.voucherTitle.orEmpty(),
            voucherInitialInfo.iconUrl
        )

        binding.toolbar.setNavigationOnClickListener {
            parentFlowNavigator.handleBack()
        }

        // Recomputed on every layout change of the anchor. The value is the anchor's vertical
        // centre measured from the ticket view's top; for example, anchor top 400, height 20 and
        // ticket top 100 give 310.
        binding.anchor.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.viewTicket.anchorPx = binding.anchor.top + binding.anchor.height / 2 - binding.viewTicket.top
        }

        // The 800 ms debounce keeps rapid taps from starting live chat more than once.
        binding.buttonHelp.setOnClickListener(ClickDebounceListener(800L) {
            navigationListener.startLiveChat()
        })

        binding.textVoucherCode.setOnClickListener(ClickDebounceListener(800L) {
            val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
            // Copies redeemCode as it is at tap time, which is an empty string if no code has been
            // bound yet.
            clipboard?.setPrimaryClip(ClipData.newPlainText(null, redeemCode))
        })

        // Opens outlet selection in view mode (true). showStationNotification later replaces this
        // listener with one that passes false.
        binding.buttonViewOutlets.setOnClickListener(ClickDebounceListener(800L) {
            navigateToVoucher(true)
        })

        // Loading starts last, after all collectors and listeners are in place, so the first state
        // emission finds the view fully wired.
        viewModel.loadVoucher(voucherInitialInfo.voucherId)
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.progressBar.isVisible = visible
    }

    /**
     * Handles vouchers that are external or store vouchers. It builds optional info rows from the
     * voucher and picks a layout by status: expired, linked, or processing/redeemed. Processing
     * and redeemed vouchers get a countdown or a used layout, depending on time left. Other
     * statuses leave the card unchanged.
     */
    private fun showVoucherStatus(voucher: UserVoucherDto, withAnim: Boolean) {
        // A null expiry date leaves statusInfo null, which hides the use-before row in
        // bindStatusRows. The date is formatted with the UK locale.
        val statusInfo = voucher.expiryDate.takeIf { it != null }
            ?.run { StatusInfo(formatDateOnly(locale = Locale.UK)) }
        // A null price hides the points row. The label is the amount followed by a space and a
        // unit, and the unit is the points string only for POINTS prices. For example, amount 500
        // in points gives "500 " plus that string; any other unit leaves the trailing space.
        val redeemPoinstInfo = voucher.price.takeIf { it != null }
            ?.run {
                val pointsUnit = if (unit == DealPriceDto.UnitEnum.POINTS) getString(R.string.vouchers_pts) else ""
                RedeemedPointsInfo("$amount $pointsUnit") }
        // Outlet counts of zero or less give no LocationInfo, so the stores line and the
        // view-outlets button stay hidden.
        val locationInfo = voucher.batch.outletCount.takeIf { it > 0 }?.run { LocationInfo(this) }
        when (voucher.status) {
            UserVoucherDto.VoucherStatusEnum.EXPIRED -> showExpiredVoucher(
                ExternalExpiredVoucherPresentationModel(
                    statusInfo = statusInfo,
                    redeemedPointsInfo = redeemPoinstInfo,
                    locationInfo = locationInfo,
                    isOnlineVoucher = voucher.isOnlineVoucher
                )
            )
            UserVoucherDto.VoucherStatusEnum.LINKED -> showNotUsedVoucher(
                ExternalNotUsedVoucherPresentationModel(
                    statusInfo = statusInfo,
                    redeemedPointsInfo = redeemPoinstInfo,
                    locationInfo = locationInfo,
                    isOnlineVoucher = voucher.isOnlineVoucher,
                    isTopupVoucher = voucher.isTopup,
                    isStoreVoucher = voucher.isStoreVoucher
                )
            )
            UserVoucherDto.VoucherStatusEnum.PROCESSING,
            UserVoucherDto.VoucherStatusEnum.REDEEMED -> {
                // A countdown needs both a redeemed time and a positive remaining time. A missing
                // redeemedAt or an elapsed window shows the used layout instead.
                if (voucher.redeemedAt != null && voucher.redeemTimeLeftMs() > 0) {
                    // The remaining milliseconds are truncated to whole seconds. For example,
                    // 90,999 ms becomes 90 s, and showCountdownVoucher turns that back into 90,000
                    // ms.
                    showCountdownVoucher(
                        ExternalCountdownVoucherPresentationModel(
                            initialCountDownSec = (voucher.redeemTimeLeftMs() / 1000).toInt(),
                            code = voucher.code,
                            isShowBarcode = voucher.isShowBarcode,
                            isShowQRCode = voucher.isShowQRCode,
                            usedOn = formatRedeemedAt(
                                isStoreVoucher = voucher.isStoreVoucher,
                                redeemedAt = voucher.redeemedAt,
                                outletDto = voucher.outlet,
                                stationDto = voucher.redeemedAtStation
                            ),
                            isOnlineVoucher = voucher.isOnlineVoucher
                        )
                    )
                } else {
                    showUsedVoucher(
                        ExternalUsedVoucherPresentationModel(
                            code = voucher.code,
                            isShowBarcode = voucher.isShowBarcode,
                            isShowQRCode = voucher.isShowQRCode,
                            usedOn = formatRedeemedAt(
                                isStoreVoucher = voucher.isStoreVoucher,
                                redeemedAt = voucher.redeemedAt,
                                outletDto = voucher.outlet,
                                stationDto = voucher.redeemedAtStation
                            ),
                            isOnlineVoucher = voucher.isOnlineVoucher
                        ),
                        withAnim = withAnim
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * Handles vouchers that are neither external nor store vouchers. These always show their code,
     * and the status only changes the caption. Statuses other than expired, linked, processing and
     * redeemed leave the card unchanged.
     */
    private fun showInternalVoucherStatus(voucher: UserVoucherDto) {
        when (voucher.status) {
            UserVoucherDto.VoucherStatusEnum.EXPIRED -> showInternalExpiredVoucher(
                InternalExpiredVoucherPresentationModel(
                    isShowBarcode = voucher.isShowBarcode,
                    isShowQRCode = voucher.isShowQRCode,
                    code = voucher.code,
                    expiredOn = voucher.expiryDate?.run {
                        // The expiry shows date and time with the default locale, unlike the
                        // UK-locale date-only format used for linked vouchers.
                        formatDateOnly(
                            pattern = "MMMM dd, yyyy - hh:mm a"
                        )
                    }
                )
            )
            // Linked internal vouchers show the code with a use-before caption, or no caption when
            // there is no expiry date.
            UserVoucherDto.VoucherStatusEnum.LINKED ->
                showInternalNotUsedVoucher(
                    InternalNotUsedVoucherPresentationModel(
                        code = voucher.code,
                        expiryDate = voucher.expiryDate?.run { formatDateOnly(locale = Locale.UK) },
                        isShowBarcode = voucher.isShowBarcode,
                        isShowQRCode = voucher.isShowQRCode
                    )
                )
            UserVoucherDto.VoucherStatusEnum.PROCESSING,
            UserVoucherDto.VoucherStatusEnum.REDEEMED ->
                showInternalClaimedVoucher(
                    InternalClaimedVoucherPresentationModel(
                        code = voucher.code,
                        isShowBarcode = voucher.isShowBarcode,
                        isShowQRCode = voucher.isShowQRCode,
                        usedOn = formatRedeemedAt(
                            isStoreVoucher = voucher.isStoreVoucher,
                            redeemedAt = voucher.redeemedAt,
                            outletDto = voucher.outlet,
                            stationDto = voucher.redeemedAtStation,
                        )
                    )
                )
            else -> Unit
        }
    }

    /**
     * Applies eligibility styling. An inactive voucher's image is desaturated, and the code
     * background and code alpha settle on fixed values. Eligible ends on the evergreen background
     * at full alpha; inactive ends on the surface colour at half alpha. The transition animates
     * only when eligibility changed since the last call.
     */
    private fun updateActiveState(isEligible: Boolean) {
        if (isEligible) {
            binding.imageVoucher.clearColorFilter()
        } else {
            binding.imageVoucher.setSaturation(0f)
        }

        // The anchor margin is 33 dp when the expiry timer line is visible and 28 dp when it is
        // not. It depends on the timer visibility set by the status binders, so bindVoucher calls
        // this method after them.
        binding.anchor.setMargins(top = dpToPx(if (binding.textExpiryTimer.isVisible) 33 else 28))

        // True only when a previous state exists and differs from the new one. The first call, or
        // a repeat of the same state, applies the final values without animation.
        val eligibilityChanged = lastActiveState?.let { it == !isEligible } ?: false
        // The variables named new are the animation start values, and the ones named old are the
        // values the code area ends on. For an eligible voucher, the animation runs from
        // surface_primary to evergreen_500 and from 0.5 to 1 alpha.
        val newBackgroundColor = ContextCompat.getColor(requireContext(), if (isEligible) R.color.surface_primary else R.color.evergreen_500)
        val oldBackgroundColor = ContextCompat.getColor(requireContext(), if (!isEligible) R.color.surface_primary else R.color.evergreen_500)
        val newTextAlpha = if (isEligible) 0.5f else 1f
        val oldTextAlpha = if (isEligible) 1f else 0.5f

        if (eligibilityChanged) {
            val endColorAnimator = ValueAnimator.ofArgb(newBackgroundColor, oldBackgroundColor).apply {
                duration = 500
                addUpdateListener {
                    binding.viewCodeBackground.setBackgroundColor(it.animatedValue as Int)
                }
            }

            val endAlphaAnimator = ValueAnimator.ofFloat(newTextAlpha, oldTextAlpha).apply {
                duration = 500
                addUpdateListener {
                    val alpha = it.animatedValue as Float
                    binding.textVoucherCode.alpha = alpha
                    binding.imageBarcode.alpha = alpha
                    binding.imageQrcode.alpha = alpha
                }
            }

            // Cancelling first stops an earlier colour or alpha animation from writing over this
            // one.
            animatorSet.cancel()
            animatorSet = AnimatorSet()
            animatorSet.playTogether(endColorAnimator, endAlphaAnimator)
            animatorSet.start()
        } else {
            // The alpha changes are posted, so they run after any view work already queued, such
            // as an earlier post from bindExpiredTimer or showUsedVoucher. Without posting, those
            // could override the value set here.
            binding.viewCodeBackground.setBackgroundColor(oldBackgroundColor)
            val codeText = binding.textVoucherCode
            codeText.post { codeText.alpha = oldTextAlpha }
            val barcodeImage = binding.imageBarcode
            barcodeImage.post { barcodeImage.alpha = oldTextAlpha }
            val qrImage = binding.imageQrcode
            qrImage.post { qrImage.alpha = oldTextAlpha }
        }

        lastActiveState = isEligible
    }

    private fun bindHeader(merchantName: String?, title: String, iconUrl: String?) {
        binding.imageVoucher.clipToOutline = true
        // clipToOutline is set before loading, so the image is clipped to its view's outline as
        // soon as it appears.
        binding.imageVoucher.loadImage(iconUrl)

        // A null or blank merchant name hides the merchant line entirely, instead of leaving an
        // empty gap.
        binding.textMerchantName.isVisible = !merchantName.isNullOrBlank()
        binding.textMerchantName.text = merchantName
        binding.textVoucherTitle.text = title
    }

    /**
     * Rebinds the whole screen for one voucher: header, detail sections, the status card for the
     * voucher's kind, and finally the eligibility styling. That styling reads the timer visibility
     * set by the status binders, so it must come last.
     */
    private fun bindVoucher(voucher: UserVoucherDto, withAnim: Boolean) {
        bindHeader(
            merchantName = voucher.batch.merchant?.name,
            title = voucher.batch.content.title.orEmpty(),
            iconUrl = voucher.batch.content.thumbNail?.url ?: voucherInitialInfo.iconUrl
        )
        bindDetails(
            whatYouGet = voucher.batch.content.description,
            howToClaimInfo = voucher.batch.content.howToClaim?.toParagraphSimpleItems(),
            termsAndConditions = voucher.batch.content.termsAndConditions?.toParagraphSimpleItems()
        )
        // Only vouchers that are neither external nor store vouchers take the internal path, which
        // never uses the animation flag.
        if (!voucher.isExternalVoucher && !voucher.isStoreVoucher) {
            showInternalVoucherStatus(voucher)
        } else {
            showVoucherStatus(voucher, withAnim)
        }
        updateActiveState(voucher.isActive())
    }

    /**
     * Each section is shown only when it has content. The two lists start collapsed or expanded
     * according to their recycler's current visibility, and the arrow taps toggle them.
     */
    private fun bindDetails(
        whatYouGet: String?,
        howToClaimInfo: List<ParagraphSimpleItem>?,
        termsAndConditions: List<ParagraphSimpleItem>?
    ) {
        binding.layoutWhatYouGet.isVisible = !whatYouGet.isNullOrBlank()
        // Links inside the description go through openUri, the same handler the paragraph adapters
        // use.
        binding.textWhatYouGetContent.setLinkifiedText(whatYouGet) { link ->
            openUri(link)
        }

        if (!howToClaimInfo.isNullOrEmpty()) {
            binding.layoutHowToClaim.isVisible = true
            binding.recyclerHowToClaim.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = howToClaimAdapter
            }
            howToClaimAdapter.submitList(howToClaimInfo)

            // Replacing the listener on each bind leaves only one handler. Each tap adds 180° to
            // the arrow's current rotation (0 → 180 → 360), so the arrow alternates direction
            // while the list visibility flips.
            binding.imageHowToClaimArrow.setOnClickListener { _: View ->
                val newRotation = binding.imageHowToClaimArrow.rotation + 180f
                binding.imageHowToClaimArrow
                    .animate()
                    .rotation(newRotation)
                    .setDuration(300)
                    .start()
                // The visibility is flipped in place, so the list keeps its expanded or collapsed
                // state across rebinds until tapped again.
                binding.recyclerHowToClaim.isVisible = !binding.recyclerHowToClaim.isVisible
            }
        } else {
            binding.layoutHowToClaim.isVisible = false
        }

        if (!termsAndConditions.isNullOrEmpty()) {
            binding.layoutTerms.isVisible = true
            binding.recyclerTerms.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = termsAdapter
            }
            termsAdapter.submitList(termsAndConditions)

            binding.imageTermsArrow.setOnClickListener { _: View ->
                val newRotation = binding.imageTermsArrow.rotation + 180f
                // Once the expanded terms are laid out, bring them into view
                binding.recyclerTerms.doOnNextLayout {
                    // The one-shot layout callback is registered before visibility changes, so it
                    // runs on the layout caused by this tap. It scrolls to the terms section's
                    // bottom after both expanding and collapsing.
                    binding.scrollView.smoothScrollTo(0, binding.layoutTerms.bottom)
                }
                binding.imageTermsArrow
                    .animate()
                    .rotation(newRotation)
                    .setDuration(300)
                    .start()
                binding.recyclerTerms.isVisible = !binding.recyclerTerms.isVisible
            }
        } else {
            binding.layoutTerms.isVisible = false
        }

        // A divider appears only between two adjacent sections that are both visible. When the
        // how-to-claim section is hidden, neither divider is shown, even if the description and
        // terms are.
        binding.dividerClaims.isVisible = binding.layoutWhatYouGet.isVisible && binding.layoutHowToClaim.isVisible
        binding.dividerTerms.isVisible = binding.layoutHowToClaim.isVisible && binding.layoutTerms.isVisible
    }

    /**
     * Uses the view model's cached voucher, so it must only run after a voucher has loaded. The
     * outlet button that calls it is visible only in bound states.
     */
    internal fun navigateToVoucher(isViewMode: Boolean) {
        parentFlowNavigator.openSelectOutlet(
            viewModel.cachedVoucher.batchId,
            viewModel.cachedVoucher.id,
            isViewMode
        )
    }

    /**
     * Top-up redemption deeplinks get the bound voucher code appended as an extra path segment.
     * That requires the right deeplink scheme, the top-up type in the string, and a non-blank
     * redeemCode; any other link is passed through unchanged.
     */
    internal fun openUri(uri: String) {
        val isTopUpVoucher = uri.toUri().isSetelDeeplink() &&
                             uri.contains(Constants.DeepLinkType.REDEEM_VOUCHER_TOPUP.type) &&
                             redeemCode.isNotBlank()
        navigationListener.showDeeplinkPageOrWebView(
            uriString = when {
                // For example, a matching uri U with redeemCode ABC123 becomes U/ABC123.
                isTopUpVoucher -> "$uri/$redeemCode"
                else -> uri
            },
        )
    }

    /**
     * Builds the "used on" text from an optional timestamp and an optional location. Store
     * vouchers use the redeemed-at station, wrapped in a string resource, and other vouchers use
     * the outlet's plain name. Returns "timestamp\nlocation", either part alone, or null when both
     * are missing.
     */
    private fun formatRedeemedAt(
        isStoreVoucher: Boolean,
        redeemedAt: Date?,
        outletDto: OutletDto?,
        stationDto: StationDto?,
    ): String? {
        val timestamp = redeemedAt?.run {
            formatDateOnly(
                pattern = "MMMM dd, yyyy - hh:mm a"
            )
        }
        val stationName = stationDto?.run {
            getString(R.string.vouchers_product_voucher_redeemed_outlet, name)
        }
        // The kind of voucher picks the source, so a store voucher's outlet name, or another
        // voucher's station, is never used.
        val location = if (isStoreVoucher) stationName else outletDto?.name

        return when {
            // If redeemedAt is null but a location exists, only the location is returned.
            location != null -> if (timestamp != null) "$timestamp\n$location" else location
            else -> timestamp
        }
    }

    private fun setMaxScreenBrightness() {
        brightnessOverridden = true
        // When not resumed, the flag is still set, so the next onResume applies full brightness
        // once the screen is visible.
        if (!isResumed) return
        val window = activity?.window ?: return
        val parameters = window.attributes
        parameters.screenBrightness = 1f
        window.attributes = parameters
    }

    /**
     * Does nothing when the fragment has no activity. It writes back the value captured in
     * onViewCreated, not the system setting.
     */
    private fun restoreScreenBrightness() {
        val parameters = activity?.window?.attributes ?: return
        parameters.screenBrightness = originalBrightness
        activity?.window?.attributes = parameters
    }

    /**
     * Code-only layout for internal vouchers: shows the code title and code images, and hides the
     * status rows, the slider and the outlet controls. Callers set the timer line and the used-on
     * rows separately.
     */
    private fun bindCodeState(code: String, isShowBarcode: Boolean, isShowQRCode: Boolean) {
        binding.textBarcodeStateTitle.isVisible = true
        binding.textBarcodeStateTitle.text = getString(R.string.vouchers_your_voucher_code)
        bindVoucherCode(code, isShowBarcode, isShowQRCode)

        binding.textUseBeforeLabel.isVisible = false
        binding.textUseBefore.isVisible = false

        binding.textPointsLabel.isVisible = false
        binding.textPointsValue.isVisible = false

        binding.swipeToGo.isVisible = false

        binding.textOutletsDescription.isVisible = false
        binding.buttonViewOutlets.isVisible = false
    }

    /**
     * Code layout for processing or redeemed external vouchers. Online vouchers get the "your
     * voucher code" title, and others the plain "voucher code" title. It hides the status rows,
     * the slider and the outlet controls, and shows the used-on rows only when there is text for
     * them.
     */
    private fun bindRedeemedState(
        isOnlineVoucher: Boolean,
        code: String,
        isShowBarcode: Boolean,
        isShowQRCode: Boolean,
        usedOn: String?
    ) {
        binding.textBarcodeStateTitle.isVisible = true
        binding.textBarcodeStateTitle.text = if (isOnlineVoucher) {
            getString(R.string.vouchers_your_voucher_code)
        } else {
            getString(R.string.vouchers_voucher_code)
        }
        bindVoucherCode(code, isShowBarcode, isShowQRCode)

        // Blank text hides both the label and the value, so no empty label is left behind.
        if (!usedOn.isNullOrBlank()) {
            binding.textUsedOnLabel.isVisible = true
            binding.textUsedOn.isVisible = true
            binding.textUsedOn.text = usedOn
        } else {
            binding.textUsedOnLabel.isVisible = false
            binding.textUsedOn.isVisible = false
        }

        binding.textUseBeforeLabel.isVisible = false
        binding.textUseBefore.isVisible = false

        binding.textPointsLabel.isVisible = false
        binding.textPointsValue.isVisible = false

        binding.swipeToGo.isVisible = false

        binding.textOutletsDescription.isVisible = false
        binding.buttonViewOutlets.isVisible = false
    }

    /**
     * Status-row layout for linked and expired external vouchers. It hides every code widget and
     * the used-on rows, shows each optional row only when its info is present, and always shows
     * the slider. The callers then set the slider's state.
     */
    private fun bindStatusRows(
        useBeforeLabel: String,
        statusInfo: StatusInfo?,
        redeemedPointsInfo: RedeemedPointsInfo?,
        locationInfo: LocationInfo?
    ) {
        // The timer line is hidden here, which also gives updateActiveState its smaller 28 dp
        // anchor margin for these layouts.
        binding.textExpiryTimer.isVisible = false
        binding.textBarcodeStateTitle.isVisible = false

        binding.textVoucherCode.isVisible = false
        binding.imageBarcode.isVisible = false
        binding.imageQrcode.isVisible = false

        binding.textUsedOnLabel.isVisible = false
        binding.textUsedOn.isVisible = false

        if (statusInfo != null) {
            binding.textUseBeforeLabel.isVisible = true
            binding.textUseBeforeLabel.text = useBeforeLabel
            binding.textUseBefore.isVisible = true
            binding.textUseBefore.text = statusInfo.dateLabel
        } else {
            binding.textUseBeforeLabel.isVisible = false
            binding.textUseBefore.isVisible = false
        }

        if (redeemedPointsInfo != null) {
            binding.textPointsLabel.isVisible = true
            binding.textPointsValue.isVisible = true
            binding.textPointsValue.text = redeemedPointsInfo.pointsLabel
        } else {
            binding.textPointsLabel.isVisible = false
            binding.textPointsValue.isVisible = false
        }

        if (locationInfo != null) {
            binding.textOutletsDescription.isVisible = true
            val stores = locationInfo.outletsCount
            // The count is passed twice: once to pick the plural form and once as the format
            // argument. For example, 1 selects the singular text and 3 the plural one, with 3
            // inserted.
            binding.textOutletsDescription.text = resources.getQuantityString(
                R.plurals.vouchers_items_stores_selling_vouchers,
                stores,
                stores
            )
            binding.buttonViewOutlets.isVisible = true
        } else {
            binding.textOutletsDescription.isVisible = false
            binding.buttonViewOutlets.isVisible = false
        }

        binding.swipeToGo.isVisible = true
    }

    /**
     * Shows a status line with an icon in the timer view, optionally shows the used-on label and
     * value, and dims all three code widgets to half alpha. Used by the internal claimed and
     * expired layouts.
     */
    private fun bindExpiredTimer(
        expiryTimerValue: String,
        expiryTimerDrawable: Int,
        usedOnLabel: String,
        usedOnValue: String?
    ) {
        binding.textExpiryTimer.isVisible = true
        binding.textExpiryTimer.text = expiryTimerValue
        binding.textExpiryTimer.setCompoundDrawablesWithIntrinsicBounds(expiryTimerDrawable, 0, 0, 0)
        binding.textExpiryTimer.tintCompoundDrawables(R.color.surface_primary)
        binding.textExpiryTimer.setTextColor(
            ResourcesCompat.getColor(resources, R.color.surface_primary, requireActivity().theme)
        )

        if (!usedOnValue.isNullOrBlank()) {
            binding.textUsedOnLabel.isVisible = true
            binding.textUsedOn.isVisible = true
            binding.textUsedOnLabel.text = usedOnLabel
            binding.textUsedOn.text = usedOnValue
        } else {
            binding.textUsedOnLabel.isVisible = false
            binding.textUsedOn.isVisible = false
        }

        val codeText = binding.textVoucherCode
        // The dim is posted, so it is applied after the code widgets are made visible and after
        // any alpha work already queued.
        codeText.post { codeText.alpha = 0.5f }
        val barcodeImage = binding.imageBarcode
        barcodeImage.post { barcodeImage.alpha = 0.5f }
        val qrImage = binding.imageQrcode
        qrImage.post { qrImage.alpha = 0.5f }
    }

    /**
     * One countdown tick. It stops if the view is gone or no end time is set. Otherwise it shows
     * the remaining time as mm:ss and schedules the next tick in the view's lifecycle scope, so
     * ticks stop when the view is destroyed. When time runs out, it tells the view model the
     * voucher is redeemed and clears the countdown fields.
     */
    private fun updateCountdown() {
        // A tick scheduled before the view went away returns here without touching binding.
        if (view == null) return

        val endTimeMs = countdownEndTime
        // Zero or a negative end time means no countdown is active.
        if (endTimeMs <= 0L) return

        val leftMs = endTimeMs - System.currentTimeMillis()

        if (leftMs > 0) {
            // Remainders are floored to whole seconds. For example, 125,400 ms gives 125 s, shown
            // as 02:05, and 59,999 ms shows 00:59.
            val totalSeconds = leftMs / 1000
            val minutes = (totalSeconds / 60).toString().padStart(2, '0')
            val seconds = (totalSeconds % 60).toString().padStart(2, '0')
            val timeLeftString = "$minutes:$seconds"
            binding.textExpiryTimer.text = getString(R.string.vouchers_voucher_code_expired_in, timeLeftString)

            // The next tick is scheduled only from the positive branch, so the loop ends on its
            // own when time runs out.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(refreshIntervalMs)
                updateCountdown()
            }
        } else {
            // Hands the expiry of the countdown to the view model. The zeroed end time makes a
            // later showCountdownVoucher compute a new one, if it is called again.
            viewModel.markRedeemed()
            countdownStarted = false
            countdownEndTime = 0L
        }
    }

    /**
     * Keeps a redraw of the voucher from starting a second tick loop while one is running.
     * onDestroyView clears the flag because the loop dies with the view scope.
     */
    private fun startCountdownIfNeeded() {
        if (!countdownStarted) {
            updateCountdown()
            countdownStarted = true
        }
    }

    /**
     * Used layout for external vouchers with no countdown left. It sets the used caption with a
     * tick icon, binds the code and used-on rows, and dims the code area. With withAnim, it fades
     * the background from evergreen to surface and the code from full to half alpha over 500 ms.
     */
    private fun showUsedVoucher(
        model: ExternalUsedVoucherPresentationModel,
        withAnim: Boolean
    ) {
        binding.textExpiryTimer.isVisible = true
        binding.textExpiryTimer.text = getString(R.string.vouchers_used)
        binding.textExpiryTimer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_in_circle, 0, 0, 0)
        binding.textExpiryTimer.tintCompoundDrawables(R.color.surface_primary)
        binding.textExpiryTimer.setTextColor(
            ResourcesCompat.getColor(resources, R.color.surface_primary, requireActivity().theme)
        )

        bindRedeemedState(
            isOnlineVoucher = model.isOnlineVoucher,
            code = model.code,
            isShowBarcode = model.isShowBarcode,
            isShowQRCode = model.isShowQRCode,
            usedOn = model.usedOn
        )

        // The animated path replaces the shared animator set, so it cancels any eligibility
        // animation still running.
        if (withAnim) {
            val startColorAnimator = ValueAnimator.ofArgb(
                ContextCompat.getColor(requireContext(), R.color.evergreen_500),
                ContextCompat.getColor(requireContext(), R.color.surface_primary)
            ).apply {
                duration = 500
                addUpdateListener {
                    binding.viewCodeBackground.setBackgroundColor(it.animatedValue as Int)
                }
            }

            val endAlphaAnimator = ValueAnimator.ofFloat(1f, 0.5f).apply {
                duration = 500
                addUpdateListener {
                    val alpha = it.animatedValue as Float
                    binding.textVoucherCode.alpha = alpha
                    binding.imageBarcode.alpha = alpha
                    binding.imageQrcode.alpha = alpha
                }
            }

            // Cancelling before replacing keeps an older animation's update listener from writing
            // over these values.
            animatorSet.cancel()
            animatorSet = AnimatorSet()
            animatorSet.playTogether(startColorAnimator, endAlphaAnimator)
            animatorSet.start()
        } else {
            val codeText = binding.textVoucherCode
            codeText.post { codeText.alpha = 0.5f }
            val barcodeImage = binding.imageBarcode
            barcodeImage.post { barcodeImage.alpha = 0.5f }
            val qrImage = binding.imageQrcode
            qrImage.post { qrImage.alpha = 0.5f }
        }
    }

    /**
     * Linked external vouchers: binds the status rows and sets what a completed slide does. Online
     * vouchers take priority over store vouchers, and store vouchers over top-up vouchers, when
     * choosing the confirmation text and the request key that onCreate maps to a redeem call.
     */
    private fun showNotUsedVoucher(model: ExternalNotUsedVoucherPresentationModel) {
        bindStatusRows(
            useBeforeLabel = getString(R.string.vouchers_use_before),
            statusInfo = model.statusInfo,
            redeemedPointsInfo = model.redeemedPointsInfo,
            locationInfo = model.locationInfo
        )

        // The listener is replaced on every bind. showExpiredVoucher removes it through
        // setSlideEnabled, so an expired voucher never opens the sheet.
        binding.swipeToGo.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                val message: String
                val buttonText: String
                val requestKey: String

                // The first matching flag wins. For example, a voucher marked both online and
                // top-up gets the online text and online redemption.
                when {
                    model.isOnlineVoucher -> {
                        message = getString(R.string.vouchers_topup_voucher_confirmation)
                        buttonText = getString(R.string.vouchers_topup_voucher_redeem_now)
                        requestKey = "request_key_redeem_online_voucher"
                    }
                    model.isStoreVoucher -> {
                        message = getString(R.string.vouchers_store_voucher_redemption_confirmation)
                        buttonText = getString(R.string.vouchers_store_voucher_redeem)
                        requestKey = "request_key_redeem_store_voucher"
                    }
                    model.isTopupVoucher -> {
                        message = getString(R.string.vouchers_topup_voucher_redemption_confirmation)
                        buttonText = getString(R.string.vouchers_topup_voucher_redeem)
                        requestKey = "request_key_redeem_topup_voucher"
                    }
                    else -> {
                        // A voucher of none of the three kinds just returns the slider to its
                        // start, without a dialog.
                        resetSlider()
                        return
                    }
                }

                // The sheet answers through the chosen request key on confirm, or through
                // request_key_dismiss otherwise, and onCreate's listeners react to either.
                showAlertDialog(
                    title = getString(R.string.vouchers_voucher_redemption_confirmation),
                    message = message,
                    confirmText = buttonText,
                    onConfirmRequestKey = requestKey
                )
            }
        }

        // Only the label is set here. Whether the slider is enabled comes from setSlideEnabled,
        // called from the station and location paths.
        binding.swipeToGo.text = getString(
            if (model.isOnlineVoucher) {
                R.string.vouchers_redeem_now
            } else {
                R.string.vouchers_swipe_to_redeem
            }
        )
    }

    /**
     * Runs whenever the shared station becomes non-null. It unlocks the slider, turns the outlet
     * row into a "change" prompt whose button opens outlet selection for picking (false), and
     * shows the station name in an info notification.
     */
    private fun showStationNotification(station: StationRow) {
        setSlideEnabled(true, getString(R.string.vouchers_redeem_now))

        binding.textOutletsDescription.apply {
            text = getString(R.string.vouchers_change)
            isVisible = true
        }
        binding.buttonViewOutlets.apply {
            text = getString(R.string.vouchers_outlet_swipe)
            isVisible = true
            // This replaces the view-mode listener set in onViewCreated for the rest of this
            // view's life.
            setOnClickListener(ClickDebounceListener(800L) {
                navigateToVoucher(false)
            })
        }

        binding.notificationStation.showMessage(
            notificationType = NotificationStyle.Info,
            message = getString(R.string.vouchers_voucher_location, station.name),
        )
    }

    /**
     * Expired external vouchers keep the status rows, labelled as expired, but get a disabled
     * slider.
     */
    private fun showExpiredVoucher(model: ExternalExpiredVoucherPresentationModel) {
        bindStatusRows(
            useBeforeLabel = getString(R.string.vouchers_expired_on),
            statusInfo = model.statusInfo,
            redeemedPointsInfo = model.redeemedPointsInfo,
            locationInfo = model.locationInfo
        )

        val message = getString(R.string.vouchers_redeem_expired)
        // Passing true removes the slide-complete listener, so even a forced slide cannot open the
        // confirmation.
        setSlideEnabled(false, message, true)
    }

    /**
     * Countdown layout for external vouchers in their redemption window. It uses the timer line
     * without an icon, in the secondary text colour, and binds the code rows. The countdown ticks
     * then fill in the timer text.
     */
    private fun showCountdownVoucher(model: ExternalCountdownVoucherPresentationModel) {
        // NOTE: Show time left in the same view as expiry, but use a different color
        binding.textExpiryTimer.isVisible = true
        binding.textExpiryTimer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.textExpiryTimer.setTextColor(
            ResourcesCompat.getColor(resources, R.color.text_secondary, requireActivity().theme)
        )

        // Converts the seconds from the model back to milliseconds for computing the end time.
        val leftMs = model.initialCountDownSec * 1000L
        // A restored or running end time is kept, so rebinding on each state emission, or after
        // recreation, does not restart the countdown from the model's value.
        if (countdownEndTime == 0L && leftMs > 0L) {
            countdownEndTime = System.currentTimeMillis() + leftMs
        }
        // The first tick runs at once, before the code rows are bound, so the timer text is set
        // right away.
        startCountdownIfNeeded()

        bindRedeemedState(
            isOnlineVoucher = model.isOnlineVoucher,
            code = model.code,
            isShowBarcode = model.isShowBarcode,
            isShowQRCode = model.isShowQRCode,
            usedOn = model.usedOn
        )
    }

    /**
     * Linked internal vouchers: shows a use-before caption only when an expiry date exists, then
     * binds the code. The used-on rows are hidden explicitly because bindCodeState leaves them
     * untouched.
     */
    private fun showInternalNotUsedVoucher(model: InternalNotUsedVoucherPresentationModel) {
        if (model.expiryDate != null) {
            binding.textExpiryTimer.isVisible = true
            binding.textExpiryTimer.text = getString(R.string.vouchers_use_before_date, model.expiryDate)
        } else {
            binding.textExpiryTimer.isVisible = false
        }

        bindCodeState(
            code = model.code,
            isShowBarcode = model.isShowBarcode,
            isShowQRCode = model.isShowQRCode
        )

        binding.textUsedOnLabel.isVisible = false
        binding.textUsedOn.isVisible = false
    }

    /**
     * Processing or redeemed internal vouchers: shows the code, then overrides the timer line with
     * the used caption and tick icon, and adds the used-on rows from the formatted redeem text.
     */
    private fun showInternalClaimedVoucher(model: InternalClaimedVoucherPresentationModel) {
        bindCodeState(
            code = model.code,
            isShowBarcode = model.isShowBarcode,
            isShowQRCode = model.isShowQRCode
        )

        // Runs after bindCodeState, so its half alpha is the final look of the code area.
        bindExpiredTimer(
            expiryTimerValue = getString(R.string.vouchers_used),
            expiryTimerDrawable = R.drawable.ic_tick_in_circle,
            usedOnLabel = getString(R.string.vouchers_product_voucher_used_at),
            usedOnValue = model.usedOn
        )
    }

    /**
     * Expired internal vouchers: the same code layout as claimed ones, with an expired caption, a
     * grey icon, and the expiry date and time in the used-on rows.
     */
    private fun showInternalExpiredVoucher(model: InternalExpiredVoucherPresentationModel) {
        bindCodeState(
            code = model.code,
            isShowBarcode = model.isShowBarcode,
            isShowQRCode = model.isShowQRCode
        )

        bindExpiredTimer(
            expiryTimerValue = getString(R.string.vouchers_expired),
            expiryTimerDrawable = R.drawable.ic_greyed_out,
            usedOnLabel = getString(R.string.vouchers_expired_on),
            usedOnValue = model.expiredOn
        )
    }

    /**
     * Shows the code text and, when enabled, the barcode and QR images. Full brightness is
     * requested when either image is shown, and the saved brightness is restored when neither is.
     */
    private fun bindVoucherCode(code: String, isShowBarcode: Boolean, isShowQRCode: Boolean) {
        binding.textVoucherCode.apply {
            isVisible = true
            text = code
        }
        // Recorded here because every code layout passes through this method, which keeps the
        // clipboard copy and openUri in step with the code on screen.
        redeemCode = code

        if (isShowBarcode) {
            binding.imageBarcode.isVisible = true

            // A view that has not been laid out, or is waiting for a new layout, does not yet have
            // its final size. The encoding is therefore deferred to the next layout change.
            if (!binding.imageBarcode.isLaidOut || binding.imageBarcode.isLayoutRequested) {
                binding.imageBarcode.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removing itself first makes the listener run only once, even when later
                        // layouts change the view again.
                        view.removeOnLayoutChangeListener(this)
                        try {
                            // CODE_128 is encoded at the view's measured size, so the bitmap fills
                            // the image view. A WriterException, for example for content the
                            // format cannot encode, leaves the image as it was.
                            val bitMatrix = MultiFormatWriter().encode(
                                code,
                                BarcodeFormat.CODE_128,
                                binding.imageBarcode.width,
                                binding.imageBarcode.height,
                            )
                            val barcodeBitmap = BarcodeEncoder().createBitmap(bitMatrix)
                            binding.imageBarcode.setImageBitmap(barcodeBitmap)
                        } catch (e: WriterException) {
                            e.printStackTrace()
                        }
                    }
                })
            } else {
                try {
                    val bitMatrix = MultiFormatWriter().encode(
                        code,
                        BarcodeFormat.CODE_128,
                        binding.imageBarcode.width,
                        binding.imageBarcode.height,
                    )
                    val barcodeBitmap = BarcodeEncoder().createBitmap(bitMatrix)
                    binding.imageBarcode.setImageBitmap(barcodeBitmap)
                } catch (e: WriterException) {
                    e.printStackTrace()
                }
            }

            // Also called when the fragment is not resumed; in that case the call only sets the
            // flag, and onResume applies it.
            setMaxScreenBrightness()
        } else {
            binding.imageBarcode.isVisible = false
        }

        if (isShowQRCode) {
            binding.imageQrcode.isVisible = true

            val qrImage = binding.imageQrcode
            // The QR image is produced in the view's lifecycle scope, so the work is cancelled if
            // the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                loadQrCode(qrImage, code)
            }

            setMaxScreenBrightness()
        } else {
            binding.imageQrcode.isVisible = false
        }

        // Clearing the flag stops onResume from raising brightness again for a code-less layout.
        if (!isShowBarcode && !isShowQRCode) {
            // No code is shown, so the original brightness is restored
            brightnessOverridden = false
            restoreScreenBrightness()
        }
    }

    /**
     * Gives the toolbar one of two styles. The solid style has the window background colour, dark
     * title and icon, the voucher title and 8 dp elevation. The see-through style has a
     * transparent background, white title and icon, no title and no elevation.
     */
    private fun setToolbarStyle(setWhiteBorder: Boolean) {
        // Scroll callbacks arrive many times per gesture, so this early return keeps one 100 ms
        // animation per actual style change.
        if (toolbarWhite == setWhiteBorder) {
            return
        }
        toolbarWhite = setWhiteBorder

        // The solid colour comes from the theme's window background, so it matches the screen
        // behind it.
        val bgColor = MaterialColors.getColor(binding.toolbar, android.R.attr.windowBackground)

        val startColor = if (setWhiteBorder) Color.TRANSPARENT else bgColor
        val endColor = if (setWhiteBorder) bgColor else Color.TRANSPARENT

        // ofObject with ArgbEvaluator blends the colour channels, so the change does not jump
        // through unrelated colours.
        val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
            duration = 100L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                binding.toolbar.setBackgroundColor(animator.animatedValue as Int)
            }
        }

        colorAnimator.start()

        binding.toolbar.apply {
            setTitleTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (setWhiteBorder) {
                        R.color.text_primary
                    } else {
                        R.color.white
                    }
                )
            )
            setNavigationIconTint(
                ContextCompat.getColor(
                    requireContext(),
                    if (setWhiteBorder) {
                        R.color.text_primary
                    } else {
                        R.color.white
                    }
                )
            )
            // The title is copied from the header text when the style switches. If the header
            // title changes later while the toolbar stays solid, the toolbar keeps the older text.
            title = if (setWhiteBorder) {
                binding.textVoucherTitle.text
            } else {
                null
            }
            elevation = if (setWhiteBorder) {
                8f
            } else {
                0f
            }
        }
    }

    /**
     * Shows the confirmation as a bottom sheet on the child fragment manager. Confirming sends
     * onConfirmRequestKey, and dismissing sends request_key_dismiss. Both are handled by the
     * listeners registered in onCreate.
     */
    private fun showAlertDialog(title: String, message: String, confirmText: String, onConfirmRequestKey: String) {
        AlertBottomSheetDialogFragment
            .newInstance(
                title = title,
                message = message,
            )
            .withPositiveButton(
                text = confirmText,
                requestKey = onConfirmRequestKey
            )
            .withDismissRequestKey(
                requestKey = "request_key_dismiss"
            )
            .show(
                childFragmentManager,
                "AlertBottomSheetDialogFragment"
            )
    }

    /**
     * Sends ClaimVoucherComplete with the source, the view model's title and last voucher id, and
     * the merchant title from the launch arguments. It is called on redemption success.
     */
    private fun trackVoucherViewed() {
        analyticManager.trackEventModel(
            VoucherEvent.ClaimVoucherComplete(
                source,
                viewModel.voucherTitle,
                voucherInitialInfo.merchantTitle,
                viewModel.lastVoucherId
            )
        )
    }

    /**
     * Sends RedeemVoucher with the same fields. It is called from each confirmation listener
     * before the redeem request is made.
     */
    private fun trackRedeemTapped() {
        analyticManager.trackEventModel(
            VoucherEvent.RedeemVoucher(
                source,
                viewModel.voucherTitle,
                voucherInitialInfo.merchantTitle,
                viewModel.lastVoucherId
            )
        )
    }

    /**
     * Sends ViewVoucher. It is called from the state collector whenever the state reports details
     * as not yet tracked.
     */
    private fun trackRedeemOnline() {
        analyticManager.trackEventModel(
            VoucherEvent.ViewVoucher(
                source,
                viewModel.voucherTitle,
                voucherInitialInfo.merchantTitle,
                viewModel.lastVoucherId
            )
        )
    }

    /**
     * Sends ClaimVoucherFail with the same fields as the other voucher events, plus the error code
     * and message from the failed redemption event.
     */
    private fun trackRedeemError(errorCode: String, errorMessage: String) {
        analyticManager.trackEventModel(
            VoucherEvent.ClaimVoucherFail(
                source,
                viewModel.voucherTitle,
                voucherInitialInfo.merchantTitle,
                viewModel.lastVoucherId,
                errorCode,
                errorMessage
            )
        )
    }

    /**
     * Records that location access is disabled. It is called when the permission request is
     * denied.
     */
    private fun trackLocationDisabled() {
        analyticManager.trackPeopleEvent(
            EventParam.APP_DEVICE_ACCESS_LOCATION,
            EventValue.DISABLED,
            listOf(AnalyticsVendor.MixpanelAnalytics, AnalyticsVendor.BrazeAnalytics)
        )
    }

    /**
     * Locks or unlocks redemption from the current rule. Non-linked vouchers get a 32 dp slider
     * margin and no notification. Linked vouchers get 24 dp, and then either a location-off
     * warning, the current station published when it is inside the geofence, or an
     * invalid-location warning. Nothing happens while the rule has no voucher.
     */
    internal fun updateRedeemButton() {
        storeVoucherRule.voucher?.run {
            // Only linked vouchers can be redeemed, so the location notification is hidden for
            // every other status.
            if (this.status != UserVoucherDto.VoucherStatusEnum.LINKED) {
                binding.swipeToGo.setMargins(
                    top = dpToPx(32)
                )
                binding.notificationStation.isVisible = false
                return
            }

            binding.swipeToGo.setMargins(
                top = dpToPx(24)
            )

            // With location off, the slider is disabled and the outlet controls are hidden.
            // Tapping the warning starts the permission and settings chain in
            // checkLocationPermission.
            if (!GeoUtils.isLocationEnabled(requireActivity())) {
                resetOutletInfo()
                binding.notificationStation.showMessage(
                    notificationType = NotificationStyle.Warning,
                    message = getString(R.string.vouchers_enable_location_info),
                    onClick = {
                        checkLocationPermission()
                    }
                )
                return
            }

            when {
                // Publishing the station makes the station collector run showStationNotification,
                // which unlocks the slider. A null station, or one outside the geofence, falls
                // through to the warning.
                storeVoucherRule.currentStation?.isWithinGeofence == true -> {
                    flowViewModel.setStation(storeVoucherRule.currentStation!!)
                }
                else -> {
                    resetOutletInfo()
                    binding.notificationStation.showMessage(
                        notificationType = NotificationStyle.Warning,
                        message = getString(R.string.vouchers_invalid_location_info),
                        onClick = {
                            navigationListener.homeNavigationListener.showDashboard()
                        }
                    )
                }
            }
        }
    }

    /**
     * Shown when the user has already refused the permission. The positive button sends them to
     * the app's system settings, because a new request dialog would not help here.
     */
    private fun showLocationRationaleDialog() {
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.common_enable_location)
            .setMessage(R.string.common_permission_location)
            .setNegativeButton(R.string.common_btn_cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.common_settings) { dialogInterface, _ ->
                dialogInterface.dismiss()
                openAppSettings()
            }
            .create()
            .show()
    }

    /**
     * Has the permission: check the location settings next. Should explain first: show the
     * rationale dialog. Otherwise: ask for fine location.
     */
    private fun checkLocationPermission() {
        val context = requireContext()
        when {
            GeoUtils.hasLocationPermission(context) -> {
                checkLocationSettings()
            }

            // The platform returns true here after an earlier refusal where the user did not
            // choose to stop being asked.
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                showLocationRationaleDialog()
            }

            else -> {
                locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    /**
     * Checks that device location settings meet the request from GeoUtils. On success it fetches
     * the last known location and starts updates. A failure that can be fixed through a resolution
     * dialog opens that dialog through intentSenderLauncher.
     */
    private fun checkLocationSettings() {
        val context = requireContext()
        GeoUtils.getLocationSettingsTask(context).apply {
            // Starting updates here, and not only reading the last location, keeps positions
            // arriving for the geofence check.
            addOnSuccessListener { _: LocationSettingsResponse ->
                locationRequester.requestLastKnownLocation()
                locationRequester.startLocationUpdates()
            }
            addOnFailureListener { exception: Exception ->
                // Status code 6: the settings can be fixed through a resolution dialog
                if ((exception as ApiException).statusCode == 6) {
                    try {
                        // The resolution is an IntentSender. It is wrapped in an
                        // IntentSenderRequest so that StartIntentSenderForResult can launch it and
                        // report the user's choice.
                        val resolution = (exception as ResolvableApiException).resolution
                        intentSenderLauncher.launch(
                            IntentSenderRequest.Builder(resolution).build()
                        )
                    } catch (e: IntentSender.SendIntentException) {
                    }
                }
            }
        }
    }

    /**
     * Hides the outlet controls and disables the slider. The slide-complete listener stays in
     * place, because the disabled slider cannot be swiped.
     */
    private fun resetOutletInfo() {
        binding.textOutletsDescription.isVisible = false
        binding.buttonViewOutlets.isVisible = false
        setSlideEnabled(false, getString(R.string.vouchers_redeem_now))
    }

    /**
     * Sets the slider's enabled state, label and four colours as one unit. Enabled uses white and
     * evergreen; disabled uses grey with surface-coloured text.
     */
    private fun setSlideEnabled(enable: Boolean, text: String, resetSlideCompleteListener: Boolean = false) {
        // Only the expired layout passes true. Other callers leave the listener set by
        // showNotUsedVoucher in place, so re-enabling the slider works again.
        if (resetSlideCompleteListener) {
            binding.swipeToGo.onSlideCompleteListener = null
        }
        binding.swipeToGo.isEnabled = enable
        binding.swipeToGo.text = text
        binding.swipeToGo.innerColor = ContextCompat.getColor(
            requireContext(),
            if (enable) {
                R.color.white
            } else {
                R.color.grey_500
            }
        )
        binding.swipeToGo.outerColor = ContextCompat.getColor(
            requireContext(),
            if (enable) {
                R.color.evergreen_500
            } else {
                R.color.grey_800
            }
        )
        binding.swipeToGo.textColor = ContextCompat.getColor(
            requireContext(),
            if (enable) {
                R.color.white
            } else {
                R.color.surface_primary
            }
        )
        binding.swipeToGo.iconColor = ContextCompat.getColor(
            requireContext(),
            if (enable) {
                R.color.evergreen_500
            } else {
                R.color.white
            }
        )
    }

    /**
     * Returns the slider to its start. It is called after a dismissed confirmation, a redemption
     * error, or a slide for a voucher with no redeem path.
     */
    private fun resetSlider() {
        binding.swipeToGo.resetSlider()
    }

    /**
     * Input for showCountdownVoucher; initialCountDownSec is the whole number of seconds left in
     * the redemption window when the voucher was bound.
     */
    data class ExternalCountdownVoucherPresentationModel(
        val initialCountDownSec: Int,
        val code: String,
        val isShowBarcode: Boolean,
        val isShowQRCode: Boolean,
        val usedOn: String?,
        val isOnlineVoucher: Boolean
    )

    /**
     * Input for showExpiredVoucher. Each nullable info field hides its row when null.
     */
    data class ExternalExpiredVoucherPresentationModel(
        val statusInfo: StatusInfo?,
        val redeemedPointsInfo: RedeemedPointsInfo?,
        val locationInfo: LocationInfo?,
        val isOnlineVoucher: Boolean
    )

    /**
     * Input for showNotUsedVoucher. The three kind flags pick the confirmation path in the order
     * online, store, top-up.
     */
    data class ExternalNotUsedVoucherPresentationModel(
        val statusInfo: StatusInfo?,
        val redeemedPointsInfo: RedeemedPointsInfo?,
        val locationInfo: LocationInfo?,
        val isOnlineVoucher: Boolean,
        val isTopupVoucher: Boolean,
        val isStoreVoucher: Boolean
    )

    /**
     * Input for showUsedVoucher; usedOn is the output of formatRedeemedAt and may be null.
     */
    data class ExternalUsedVoucherPresentationModel(
        val code: String,
        val isShowBarcode: Boolean,
        val isShowQRCode: Boolean,
        val usedOn: String?,
        val isOnlineVoucher: Boolean
    )

    /**
     * Input for showInternalClaimedVoucher; usedOn holds the formatted redeem time and location,
     * or null.
     */
    data class InternalClaimedVoucherPresentationModel(
        val code: String,
        val isShowBarcode: Boolean,
        val isShowQRCode: Boolean,
        val usedOn: String?
    )

    /**
     * Input for showInternalExpiredVoucher; expiredOn is the expiry formatted with date and time,
     * or null when the voucher has none.
     */
    data class InternalExpiredVoucherPresentationModel(
        val code: String,
        val isShowBarcode: Boolean,
        val isShowQRCode: Boolean,
        val expiredOn: String?
    )

    /**
     * Input for showInternalNotUsedVoucher; a null expiryDate hides the use-before caption.
     */
    data class InternalNotUsedVoucherPresentationModel(
        val expiryDate: String?,
        val code: String,
        val isShowBarcode: Boolean,
        val isShowQRCode: Boolean
    )

    /**
     * The outlet count used for the plural stores line. It is built only for counts above zero.
     */
    data class LocationInfo(val outletsCount: Int)

    /**
     * The ready-made amount-and-unit label for the points row.
     */
    data class RedeemedPointsInfo(val pointsLabel: String)

    /**
     * The formatted date shown next to the use-before or expired-on label.
     */
    data class StatusInfo(val dateLabel: String)
}
