/*
 * Shows the top-up amount picker: a three-column grid of preset amounts, the fuel amount,
 * auto-reload and voucher choices, a redemption choice, an optional wallet-upgrade card and a
 * notification area, each driven by a flow from TopupSelectAmountViewModel. onViewCreated collects
 * every flow through flowWithLifecycle on the view lifecycle, so collection pauses while the view
 * is below STARTED and stops when the view is destroyed. Clicks go to the view model, which
 * answers with navigationEvents that handleNavigation turns into dialogs, host calls or nav-graph
 * actions. A chosen amount is first checked by the view model, then handed with banner image and
 * text to the TopupViewModel obtained from findViewModelStoreOwner.
 */
package com.alsaria.zap.payments.topup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.databinding.FragmentTopupSelectAmountBinding
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.model.DynamicFeature
import com.alsaria.zap.model.launchdarkly.MesraLinkingBannerSettings
import com.alsaria.zap.payments.dialog.CustomAmountDialogFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.Quadruple
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.dpToPxFloat
import com.alsaria.zap.utils.findViewModelStoreOwner
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.setOnDebouncedClickListener
import androidx.core.view.doOnNextLayout
import com.alsaria.zap.utils.viewBinding
import ui.decoration.GridSpacingItemDecoration
import extensions.setTextWithEndIcon
import app.ui.showSnackbarOnView
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.ui.dialog.personalisedpreset.PersonalisedPresetBottomSheetDialogFragment
import com.alsaria.zap.ui.dialog.personalisedpreset.PresetSource
import com.alsaria.zap.ui.view.NotificationStyle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.model.Account
import app.navigation.NavigationListener
import my.setel.client.model.experience.TopupValue
import my.setel.client.model.loyalty.StatusEnum
import my.setel.client.model.rewards.GoalRemainingDurationResponseDto
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.tooltip.Tooltip
import tooltip.HorizontalAlignment
import tooltip.TooltipSide
import java.math.BigDecimal
import theme.resolveColor

class TopupSelectAmountFragment : BaseScreenFragment(R.layout.fragment_topup_select_amount) {
    /**
     * Created by viewModels() for this fragment, so it is kept across configuration changes and
     * cleared with the fragment.
     */
    public override val viewModel: TopupSelectAmountViewModel by viewModels()

    private val binding: FragmentTopupSelectAmountBinding by viewBinding(FragmentTopupSelectAmountBinding::bind)
    /**
     * Obtained from the owner that findViewModelStoreOwner returns rather than from this fragment,
     * so applyPresetAmount writes into a view model that is not tied to this screen's own store.
     */
    private val activityViewModel by viewModels<TopupViewModel>(ownerProducer = { findViewModelStoreOwner() })
    /**
     * Read from the fragment arguments; newInstance sets it, and the redemption click passes it on
     * to onRedemptionClick.
     */
    internal var source: TopupSource by argument()

    private var amountTopup: BigDecimal by argument(defaultValue = BigDecimal.ZERO)
    /**
     * Zero when the fragment was created without it; it is sent as the voucher amount and with the
     * redemption click.
     */
    internal var amountFuel: BigDecimal by argument(defaultValue = BigDecimal.ZERO)
    /**
     * The badge tooltip currently on screen, kept so updateTopupBanner can dismiss it before
     * building a new one; null until the first one is created.
     */
    private var tooltip: Tooltip? = null

    /**
     * Built with the fragment rather than the view, so the same adapter is reattached when the
     * view is recreated; every item click goes to handlePresetAmount.
     */
    private val presetAmountAdapter = TopupPresetAmountAdapter(onAmountClick = ::handlePresetAmount)

    /**
     * Casts the host, so this screen throws ClassCastException in any activity other than
     * HomeActivity, and requireActivity throws IllegalStateException when the fragment is
     * detached.
     */
    private val homeActivity: HomeActivity
        get() = requireActivity() as HomeActivity

    /** The host's navigation, for the click listeners of this screen that live outside it. */
    internal val chatSupportOf: NavigationListener
        get() = navigationListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so coming back to this screen from the back stack logs the
        // view again.
        analyticManager.trackEventModel(TopupEvent.TopupMainView)

        // Starts with an empty title; culturePrompt sets the real one once it emits.
        setupToolbar("")

        binding.recyclerView.apply {
            setAdapter(presetAmountAdapter)
            // Adds 10dp spacing between items laid out three to a row.
            addItemDecoration(
                GridSpacingItemDecoration(
                    context,
                    10f.dpToPxFloat(),
                    3,
                ),
            )
        }

        viewModel.presetAmounts
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                presetAmountAdapter.submitList(it)

                // Waits for the next layout so the holders for the new list exist, because
                // updateTopupBanner anchors its tooltip on the holder at position 4 and would find
                // none before layout.
                binding.recyclerView.doOnNextLayout {
                    updateTopupBanner(viewModel.amountTopUp.value)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.amountTopUp
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Runs on every banner change; if the list is not laid out yet the anchor lookup
                // finds nothing, and the doOnNextLayout call above repeats the update after the
                // next list is laid out.
                updateTopupBanner(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.textPersonalisedTopupPresetDescription.apply {
            // Puts the fire icon after the subtitle text; tapping it lets the view model decide
            // whether to open the info sheet.
            setTextWithEndIcon(getString(R.string.topup_personalised_topup_new_badge_subtitle), R.drawable.ic_fire)
            setOnDebouncedClickListener {
                viewModel.onPersonalisedTopupInfoClick()
            }
        }

        binding.choiceTopupAuto.setOnDebouncedClickListener {
            viewModel.onAutoReloadSettingClick()
        }

        binding.choiceTopupVoucher.setOnDebouncedClickListener {
            viewModel.onRedeemVoucherClick()
        }

        // Each emitted message is localised and shown as an error.
        viewModel.messagesOf
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showErrorMessage(it.localizeMultilingual) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.cardUpgradeWallet.setOnDebouncedClickListener {
            viewModel.onUpgradeWalletClicked()
        }

        viewModel.messageComponent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { messageComponent ->
                binding.notificationView.apply {
                    // A null component only hides the view; the else branch leaves the previous
                    // content in place while it is invisible.
                    isVisible = messageComponent != null
                    when (messageComponent) {
                        is TopupNotification.NotificationMessage -> setNotification(messageComponent.notificationComponent) { deepLink ->
                            homeNavigationListener.openDeepLink(deepLink.toUri())
                        }
                        is TopupNotification.CardTerusIntroduction -> showMessageResource(NotificationStyle.Info, messageComponent.text, messageComponent.action) {
                            // Opens a fixed external page in a custom tab instead of routing
                            // through the host's deep links.
                            CustomTabsHelper.openUrl(
                                requireActivity(),
                                "https://www.cardpay.example/petrol-credit-card",
                            )
                        }
                        else -> {}
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.amountFuel
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Formats the amount with a space between currency prefix and number.
                binding.textAmountFuel.text = it.formatCurrencyDecimal(format = PrefixFormat.WithSpace)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.autoReloadState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.choiceTopupAuto.setActiveText(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Shown only when an upgrade is allowed and the user is not yet verified, e.g. (true,
        // false) shows the card and (true, true) or (false, false) hides it.
        viewModel.isUpgradeMW
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (isAllowMWUpgrade, isAlreadyVerified) ->
                binding.cardUpgradeWallet.isVisible = isAllowMWUpgrade && !isAlreadyVerified
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.needKYC
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Each emission launches the KYC dynamic feature whatever value it carries.
                homeActivity.launchDynamicFeature(DynamicFeature.KYC)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.needSubmitIxrerex
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { ixrerexVerification ->
                submitIxrerexVerification(ixrerexVerification)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.culturePrompt
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Replaces the empty title set at start with the localised prompt.
                setupToolbar(it.localizeMultilingual)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Destructures the four values and rebinds the redemption row on every emission.
        viewModel.redemptionState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (account, settings, isLinkCardEnabled, isRedemptionMaintenance) ->
                bindRedemptionChoice(account, settings, isLinkCardEnabled, isRedemptionMaintenance)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.navigationEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::handleNavigation)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each case maps one navigation event to its target; the info sheet is shown in the child
     * fragment manager with no tag.
     */
    private fun handleNavigation(navigation: TopupSelectAmountNavigation) {
        when (navigation) {
            TopupSelectAmountNavigation.PersonalisedTopupInfo -> PersonalisedPresetBottomSheetDialogFragment
                .newInstance(
                    source = PresetSource.TOPUP,
                    iconId = R.drawable.ic_personalised_preset_diamond,
                    title = getString(R.string.personalised_preset_text_title),
                    description = getString(R.string.personalised_preset_text_description),
                )
                .show(childFragmentManager, null)
            TopupSelectAmountNavigation.AutoReloadSetting -> homeNavigationListener.showAutoTopup()
            // Sends amountFuel as the voucher amount; the voucher source stays at its default,
            // VoucherSource.DEFAULT.
            TopupSelectAmountNavigation.RedeemVoucher -> findNavController().navigate(
                TopupSelectAmountFragmentDirections.actionTopupSelectAmountFragmentToNavGraphTopupVoucher(amount = amountFuel),
            )
            // Runs the same KYC dynamic feature as the needKYC flow.
            TopupSelectAmountNavigation.UpgradeWallet -> homeActivity.launchDynamicFeature(DynamicFeature.KYC)
            is TopupSelectAmountNavigation.Redemption -> homeNavigationListener.showMesraRedemption()
        }
    }

    /**
     * Called again on each redemptionState emission; each call sets a new click listener, so the
     * click always sees the latest account, settings and flag.
     */
    private fun bindRedemptionChoice(
        account: Account,
        mesraLinkingBannerSettings: MesraLinkingBannerSettings,
        isLinkPhysicalCardEnabled: Boolean,
        isRedemptionMaintenance: Boolean,
    ) {
        val view = binding.choiceRedemption
        view.isEnabled = !isRedemptionMaintenance
        // Both branches set colour and hint, because the same view is rebound on each emission and
        // must drop a maintenance hint once maintenance ends.
        if (isRedemptionMaintenance) {
            view.setPrimaryTextColor(view.resolveColor(R.attr.colorTextDeactivated))
            view.setHintText(
                getString(R.string.mesra_api_maintenance_msg),
                ResourcesCompat.getColor(view.resources, R.color.text_error, null),
            )
        } else {
            view.setPrimaryTextColor(view.resolveColor(R.attr.colorTextDefault))
            view.setHintText(null)
        }
        view.setOnDebouncedClickListener {
            // Only an ACTIVE card opens redemption; frozen, temporarily frozen and issued cards
            // show a snackbar instead, and any other status ignores the click.
            when (account.loyaltyCardStatus) {
                StatusEnum.FROZEN -> showCardFrozenSnackbar()
                StatusEnum.TEMPORARILYFROZEN -> showCardTemporarilyFrozenSnackbar()
                // Missing balance or threshold count as zero, e.g. a null balance with a threshold
                // of 500 gives 0 <= 500, so the link-physical prompt shows when that feature is
                // on.
                StatusEnum.ISSUED -> showCardIssuedSnackbar(
                    account.loyaltyTotalBalance ?: 0L,
                    mesraLinkingBannerSettings.maxPointsToShowLinkPhysical ?: 0,
                    isLinkPhysicalCardEnabled,
                )
                StatusEnum.ACTIVE -> viewModel.onRedemptionClick(source, amountFuel)
                else -> {}
            }
        }
    }

    /**
     * Custom amounts open the input dialog; preset amounts are checked first and then either
     * applied or answered with the limit alert.
     */
    internal fun handlePresetAmount(topupAmount: TopupPresetAmount) {
        when (topupAmount) {
            is TopupPresetAmount.CustomAmount -> showCustomAmountDialog(topupAmount)
            is TopupPresetAmount.PresetAmount -> {
                // Launched because isValidTopupChargeV2 suspends.
                lifecycleScope.launch {
                    if (viewModel.isValidTopupChargeV2(topupAmount.amount)) {
                        applyPresetAmount(topupAmount)
                    } else {
                        // whenResumed holds the alert until the fragment is resumed, so the bottom
                        // sheet transaction does not run while the fragment is paused or stopped.
                        whenResumed { showMaxAllowedAlert(topupAmount.maxTopupLimit) }
                    }
                }
            }
        }
    }

    /**
     * Banner image and text come from the current amountTopUp value; the image URL is passed
     * whenever present, while the text is passed only when the goal is linked and not completed
     * and the localised text is not blank, e.g. a linked, unfinished goal with text " " turns into
     * "" and then null.
     */
    internal fun applyPresetAmount(topupAmount: TopupPresetAmount) {
        val topupValue = viewModel.amountTopUp.value?.second
        val data = viewModel.amountTopUp.value?.third
        val bannerImageUrl = topupValue?.bannerImageUrl
        val bannerText = topupValue?.bannerInfo
            ?.takeIf { data?.isLinked == true && data.isCompleted.not() }
            ?.localizeString
            .orEmpty()
            .takeIf { it.isNotBlank() }
        activityViewModel.applyPresetAmount(topupAmount, bannerImageUrl, bannerText)
    }

    /**
     * Limits come from the custom item itself; the dialog is tagged "custom_input" in the child
     * fragment manager.
     */
    private fun showCustomAmountDialog(topupAmount: TopupPresetAmount.CustomAmount) {
        CustomAmountDialogFragment.newInstance(
            source = CustomAmountDialogFragment.Source.TOPUP,
            minAmount = topupAmount.minTopupLimit,
            maxAmount = topupAmount.maxTopupLimit,
        ).setAmountCallback { amount -> onCustomAmountEntered(topupAmount, amount) }
            .show(childFragmentManager, "custom_input")
    }

    /**
     * Logs the selection before applying it, then applies a copy of the custom item that carries
     * the entered value and keeps its limits.
     */
    private fun onCustomAmountEntered(amount: TopupPresetAmount.CustomAmount, value: BigDecimal) {
        val isEnabled: Boolean = viewModel.isAutoTopUpEnable
        // Missing banner data counts as no banner here and, two lines down, as not redeemed.
        val hasTopupBanner = viewModel.amountTopUp.value?.first ?: false
        // True at or above the view model's minimum, e.g. a minimum of 20 and a value of 20 gives
        // true.
        val isMinimumTopUpChargeAllowedAmount = value >= viewModel.minimumTopUpChargeAllowedAmount
        val isRedeem = viewModel.amountTopUp.value?.third?.isCompleted ?: false
        val event = TopupEvent.TopupValueSelectionDetailed(value, isEnabled, true, hasTopupBanner, isMinimumTopUpChargeAllowedAmount, isRedeem)
        analyticManager.trackEventModel(event)

        applyPresetAmount(amount.copy(amount = value))
    }

    /**
     * Null data hides the personalised description and leaves no tooltip, since any shown tooltip
     * is dismissed before the checks.
     */
    private fun updateTopupBanner(data: Quadruple<Boolean, TopupValue?, GoalRemainingDurationResponseDto?, Boolean>?) {
        val topupValue = data?.second
        val goal = data?.third
        val isBadgeTooltipEnabled = data?.fourth
        val visible = data != null
        binding.textPersonalisedTopupPresetDescription.isVisible = visible

        // Dismissing on every call keeps at most one tooltip on screen when banner data and list
        // layouts trigger repeated updates.
        tooltip?.dismiss()

        // Text exists only when badge tooltips are enabled, the goal is linked and not completed,
        // and the localised text is not blank; e.g. enabled with a completed goal yields null and
        // no tooltip.
        val badgeTooltipText = topupValue?.tooltip
            ?.takeIf { isBadgeTooltipEnabled == true && goal?.isLinked == true && !goal.isCompleted }
            ?.localizeString
            ?.takeIf { it.isNotBlank() }
        // findViewHolderForAdapterPosition returns null when fewer than five items are bound or
        // layout has not run, and then no tooltip is made on this call.
        if (badgeTooltipText != null) {
            // The tooltip is anchored to the fifth preset amount item
            binding.recyclerView.findViewHolderForAdapterPosition(4)?.itemView?.let {
                tooltip = Tooltip.createTooltip(
                    context = requireContext(),
                    text = badgeTooltipText,
                    align = HorizontalAlignment.CENTER,
                    side = TooltipSide.TOP,
                    isDismissible = false,
                    lifecycleOwner = viewLifecycleOwner,
                    width = Int.MIN_VALUE,
                    textSize = 12,
                ).apply {
                    // Shifts the tooltip 7dp right and 7dp up from its anchor.
                    show(
                        anchor = it,
                        xOffset = 7.dpToPx(),
                        yOffset = -7.dpToPx(),
                    )
                    // Each dismissal of this tooltip is reported to the view model with false.
                    setOnDismissListener {
                        viewModel.dismissBadgeTooltip(false)
                    }
                }
            }
        }
    }

    private fun submitIxrerexVerification(ixrerexVerificationDto: IxrerexVerificationDto) {
        // Hands the verification result to the host to show.
        homeNavigationListener.showIxrerexResult(ixrerexVerificationDto)
    }

    /**
     * Same action as the temporarily frozen snackbar below, only the message differs: both open
     * live chat with the unfreeze request tag.
     */
    internal fun showCardFrozenSnackbar() {
        binding.root.showSnackbarOnView(
            text = getString(R.string.loyalty_card_frozen_message),
            actionResId = R.string.button_contact_us,
            action = {
                navigationListener.startLiveChat(ZendeskChatTag.LOYALTY_CARD_REQUEST_UNFREEZE)
            },
        )
    }

    internal fun showCardIssuedSnackbar(
        mesraPoints: Long,
        maxPointsToShowLinkPhysical: Int,
        isLinkPhysicalCardEnabled: Boolean,
    ) {
        // The link-physical prompt needs a balance at or under the threshold and the feature
        // enabled, e.g. 300 points, threshold 500 and flag on shows it, while 600 points falls
        // through to the activation prompt.
        if (mesraPoints <= maxPointsToShowLinkPhysical && isLinkPhysicalCardEnabled) {
            binding.root.showSnackbarOnView(
                text = getString(R.string.loyalty_card_link_physical_message),
                actionResId = R.string.loyalty_card_link_physical_action,
                action = {
                    homeNavigationListener.showSwitchPhysical()
                },
            )
            // Returns so only one snackbar is shown.
            return
        }
        binding.root.showSnackbarOnView(
            text = getString(R.string.loyalty_card_issued_message),
            actionResId = R.string.loyalty_card_issued_action,
            action = {
                homeNavigationListener.navigateToActivation()
            },
        )
    }

    internal fun showCardTemporarilyFrozenSnackbar() {
        binding.root.showSnackbarOnView(
            text = getString(R.string.loyalty_card_temporarily_frozen_message),
            actionResId = R.string.button_contact_us,
            action = {
                navigationListener.startLiveChat(ZendeskChatTag.LOYALTY_CARD_REQUEST_UNFREEZE)
            },
        )
    }

    /**
     * Builds the alert for an amount above what is allowed; a zero maximum gives the message with
     * the minimum only, any other maximum adds it formatted as a whole number or with two
     * decimals.
     */
    internal fun showMaxAllowedAlert(maxAllowedAmount: BigDecimal) {
        val minTopupLimit = viewModel.minTopupChargeLimit.toInt()
        // Compares by value only, so any zero, including one with a scale such as 0.00, picks the
        // first message.
        val message = if (maxAllowedAmount.signum() == 0) {
            getString(R.string.dialog_message_wallet_exceed_with_binding_card, minTopupLimit)
        } else {
            getString(
                R.string.dialog_message_wallet_exceed_without_binding_card,
                minTopupLimit,
                maxAllowedAmount.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals),
            )
        }

        // Shown in the child fragment manager with a fixed tag, with the message as the title.
        AlertBottomSheetDialogFragment.newAlertInstance(
            title = message,
        ).show(
            childFragmentManager,
            "AlertBottomSheetDialogFragment",
        )
    }

    companion object {

        /**
         * Both amounts default to zero; each assignment goes through the argument delegates
         * declared above.
         */
        fun newInstance(
            source: TopupSource,
            amountTopup: BigDecimal = BigDecimal.ZERO,
            amountFuel: BigDecimal = BigDecimal.ZERO,
        ) = TopupSelectAmountFragment().also {
            it.source = source
            it.amountTopup = amountTopup
            it.amountFuel = amountFuel
        }
    }
}
