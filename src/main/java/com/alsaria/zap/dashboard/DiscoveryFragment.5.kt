package com.alsaria.zap.dashboard

import app.model.Account
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.alsaria.zap.Constants
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.ActionBarEvent
import com.alsaria.zap.analytics.events.ExperienceEvent
import com.alsaria.zap.dashboard.activityCard.ActivityCard
import com.alsaria.zap.dashboard.activityCard.ActivityCardNBAAdapter
import com.alsaria.zap.dashboard.alrovio.AlroVioState
import com.alsaria.zap.fuel.onetap.OneTapFuelStatus
import com.alsaria.zap.fuel.onetap.OneTapFuelValidationResult
import com.alsaria.zap.fuel.onetap.OneTapPumpAdapter
import com.alsaria.zap.fuel.onetap.OneTapPumpsState
import com.alsaria.zap.fuel.purchase.getRestrictionTitleRes
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.launchdarkly.MesraLinkingBannerSettings
import com.alsaria.zap.parking.onstreet.paymentsuccess.ParkingOnStreetPaymentSuccessFragment
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.payments.dialog.PaymentMethodStateDialogFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.NavigationHelpers
import com.alsaria.zap.vehicle.vehicle.SelectPrimaryVehicleBottomSheetDialogFragment
import app.ui.binding.LocationCardBinding
import extensions.startPulseAnimation
import my.setel.client.model.loyalty.StatusEnum
import my.setel.client.model.parking.streetparking.DisplayedDuration
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.stations.PumpDto
import my.setel.tooltip.Tooltip2
import app.dashboard.home.ActivityCardNbaRule

class DiscoveryFragment : DiscoveryBaseFragment(), DashboardNavigator,
    SelectPrimaryVehicleBottomSheetDialogFragment.VehicleSelectionListener {
    private val pumpAdapter: OneTapPumpAdapter
    private val activityCardAdapter: ActivityCardNBAAdapter
    private var tooltip: Tooltip2? = null
    private var activityCardCount: Int? = null
    private var lastScrollPosition: Int? = null
    private val scrollListener: PumpScrollListener

    private fun onPumpSelected(pump: PumpDto) {
        val selectedPump = pump.pumpId
        // Order matters: a missing fuel type is handled before complete settings, and the subsidy
        // prompt is only consumed when settings are incomplete, so it is not used up on the other
        // paths.
        when {
            oneTapFuelViewModel.isFuelTypeMissing() -> {
                showFuelTypeSelection(selectedPump)
            }

            oneTapFuelViewModel.isOneTapSettingsComplete() -> {
                startOneTapFlow(selectedPump, usePumpPager = true)
            }

            // consumeSubsidyPrompt is called only when the earlier checks fail; the first-time
            // purchase dialog shows only when it returns true.
            oneTapFuelViewModel.consumeSubsidyPrompt() -> {
                showFirstTimePurchaseDialog(selectedPump)
            }

            else -> {
                // Without the pump pager flag, startOneTapFlow uses its default for that argument.
                startOneTapFlow(selectedPump)
            }
        }
    }

    private fun updateActivityCardNba(
        isActivityNBADisplayEnabled: Boolean,
        activityCardList: List<ActivityCard>,
        nbaRule: ActivityCardNbaRule
    ) {
        contentCardsBinding.recyclerActivityCardNba.isVisible = isActivityNBADisplayEnabled
        // Deliver2Me cards are dropped before every branch, so they never reach the adapter and
        // never count toward activityCardCount.
        val updatedActivityCardList = activityCardList.filter { it !is ActivityCard.Deliver2MeCard }.toList()
        when {
            // add two loading NBA cards while the rule is loading
            nbaRule.isLoading -> {
                val loadingCards = updatedActivityCardList + listOf(
                    ActivityCard.LoadingCard(),
                    ActivityCard.LoadingCard(),
                )
                activityCardAdapter.submitList(loadingCards)
            }
            // add the NBA cards when the rule is active
            nbaRule.isRuleActive -> {
                val nbaCards = updatedActivityCardList + nbaRule.nextBestActionList
                activityCardAdapter.submitList(nbaCards)
            }
            // hide the list if the rule is inactive and there are no home page cards
            !nbaRule.isRuleActive && updatedActivityCardList.isEmpty() -> {
                contentCardsBinding.recyclerActivityCardNba.isGone = true
            }
            // show only the home page cards
            else -> {
                activityCardAdapter.submitList(updatedActivityCardList)
            }
        }

        // This counts only the filtered home page cards, never the loading or NBA cards appended
        // after them.
        activityCardCount = updatedActivityCardList.size
        lastScrollPosition = nbaRule.visibleActionCount

        // The tooltip is dismissed unless the rule keeps it
        val shouldShowTooltip = nbaRule.isAiNbaEnabled
        if (!shouldShowTooltip) {
            tooltip?.dismiss()
        }
    }

    private fun showOneTapPumpState(binding: LocationCardBinding, oneTapFuelState: OneTapPumpsState) {
        // The recycler is set up before either branch, so the error state and the pump state both
        // start from the same setup.
        setupRecyclerView(binding)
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
                layoutManager = PumpsLayoutManager(oneTapFuelState, binding.root.context)
                if (oneTapFuelState.isFirstPumpEmpty) {
                    startPulseAnimation(this)
                } else {
                    clearAnimation()
                }
            }
            // Pumps are submitted only outside the error state; in the error state the adapter
            // keeps its previous list behind the hidden view.
            pumpAdapter.submitList(oneTapFuelState.pumps)
        }
    }

    private fun showOneTapFuelError(
        binding: LocationCardBinding,
        oneTapFuelOnScreenError: OneTapFuelStatus,
    ) {
        setupRecyclerView(binding)
        when (oneTapFuelOnScreenError) {
            is OneTapFuelStatus.None -> {
                binding.textFuelDetails.isVisible = true
                binding.textOneTapError.isGone = true
                pumpAdapter.setPaymentError(false)
                pumpAdapter.setFuelTypeNotAvailable(false)
            }
            // Only the payment error flag is set here; the fuel-type flag keeps its last value.
            OneTapFuelStatus.PaymentMethodRemoved -> {
                binding.textFuelDetails.isGone = true
                binding.textOneTapError.apply {
                    isVisible = true
                    text = getString(R.string.one_tap_card_payment_method_removed)
                }
                pumpAdapter.setPaymentError(true)
            }
            is OneTapFuelStatus.FuelTypeNotAvailable -> {
                // Only the fuel-type flag is set here; the payment error flag keeps its last
                // value.
                pumpAdapter.setFuelTypeNotAvailable(true)
                binding.textFuelDetails.isGone = true
                val errorMessage = getString(
                    R.string.one_tap_card_sub_title_error_fuel_type_not_available,
                    oneTapFuelOnScreenError.fuelTypeName
                )
                val spannable = buildFuelDetailsSpannable(errorMessage, isError = true)
                binding.textOneTapError.apply {
                    isVisible = true
                    setText(spannable, TextView.BufferType.SPANNABLE)
                    // LinkMovementMethod is needed for the ClickableSpan in the spannable to
                    // receive taps.
                    movementMethod = LinkMovementMethod.getInstance()
                    isClickable = true
                    isFocusable = true
                }
            }
            else -> {
                // error stays empty for statuses not matched below, and getRestrictionTitleRes may
                // yield null, so the error view can become visible with no text.
                var error: String? = ""
                binding.textFuelDetails.isGone = true
                pumpAdapter.setPaymentError(true)
                if (oneTapFuelOnScreenError is OneTapFuelStatus.ShareError) {
                    when (val validationResult = oneTapFuelOnScreenError.validationResult) {
                        OneTapFuelValidationResult.ShareMemberRemoved -> {
                            error = getString(R.string.one_tap_card_payment_method_share_owner_removed)
                        }
                        is OneTapFuelValidationResult.ShareBlockTypeError -> {
                            error = if (validationResult.blockType is PaymentMethodStateDialogFragment.BlockType.OwnerInsufficientBalance) {
                                getString(R.string.one_tap_card_payment_method_share_owner_negative_balance)
                            } else {
                                getString(validationResult.blockType.titleResId)
                            }
                        }
                        else -> Unit
                    }
                } else if (oneTapFuelOnScreenError is OneTapFuelStatus.SmartpayRestriction2) {
                    // Use shared utility for restriction title mapping
                    error = getRestrictionTitleRes(oneTapFuelOnScreenError.restrictionStatus)?.let { getString(it) }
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
        analyticManager.trackEventModel(
            ExperienceEvent.HomepageAlroVioClick(videoId = alroVio.videoId)
        )
        alroVio.link?.ifBlank { null }?.let {
            CustomTabsHelper.openUrl(requireActivity(), it)
        }
    }

    private fun navigateToParkingDetail(
        streetParkingData: StreetParkingData,
        source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
        referenceId: String? = null
    ) {
        // The path segments are positional: parking data as JSON, then the source, then
        // referenceId. A null referenceId becomes the literal text "null" through toString().
        val request = Uri.parse("setel://internal_deeplink_parking_onstreet_parking_detail").buildUpon()
            .appendPath(Gson().toJson(streetParkingData))
            .appendPath(source.toString())
            .appendPath(referenceId.toString())
            .build()
            .run {
                NavDeepLinkRequest.Builder.fromUri(this)
            }.build()
        findNavController().navigate(request, NavigationHelpers.defaultNavOptions())
    }

    private fun buildCarServiceDeepLink(bookingId: String?): String {
        val basePath = "setel://${Constants.DeepLinkType.MINIAPP.type}/${Constants.DeepLinkType.CAR_SERVICE.type}"
        // With a booking id the action carries booking_id as a second query parameter, for example
        // "?action_type=view_booking&booking_id=42"; without one it is
        // "?action_type=view_my_vehicle". bookingId is inserted without URL encoding.
        val queryParams = "?action_type=${
            if (bookingId == null) "view_my_vehicle" else "view_booking&booking_id=$bookingId"
        }"
        return basePath + queryParams
    }

    private fun showTopUpTngSuccess() {
        // The flag is cleared right after the snackbar so the success message shows once per
        // top-up.
        val showTopUpTngSuccess = preferenceManager.getBoolean("KEY_TOP_UP_TNG_SUCCESS", false)
        if (showTopUpTngSuccess) {
            showSuccessSnackbar(R.string.one_tap_recharge_box_top_up_success_message)
            preferenceManager.setBoolean("KEY_TOP_UP_TNG_SUCCESS", false)
        }
    }

    private fun showTopUpBoostSuccess() {
        // Same one-shot pattern as the TnG flag, under a separate key.
        val showTopUpBoostSuccess = preferenceManager.getBoolean("KEY_TOP_UP_BOOST_SUCCESS", false)
        if (showTopUpBoostSuccess) {
            showSuccessSnackbar(R.string.one_tap_recharge_box_top_up_success_message)
            preferenceManager.setBoolean("KEY_TOP_UP_BOOST_SUCCESS", false)
        }
    }

    private fun buildFuelDetailsSpannable(fuelDetails: String, isError: Boolean): SpannableStringBuilder {
        val buttonText = getString(R.string.one_top_fuel_layout_button_ez_auto).uppercase()
        val subtitleText = "$fuelDetails $buttonText"

        val spannable = SpannableStringBuilder(subtitleText).apply {
            if (isError) {
                // The red warning color covers only the details part, from 0 to
                // fuelDetails.length, never the space or the button text.
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red_warning_color)),
                    0,
                    fuelDetails.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // indexOf finds the first match. If fuelDetails already contains the uppercased button
            // text, the spans land inside the details instead of on the trailing button.
            val startIndex = subtitleText.indexOf(buttonText)
            val endIndex = startIndex + buttonText.length
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Taps are ignored while the fuelling outage setting is enabled.
                    if (!viewModel.fuellingOutageSettingFlow.value.isEnabled) {
                        submitOneTapFuelPayment()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(requireContext(), R.color.dark_electric_blue)
                    ds.typeface = ResourcesCompat.getFont(requireContext(), R.font.opensans_semibold)
                    ds.letterSpacing = 0.08f
                }
            }

            // 0.85714286 is 6/7, so the button text is drawn at six sevenths of the surrounding
            // size, for example 12sp inside 14sp text.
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
        url?.let {
            openMiniApp(MiniAppArgument(url = it, isDeepLink = true))
        }
    }

    private fun submitOneTapFuelPayment(isPayWithWalletBalance: Boolean = false, isUserAgreed: Boolean = false) {
        val oneTapViewModel = oneTapFuelViewModel
        // Both the selected station and the selected pump must be set before this is called; the
        // !! operators throw otherwise.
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
        when {
            // show error when mesra redemption is disabled.
            isRedemptionMaintenance && !account?.mesraId.isNullOrBlank() -> {
                showErrorResource(R.string.mesra_service_maintenance_no_transact)
            }
            account?.loyaltyCardStatus == StatusEnum.ISSUED -> {
                // A missing balance counts as 0 points, and a missing setting gives a threshold of
                // 0.
                showLinkPhysicalCardSnackbar(
                    mesraPoints = account.loyaltyTotalBalance ?: 0L,
                    maxPointsToShowLinkPhysical = mesraLinkingSettings?.maxPointsToShowLinkPhysical ?: 0,
                    isLinkPhysicalCardEnabled = isLinkPhysicalCardEnabled
                )
            }
            account?.loyaltyCardStatus == StatusEnum.ACTIVE -> {
                navigationListener.homeNavigationListener.showMesraRedemption()
            }
            // Statuses outside the listed ones, and a null account, trigger no action, but the
            // click is still tracked below.
            account?.loyaltyCardStatus == StatusEnum.FROZEN ||
                account?.loyaltyCardStatus == StatusEnum.TEMPORARILYFROZEN ->
                findNavController().navigate(NavGraphHomeDirections.actionGlobalMesraSettingsFragment())
        }
        // Analytics run after every branch, including the maintenance error and unmatched
        // statuses.
        analyticManager.trackEventModel(
            ActionBarEvent.ActionBarMesraCardClick(
                mesraCardStatus = account?.loyaltyCardStatus,
                isRedemptionMaintenance = isRedemptionMaintenance,
                linkPhysicalCardDetails = getPhysicalCardAction(
                    statusEnum = account?.loyaltyCardStatus,
                    mesraPoints = account?.loyaltyTotalBalance ?: 0L,
                    maxPointsToShowLinkPhysical = mesraLinkingSettings?.maxPointsToShowLinkPhysical ?: 0,
                    isLinkPhysicalCardEnabled = isLinkPhysicalCardEnabled
                ),
                mesraPoints = account?.loyaltyTotalBalance?.toInt(),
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
        // If tryNavigate returns true, the deep link below is not built or navigated to.
        if (NavigationHelpers.tryNavigate(navController, R.id.parkingOnStreetPaymentSuccessFragment)) return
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
        findNavController().navigate(request, NavigationHelpers.secondaryNavOptions())
    }
}
