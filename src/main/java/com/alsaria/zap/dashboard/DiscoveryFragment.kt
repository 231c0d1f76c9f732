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
import com.alsaria.zap.ui.view.ActionBarState
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.locale.localized
import com.alsaria.zap.utils.toCurrencyString
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.vehicle.vehicle.SelectPrimaryVehicleBottomSheetDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.PurchaseDetails
import my.setel.tooltip.Tooltip
import repository.FuelSubsidyState
import java.math.BigDecimal

class DiscoveryFragment : DiscoveryBaseFragment(),
    DashboardResultNavigator,
    SelectPrimaryVehicleBottomSheetDialogFragment.VehicleSelectionListener {

    private val binding by viewBinding(FragmentDiscoveryBinding::bind)

    private val oneTapFuelViewModel: OneTapFuelViewModel by viewModels()
    private val discoveryViewModel: HomeViewModel by activityViewModels()

    private val pumpAdapter: OneTapPumpAdapter = OneTapPumpAdapter(
        onPumpSelected = { pump -> onPumpSelected(pump) }
    )

    private val nextBestActionAdapter: NextBestActionAdapter = NextBestActionAdapter(
        this::onNextBestAction
    )

    private val advertisingBannerAdapter = AdvertisingBannerAdapter(this::onBannerSelected)

    /**
     * Lazy, so the auto-scroll is built only on first use, when the banner pager can be looked up.
     */
    private val advertisingBannerCollector by lazy {
        advertisingBannerAdapter.createBannerAutoScroll(getAdvertisingBannerPager())
    }

    private val personalisedAlroVioAdapter = PersonalisedAlroVioAdapter(this::onVideoItemClick)

    private val paymentMethodActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onLinkTrustedDeviceResult(result = it) }

    private val activityCardAdapter: ActivityCardNBAAdapter = ActivityCardNBAAdapter(
        onCardClicked = ::onActivityCardClick,
        onLoginClicked = ::onActivityCardAction
    )

    private var activityCardCount: Int? = 0

    private var scrollYPosition: Int? = 0

    private var isFirstLaunch: Boolean = true

    private val tabBarRecyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            launchNextBestActionTracking()
        }
    }

    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        scrollBannerIfVisible()
    }

    private var collectionJob: Job? = null

    private var oneTapPumpsState: OneTapPumpsState? = null

    private var oneTapFuelStatus: OneTapFuelStatus? = null

    /**
     * Holds a purchase that is waiting on a later step; its two Boolean flags are kept together
     * with the details in one Triple.
     */
    private var pendingPurchase: Triple<PurchaseDetails, Boolean, Boolean>? = null

    private var selectedStationId: String? = null

    private var tooltip: Tooltip? = null

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // Auto-scroll resumes once the user lets go of the pager and pauses while they
                // drag it, so the timer never moves the banner out from under a finger.
                ViewPager2.SCROLL_STATE_IDLE -> advertisingBannerCollector.start(true)
                ViewPager2.SCROLL_STATE_DRAGGING -> advertisingBannerCollector.pause()
            }
        }

        override fun onPageSelected(position: Int) {
            contentCardsBinding.tabIndicator.setSelectedPosition(position)
            // Picking a page, by hand or by auto-scroll, restarts the auto-scroll from that page.
            advertisingBannerCollector.start()
            // Only when one-tap fuelling is available does the selected page also drive
            // applyPosition.
            if (isOneTapEligible) applyPosition(position)
        }
    }

    private var bannerCount: Int = 0

    private val pinInputResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onPinInputResult(it) }

    private fun onChangePaymentMethodResult(requestKey: String, result: Bundle) {
        navigateToPaymentMethods(preferences.selectedPaymentMethodId)
    }

    private fun bindAdvertisingBanner(advertisingBannerRule: AdvertisingBannerRule) = with(contentCardsBinding) {
        // With no visible contents the whole advertising space is hidden and nothing is submitted
        // or collected.
        if (!advertisingBannerRule.hasVisibleContents()) {
            layoutAdvertisingSpace.visibility = View.GONE
            return@with
        } else {
            layoutAdvertisingSpace.visibility = View.VISIBLE
        }
        // A null contents list counts as zero banners.
        bannerCount = advertisingBannerRule.contents?.size ?: 0
        advertisingBannerAdapter.submitList(advertisingBannerRule.contents)
        // Dots and a larger offscreen limit are only needed when the user can swipe, which needs
        // at least two banners.
        if (bannerCount > 1) {
            // Keeps up to three pages on each side laid out, so swiping or auto-scrolling to a
            // nearby banner does not wait on inflation.
            getAdvertisingBannerPager().offscreenPageLimit = 3

            tabIndicator.setDotCount(bannerCount)
            tabIndicator.visibility = View.VISIBLE
        } else {
            tabIndicator.visibility = View.GONE
        }

        // Collection runs only while the view is RESUMED, stops when it leaves that state and
        // restarts on return. Each call to this method starts another such loop.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectFreshnessBanner(advertisingBannerRule)
            }
        }
    }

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
                negativeButtonText = getString(R.string.label_change_payment_method),
                resultKey = "request_key_show_change_payment_method"
            )
            .withPositiveButton(
                positiveButtonText = getString(R.string.chat_button_get_in_touch),
                resultKey = "request_key_start_live_chat"
            )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private val contentCardsBinding
        get() = binding.layoutContentCards

    private fun onResultData(data: Bundle) {
        // Runs in the view lifecycle scope, so handling is cancelled if the view is destroyed
        // before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            handleResultData(data)
        }
    }

    private fun showPreAuthDisclaimer(amount: BigDecimal?) {
        PreAuthDisclaimerBottomSheetFragment.newInstance(
            context = requireContext(),
            amount = amount ?: BigDecimal.ZERO
        )
            .withNegativeButton(
                negativeButtonText = getString(R.string.preauth_disclaimer_btn),
                resultKey = "request_key_proceed_purchase_fuel_with_card"
            )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun showPaymentErrorDialog() {
        AlertBottomSheetDialogFragment.newVerticalInstance(
            title = getString(R.string.common_warning),
            message = getString(R.string.one_tap_fuel_error_payment_method_mismatched)
        )
            .withNegativeButton(
                negativeButtonText = getString(R.string.label_change_payment_method),
                resultKey = "request_key_show_change_payment_method"
            )
            .withPositiveButton(positiveButtonText = getString(R.string.cta_ok))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun onRetryPurchaseResult(result: Bundle) {
        // A retry reuses whichever payment mode, cardless or card, is currently selected in the
        // view model.
        startOneTapPurchase(useCardless = oneTapFuelViewModel.isCardlessSelected())
    }

    private fun showCardlessFuelTypes(fuelTypes: List<FuelType>, isRestrictedFuel: Boolean) {
        CardlessSmartpayFuelTypeSupportedBottomSheetDialogFragment.newInstance(
            fuelTypes, isRestrictedFuel
        ).withNegativeButton(
            negativeButtonText = getString(R.string.not_now),
            resultKey = "request_key_one_tap_purchase_with_cardless"
        ).show(
            childFragmentManager, "FuelTypeRestrictionBottomSheetDialogFragment"
        )
    }

    private fun bindActionBar(banner: FuelSubsidyState.BannerSuccessState) = with(binding) {
        actionBar.visibility = View.VISIBLE

        actionBar.setActionBarState(ActionBarState.SUCCESS)
        // A missing action label leaves the action text empty.
        actionBar.action = banner.actionLabel?.localized(appLanguage).orEmpty()
        // Unlimited quota shows a fixed message; otherwise the remaining quota is put into the
        // text.
        actionBar.text = if (banner.isUnlimitedQuota) {
            getString(R.string.fuel_savings_unlimited_quota)
        } else {
            getString(R.string.fuel_savings_quota_availability, banner.quotaAvailable.toString())
        }
        // The whole bar is clickable, not just the action label.
        actionBar.setOnLayoutClickListener { onFuelSubsidyClicked(it) }
        viewBorderSubsidy.visibility = View.VISIBLE
    }

    /**
     * Opens live chat with the chat tag carried in the dialog result, if there is one.
     */
    private fun onStartLiveChatResult(data: Bundle) {
        // A missing, mistyped or unreadable "chat_tag" entry resolves to null and the method
        // returns without starting a chat, so a malformed dialog result cannot crash the fragment.
        val tag = try {
            // API 33 added the typed getParcelable overload; older releases only have the untyped
            // form, which is deprecated from 33 on.
            if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelable("chat_tag", ZendeskChatTag::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelable<ZendeskChatTag>("chat_tag")
            }
        } catch (e: Exception) {
            null
        } ?: return
        chatLauncher.startChat(tag)
    }

    /**
     * Shows the dialog matching the cardless Smartpay restriction; does nothing for None.
     */
    private fun showCardlessRestriction(status: Restriction) {
        // None is filtered out first, so every branch below assumes titleResId and messageResId
        // are set; the !! would throw if a non-None restriction came without them.
        if (status is Restriction.None) return

        // A blocking restriction gets its own sheet and returns early, so it is never also shown
        // as one of the limit alerts below.
        if (status.isBlocking) {
            InsufficientBalanceCardlessSmartpayBottomSheetFragment.newInstance(
                title = getString(status.titleResId!!),
                description = getString(status.messageResId!!)
            )
                .withOnChangePaymentMethod { onPassThroughDismissed() }
                .show(childFragmentManager, null)
            return
        }

        when {
            // The limit amount is formatted with no space after the prefix and as a whole number
            // when it has no fraction, otherwise to two decimals.
            status.isSingleTransactionLimit -> {
                val title = getString(status.titleResId!!)
                val message = getString(
                    status.messageResId!!,
                    status.amountLimit.toCurrencyString(
                        PrefixFormat.WithoutSpace,
                        CurrencyPrecision.IntegerOrTwoDecimals
                    )
                )
                showChangePaymentMethodAlert(
                    title = title,
                    message = message
                )
            }

            // The count limit is passed to the message as a plain string with no number
            // formatting.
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

    companion object {
        fun newInstance(): DiscoveryFragment = DiscoveryFragment()
    }
}
