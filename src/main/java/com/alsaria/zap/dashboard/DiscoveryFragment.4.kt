package com.alsaria.zap.dashboard

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.ActionBarEvent
import com.alsaria.zap.cafemesra.storelisting.advertisingbanner.AutoAdvanceTimer
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.onetap.OneTapAutoEnableConfirmationBottomSheetFragment
import com.alsaria.zap.fuel.onetap.OneTapFuelValidationResult
import com.alsaria.zap.fuel.onetap.OneTapPumpAdapter
import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.ui.view.ActionBarState
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.toZapMoney
import com.alsaria.zap.utils.tryNavigate
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.vehicle.vehicle.SelectPrimaryVehicleBottomSheetDialogFragment
import extensions.createSnackbar
import extensions.launchWhenResumed
import app.ui.showSnackbar
import app.featureflags.FeatureFlag
import repository.MaintenanceState
import my.setel.tooltip.TooltipView
import wallets.getWalletDisplayName
import wallets.getWalletReceiptIcon
import kotlin.time.Duration.Companion.seconds

class DiscoveryFragment :
    DiscoveryBaseFragment(),
    DashboardResultNavigator,
    SelectPrimaryVehicleBottomSheetDialogFragment.VehicleSelectionListener {

    private val pumpAdapter = OneTapPumpAdapter()
    private var tooltip: TooltipView? = null

    private fun onChangeTopClick() {
        analyticManager.log(ActionBarEvent.ActionBarPaymentClick("change", "top"))
        openPassThrough()
    }

    private fun onChangeBottomClick() {
        analyticManager.log(ActionBarEvent.ActionBarPaymentClick("change", "bottom"))
        openPassThrough()
    }

    private fun revalidateCard(card: PaymentMethod) {
        // Skipped while the fragment is hidden, so the sheet is not opened and the card is not
        // marked as shown.
        if (!isVisible) return
        if (viewModel.shouldRevalidateCard(card)) {
            val action =
                NavGraphHomeDirections.actionGlobalRevalidateCardBottomSheetFragment(
                    card,
                    PassThroughSource.HOME,
                )
            findNavController().tryNavigate(action)
            // Marked as shown only after navigating, so shouldRevalidateCard can stop the sheet
            // opening again for the same card.
            viewModel.markCardRevalidationShown(card.id)
        }
    }

    private fun onWalletActionClick(wallet: Wallet) {
        handleTopUp(wallet)
    }

    private fun onPumpSelectedResult(
        requestKey: String,
        result: Bundle,
    ) {
        val selectedPump =
            result.getString("bundle_key_selected_pump")
        selectedPump?.let { selectPump(it) }
    }

    private fun onInsufficientBalanceResult(
        requestKey: String,
        result: Bundle,
    ) {
        // Loading is cleared before parsing, so the spinner stops even when the result holds no
        // usable data.
        oneTapFuelViewModel.setLoading(false)

        val insufficientBalance =
            try {
                // API 33 added the typed getParcelable overload and deprecated the untyped one, so
                // the call is picked by SDK level.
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
        selectPump(viewModel.getLastSelectedPump())
    }

    private fun onOffStreetParkingResult(
        requestKey: String,
        result: Bundle,
    ) {
        val plateNumber = result.getString("off_street_parking_bundle_key_plate_number")
        val parkingLocation = result.getString("off_street_parking_bundle_key_parking_location")

        // Waits for the resumed state, because a fragment result can arrive before this view can
        // navigate.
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
        // Does nothing when there is no card to revalidate, so the home back stack stays as it
        // was.
        viewModel.getCardToRevalidate().value?.let { paymentMethod ->
            val navController = findNavController()

            // Pops up to and including homeFragment before opening the card revalidation screen,
            // so back from that screen does not return to this dashboard.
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
        findNavController().popBackStack(R.id.homeFragment, true)
    }

    // Advances the banner pager while resumed, wrapping back to the first banner.
    private val bannerAutoScroll =
        lazy {
            // Ticks every 4 seconds; a tick while not resumed does nothing, so the timer never
            // moves a pager the user cannot see.
            AutoAdvanceTimer(4.seconds) {
                if (isResumed) {
                    val currentItem = advertisingBannerPager.currentItem
                    // Wraps to the first banner after the last. With 3 banners the order is 0, 1,
                    // 2, 0. With bannerCount 0 or 1 the target is always 0.
                    advertisingBannerPager.currentItem =
                        if (currentItem < bannerCount - 1) currentItem + 1 else 0
                }
            }
        }

    private var bannerCount = 0

    private var pendingRequestKey: String? = null

    // Starts auto-scrolling only when the whole banner pager is on screen.
    private fun scrollBannerIfVisible() {
        val windowRect = Rect()
        // Requires both a visible area and a visible height equal to the full pager height, so a
        // pager that is only partly scrolled into view does not start auto-scrolling.
        if (advertisingBannerPager.getGlobalVisibleRect(windowRect) &&
            windowRect.height() == advertisingBannerPager.height
        ) {
            startBannerAutoScroll()
        }
    }

    private fun updateNotificationBanner(
        state: MaintenanceState,
        walletOutage: WalletOutageState?,
    ) {
        with(contentBinding.notificationComponent) {
            // An announcement takes priority over wallet outages. Only one message shows, and the
            // banner is hidden when neither applies.
            when {
                state.hasAnnouncement() -> {
                    visibility = View.VISIBLE

                    val announcement =
                        state.getAnnouncementText(getAppLanguage())

                    setText(announcement.orEmpty())
                }

                walletOutage?.hasWalletOutages() == true -> {
                    visibility = View.VISIBLE

                    showNotification(
                        style = NotificationStyle.Warning,
                        text = walletOutage.getOutageMessage(requireContext()),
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
        // The order-card prompt shows when points exceed the threshold or linking is disabled. The
        // link-card prompt shows only when both checks pass.
        if (mesraPoints >
            maxPointsToShowLinkPhysical ||
            !isLinkPhysicalCardEnabled
        ) {
            binding.root.createSnackbar(
                messageText = getString(R.string.zap_store_setting_order_physical_card),
                actionTextResId = R.string.zap_store_settings_order_now,
                onAction = {
                    navigator.mesraCard.openOrderPhysicalCard()
                },
            )
        } else {
            binding.root.createSnackbar(
                messageText = getString(R.string.zap_store_link_physical_card),
                actionTextResId = R.string.zap_store_link_now,
                onAction = {
                    navigator.mesraCard.openLinkPhysicalCard()
                },
            )
        }
    }

    private fun updateActionBarWallet(
        wallets: List<Wallet>,
        shouldDisplaySetelShareWalletName: Boolean,
        walletOutageState: WalletOutageState,
    ) {
        // With no active wallet the action bar is left unchanged.
        val currentWallet =
            wallets.firstOrNull { it.isActive } ?: return

        val displayName =
            when {
                // Uses the circle payment method name only when asked to and when it is present.
                // Otherwise it falls back to the normal display name.
                shouldDisplaySetelShareWalletName ->
                    currentWallet.circlePaymentMethodName
                        ?: currentWallet.getWalletDisplayName(context)

                else ->
                    currentWallet.getWalletDisplayName(context)
            }

        binding.actionBar.apply {
            text =
                when {
                    // Cards show their last four digits, or empty text when those are null. Share
                    // and cardless wallets show a name. Any other wallet shows its balance, or a
                    // placeholder label when the balance is null.
                    currentWallet.isCard ->
                        currentWallet.cardLastFour.orEmpty()

                    currentWallet.isSetelShare ||
                        currentWallet.isCardlessSmartpay -> displayName

                    else ->
                        currentWallet.balance?.toZapMoney(
                            PrefixFormat.WithoutSpace,
                            CurrencyPrecision.IntegerOrTwoDecimals,
                            showSymbol = true,
                        ) ?: (resources.getString(R.string.action_bar_balance) +
                            " " +
                            resources.getString(R.string.dash_fare_id))
                }

            // Any one expired, blocked, maintenance, outage or fleet-expiry condition is enough to
            // show the alert icon.
            showAlertIcon =
                currentWallet.isExpired ||
                    currentWallet.isBlocked ||
                    currentWallet.isMaintenance ||
                    walletOutageState.isWalletAffected(currentWallet) ||
                    currentWallet.isSmartpayFleetExpired

            actionBarState = ActionBarState.SUCCESS

            when {
                // Setel wallets offer a top-up from the bottom action and show no icon. Other
                // wallets offer a change of payment method.
                currentWallet.isSetel -> {
                    setAction(getString(R.string.action_bar_top_up_wallet))
                    setIcon(null)
                    setOnBottomClickListener {
                        onWalletActionClick(currentWallet)
                    }
                }

                else -> {
                    setAction(getString(R.string.action_bar_change))

                    setIcon(
                        ContextCompat.getDrawable(
                            requireContext(),
                            currentWallet.getWalletReceiptIcon(),
                        ),
                    )

                    setOnBottomClickListener {
                        onChangeBottomClick()
                    }
                }
            }

            // The top tap always opens payment selection, whatever the wallet type.
            setOnTopClickListener {
                onChangeTopClick()
            }
        }
    }

    private fun showOneTapAutoEnableConfirmation() {
        OneTapAutoEnableConfirmationBottomSheetFragment
            .newInstance(requireContext())
            .setPositiveAction(
                message = getString(R.string.one_tap_fuel_enable_confirmation_title),
                requestKey = "request_key_confirm_one_tap_auto_enable",
            ).setNegativeAction(
                message = getString(R.string.one_tap_fuel_not_now_cta),
                requestKey = "request_key_cancel_one_tap_auto_enable",
            ).show(
                childFragmentManager,
                "OneTapAutoEnableConfirmationBottomSheetFragment",
            )
    }

    private fun showFirstTimePurchaseDialog(selectedPump: String) {
        // Marked as shown before the dialog opens, so it counts as shown even if the user
        // dismisses it.
        oneTapFuelViewModel.markFirstTimePurchaseShown()

        AlertBottomSheetDialogFragment
            .newAlertInstance(
                title = getString(R.string.one_tap_fuel),
                message = getString(R.string.one_tap_fuel_first_timer_description),
            ).setHeaderType(HeaderType.CloseButton)
            .setIcon(R.drawable.ic_done_green)
            .setPrimaryButton(
                requestKey = "request_key_one_tap_first_time_purchase",
            ).setResultBundle(
                bundleOf(
                    "bundle_key_selected_pump" to selectedPump,
                ),
            ).show(childFragmentManager, null)
    }

    private fun navigateToOneTapSettings(
        isFromPumpSelection: Boolean = false,
        isOneTapAutoEnable: Boolean = false,
    ) {
        // While offline, shows an error and skips navigation without checking the feature flag.
        if (viewModel.isOffline()) {
            requireActivity().showSnackbar(
                message = getString(R.string.one_tap_fuel_network_error),
                type = SnackbarType.ERROR,
            )
            return
        }

        val variableConfig =
            featureManager.getVariableConfig(
                flag = FeatureFlag.OneTapFuel,
                variableConfigClass = OneTapFuelVariableConfig::class.java,
            )

        // A missing config is treated the same as a disabled flag, and nothing happens.
        if (variableConfig?.enabled == true) {
            val direction =
                NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment(
                    isFromPumpSelection,
                    isOneTapAutoEnable,
                )

            findNavController().navigate(direction)
        }
    }

    companion object {
        fun newInstance(): DiscoveryFragment = DiscoveryFragment()
    }
}
