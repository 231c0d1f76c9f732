/*
 * Shows the loyalty card settings screen, switching between a "not connected" state and a detailed
 * card view. onViewCreated wires the click handlers and collects several view-model flows for the
 * account, maintenance, card state, redemption toggle, loading and wallet token. Each card
 * emission goes through bindCardDetails, which works out the status, barcode and banner flags once
 * and passes them to smaller bind helpers. These helpers write to the same views, so the order in
 * which they are called decides what ends up visible. The unlink flow is a round trip: the confirm
 * sheet answers on "request_key_unlink_card", and the listener registered in onCreate then
 * refreshes the card status.
 */
package com.alsaria.zap.loyalty.settings

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.services.pay.GoogleWalletService
import com.alsaria.zap.dashboard.DashboardViewModel
import com.alsaria.zap.databinding.FragmentMesraSettingsBinding
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.launchdarkly.MesraCardBannerSetting
import com.alsaria.zap.model.launchdarkly.MesraCardBarcodeDisplaySettings
import com.alsaria.zap.model.launchdarkly.SetelHelpCentreUrl
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.utils.CardUtils
import com.alsaria.zap.utils.capitalizeFirst
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.formatDateOnly
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.sheets.setDialogResultListener
import app.featureflags.FeatureFlag
import app.navigation.NavigationListener
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import my.setel.client.model.loyalty.FailedActivationReasonEnum
import my.setel.client.model.loyalty.FreezeReasonEnum
import my.setel.client.model.loyalty.IssuedByEnum
import my.setel.client.model.loyalty.ReadCardResponse
import my.setel.client.model.loyalty.StatusEnum
import my.setel.tooltip.Tooltip
import tooltip.HorizontalAlignment
import tooltip.TooltipSide
import extensions.addFragment
import extensions.consumeTouchEvents
import extensions.loadQrBitmap
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.barcodefullscreen.MesraBarcodeFullScreenBottomSheetDialogFragment
import com.alsaria.zap.loyalty.linkcard.MesraLinkFragment
import com.alsaria.zap.utils.setOnDebouncedClickListener
import app.ui.showSnackbar
import app.ui.showSnackbarOnView

@AndroidEntryPoint
class MesraSettingsFragment : HiltSettingsFragment(R.layout.fragment_mesra_settings) {

    companion object {
        fun newInstance() = MesraSettingsFragment()
    }

    /**
     * Scoped to this fragment, so it holds this screen's card, account and toggle state;
     * dashboardViewModel is shared with the host activity and only supplies the loading flow.
     */
    public override val viewModel: LoyaltySettingsViewModel by viewModels()
    private val dashboardViewModel: DashboardViewModel by activityViewModels()

    private val binding by viewBinding(FragmentMesraSettingsBinding::bind)

    /**
     * Created once per fragment instance and attached to the details list again in every
     * onViewCreated, so it outlives any single view; submitDetails replaces its whole list on each
     * card emission.
     */
    private val detailsAdapter = MesraDetailsAdapter()

    @Inject
    lateinit var googleWalletService: GoogleWalletService

    /** The host navigation, for the click listeners of this screen that live outside it. */
    val navigationHost: NavigationListener
        get() = navigationListener

    /**
     * Returns 0 for statuses with no freeze message; bindFrozenBanner treats 0 as "do not fill the
     * banner", so any new status that needs a message must be added here.
     */
    private fun StatusEnum?.statusMessageRes(): Int = when (this) {
        StatusEnum.FROZEN -> R.string.loyalty_card_frozen_message
        StatusEnum.TEMPORARILYFROZEN -> R.string.loyalty_card_temp_freeze_message
        else -> 0
    }

    /**
     * Returns 0 when no reason matches; bindCardDetails turns 0 into a null reason, so no
     * freeze-reason row or detail is shown.
     */
    private fun FreezeReasonEnum?.freezeReasonRes(): Int = when (this) {
        FreezeReasonEnum.UNDERREVIEW -> R.string.loyalty_freeze_reason_under_review
        FreezeReasonEnum.SUSPECTEDFRAUD -> R.string.loyalty_freeze_reason_fraud
        FreezeReasonEnum.CUSTOMERCONTACTVENDOR -> R.string.loyalty_freeze_reason_contact_vendor
        FreezeReasonEnum.CARDCLOSED -> R.string.loyalty_freeze_reason_closed
        else -> 0
    }

    /**
     * Unlike the other two mappings this never returns 0, because setStatusText always passes the
     * result to getString. Any status not listed, including null, falls back to the issued label.
     */
    private fun StatusEnum?.statusLabelRes(): Int = when (this) {
        StatusEnum.FROZEN -> R.string.loyalty_frozen
        StatusEnum.TEMPORARILYFROZEN -> R.string.loyalty_temporarily_frozen
        StatusEnum.ISSUED -> R.string.loyalty_pending_activation
        StatusEnum.ACTIVE -> R.string.loyalty_active
        else -> R.string.loyalty_issued
    }

    /**
     * Falls back to live chat when the flag value is missing, blank or fails the web URL pattern.
     * Otherwise it appends the tracking and use-case query to the URL and opens it as a mini app
     * with the help-centre title.
     */
    private fun openHelpCentre() {
        val url = featureManager.getValue(
            FeatureFlag.UseCasesHelpCentreUrl,
            clazz = SetelHelpCentreUrl::class.java,
        )?.url.orEmpty()

        if (url.isBlank() || !Patterns.WEB_URL.matcher(url).matches()) {
            navigationListener.startLiveChat(ZendeskChatTag.LOYALTY_CARD_LINKED)
            return
        }

        val helpCenterUrl = url + "?utm_medium=mini&usecase=${Constants.HelpCentreUseCase.MESRA_CARD_HOMEPAGE.value}"
        MiniAppArgument(
            url = helpCenterUrl,
            title = getString(R.string.login_help_center_title),
        ).openMiniApp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticManager.trackEvent(EventName.MESRA_HOME_VIEW)
        // Paired with clearScreenSecure in onDestroy, so the secure setting lasts for the whole
        // fragment lifetime and not just while its view exists.
        setScreenSecure()
        // Registered in onCreate so the result from the unlink sheet is caught even if it arrives
        // after the view is recreated; the key must match the one in showUnlinkCardSheet.
        setDialogResultListener(
            "request_key_unlink_card",
        ) {
            viewModel.refreshCardStatus()
        }
    }

    override fun onDestroy() {
        clearScreenSecure()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example after coming back from the link-card screen or a chat,
        // so the card data is reloaded each time the screen becomes visible again.
        viewModel.refresh()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            buttonAddLoyalty.setOnDebouncedClickListener {
                requireActivity().addFragment(MesraLinkFragment.newInstance(), addToBackStack = true)
            }

            layoutConnectMesra.setOnDebouncedClickListener {
                homeNavigationListener.showSwitchPhysical()
            }

            buttonAddVirtualMesraCard.setOnDebouncedClickListener {
                homeNavigationListener.openAddVirtualMesra(EventValue.SOURCE_ADD_VIRTUAL_MESRA_SETTINGS)
            }

            buttonMaintenanceChat.setOnDebouncedClickListener {
                navigationListener.startLiveChat(ZendeskChatTag.LOYALTY_CARD_LINKED)
            }

            with(searchSection) {
                infoLinkCard.setOnDebouncedClickListener {
                    homeNavigationListener.showSwitchPhysical()
                }
                buttonMesraUnlink.setOnDebouncedClickListener {
                    showUnlinkCardSheet()
                }
                buttonMesraChat.setOnDebouncedClickListener {
                    navigationListener.startLiveChat(ZendeskChatTag.LOYALTY_CARD_LINKED)
                }
                cardToggleRedemption.setOnDebouncedClickListener {
                    // The toggle's checked state means "card disabled"; buttonStates sets it to
                    // the inverse of isEnabled, so both directions use the same convention.
                    viewModel.setCardDisabled(toggle.isChecked)
                }
                itemList.adapter = detailsAdapter
            }

            // All collectors use flowWithLifecycle with its default STARTED state, so they pause
            // while the fragment is stopped and restart when it starts again. They are cancelled
            // with the view lifecycle scope.
            viewModel.accountState.filterNotNull().flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { account ->
                    val oldAccount = viewModel.account
                    viewModel.account = account

                    // Only a change from not connected to connected shows the success snackbar. On
                    // the first emission oldAccount is null, so opening the screen with a card
                    // already linked shows nothing.
                    if (oldAccount != null && !oldAccount.hasMesraId && account.hasMesraId) {
                        // show success connected card when account has changed from not connected to connected
                        requireActivity().showSnackbar(getString(R.string.loyalty_connect_success))

                        // call refresh mesra when account has changed from not connected to connected
                        viewModel.refresh()
                    }

                    // Account changes only ever force the not-connected state here; the connected
                    // layout is drawn solely by the uiState collector when a card arrives.
                    if (!account.hasMesraId) {
                        // show state not connected
                        showConnectMesraState()
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Loyalty maintenance hides the linked details and shows the banner. Card-trend
            // maintenance keeps the details but hides the chat button. Either kind disables the
            // actions and adds the touch-blocking overlay.
            viewModel.maintenanceState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { maintenanceState ->
                    setMaintenanceBannerVisible(maintenanceState.isLoyalty)
                    updateLinkedCardDetails(
                        visible = !maintenanceState.isLoyalty,
                        isCardTrendMaintenance = maintenanceState.isCardTrend,
                    )
                    setMaintenanceDisabled(maintenanceState.isLoyalty || maintenanceState.isCardTrend)

                    // For an account without a linked id, the add button is shown only when
                    // neither maintenance is active, and the maintenance chat button only when one
                    // is.
                    viewModel.account?.run {
                        if (!hasMesraId) {
                            binding.buttonAddLoyalty.isVisible =
                                !maintenanceState.isLoyalty && !maintenanceState.isCardTrend
                            binding.buttonMaintenanceChat.isVisible =
                                maintenanceState.isLoyalty || maintenanceState.isCardTrend
                            binding.searchSection.buttonMesraChat.isVisible =
                                !maintenanceState.isCardTrend
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { uiState ->
                    val card = uiState.mesraCard
                    // A null card always resets to the connect state. This runs alongside the
                    // account collector, so both can call showConnectMesraState for the same
                    // unlinked account.
                    if (card == null) {
                        showConnectMesraState()
                    } else {
                        bindCardDetails(
                            card,
                            uiState.mesraCardBarcodeDisplaySettings,
                            uiState.mesraCardBannerSetting,
                            uiState.expiringPointsList,
                        )
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // The redemption toggle appears only when the view model allows it and the redemption
            // feature flag is on. The checked state is written on every emission, even while the
            // toggle is hidden.
            viewModel.buttonStates.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { (showButton, isEnabled) ->
                    searchSection.cardToggleRedemption.isVisible =
                        showButton && featureManager.getBoolean(FeatureFlag.APP_MORE_MESRA_CARD_REDEMPTION_TOGGLE)
                    searchSection.toggle.isChecked = isEnabled.not()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.toggleFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { isEnabled ->
                    val message = if (isEnabled) {
                        getString(R.string.loyalty_mesra_redemption_on_success_alert)
                    } else {
                        getString(R.string.loyalty_mesra_redemption_off_success_alert)
                    }
                    root.showSnackbarOnView(
                        message,
                        type = SnackbarType.SUCCESS,
                    )
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // While the shared loading flag is true, the frame layout is shown and tapping it
            // opens the help centre. When the flag turns false the frame is hidden, but its click
            // listener stays attached.
            dashboardViewModel.loadingFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { isLoading ->
                    searchSection.frameLayout.isVisible = isLoading
                    if (isLoading) {
                        searchSection.frameLayout.setOnDebouncedClickListener { openHelpCentre() }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Each emitted token is handed straight to the wallet service together with the
            // current activity. There is no de-duplication here, so every emission starts a new
            // add-to-wallet request.
            viewModel.messageFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { jwt ->
                    googleWalletService.addToWallet(jwt, requireActivity())
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        super.setProgressVisible(isVisible)
        // During a refresh the connect-state views are hidden on top of the base progress
        // handling, so stale connect prompts do not show behind the loader.
        if (viewModel.refreshing) {
            hideLoyaltyViews()
        }
    }

    private fun hideLoyaltyViews() = with(binding) {
        buttonAddLoyalty.isVisible = false
        layoutConnectMesra.isVisible = false
        buttonAddVirtualMesraCard.isVisible = false
        bottomDivider.isVisible = false
    }

    /**
     * The issued notice asks for activation and links to the home screen, with different text for
     * physical and virtual cards. It is then hidden again when activation is already pending with
     * the vendor. For example, issued with failedActivationReason VENDORSTATUSISSUED leaves it
     * hidden.
     */
    private fun updateActivationInfo(
        isIssued: Boolean,
        isPhysical: Boolean,
        isActive: Boolean,
        isActivationPending: Boolean,
    ) = with(binding.searchSection) {
        if (isIssued) {
            val message = if (isPhysical) {
                R.string.loyalty_physical_card_pending_activation_message
            } else {
                R.string.loyalty_card_pending_activation_message
            }
            infoActivateCard.apply {
                setDescription(message)
                setActionText(R.string.loyalty_virtual_card_pending_activation_button_text)
                setOnActionListener {
                    navigationListener.navigator.showHomeScreen()
                }
            }.isVisible = true
        } else {
            infoActivateCard.isVisible = false
        }

        if (isActive.not() && isActivationPending) {
            infoActivateCard.isVisible = false
        }
    }

    /**
     * The QR is built from the number with the app suffix added, but the full-screen click
     * listener gets the raw number. If the bitmap fails, the image is hidden, a fallback error is
     * shown, and the error is logged and reported.
     */
    private fun showBarcodeImage(barcodeText: String) = with(binding.searchSection) {
        val logoImageView = imageBarcode

        logoImageView.loadQrBitmap(
            CardUtils.addAppSuffixToMesraNumber(barcodeText),
            { barcodeImage ->
                logoImageView.setImageBitmap(barcodeImage)
                // The tooltip is only requested after the bitmap is actually set, so it never
                // points at an empty image view.
                showBarcodeTooltip()
                logoImageView.setOnClickListener(
                    ShowDialogClickListener(mesra = barcodeText),
                )
            },
            { error ->
                logoImageView.isVisible = false
                showErrorMessage(getString(R.string.fallback_error_message))
                Logger.e(error, error.message.orEmpty())
                CrashReporter.logException(error)
            },
        )
    }

    /**
     * Builds the detail rows from scratch on each call. The issuer and card type rows are always
     * present; the frozen-date and freeze-reason rows appear only when non-null.
     */
    private fun submitDetails(
        issuedBy: String?,
        cardType: String,
        frozenOn: String?,
        freezeReason: String?,
        expiringPointsList: List<LoyaltyExpiringPoints>?,
    ) {
        // gap doubles as the top margin of the issuer row and as the label argument for later
        // expiring-points rows.
        val gap = 0.dpToPx()
        val labelTopMargin = 12.dpToPx()
        val pointTopMargin = 4.dpToPx()
        val details = mutableListOf<MesraDetailItem>()

        details.add(MesraDetailItem(R.string.label_loyalty_issuer_details, issuedBy.orEmpty(), gap))
        details.add(MesraDetailItem(R.string.label_loyalty_card_type, cardType))
        frozenOn?.let { details.add(MesraDetailItem(R.string.loyalty_frozen_on, it)) }
        freezeReason?.let { details.add(MesraDetailItem(R.string.label_loyalty_freeze_reason, it)) }
        // With two expiring entries, the first row gets the expiring-points label and a 12 dp top
        // margin, and the second gets gap as its label and a 4 dp margin. This groups every entry
        // under one heading.
        expiringPointsList?.forEachIndexed { index, expiringPoint ->
            val isFirst = index == 0
            val label = if (isFirst) R.string.loyalty_expiringpoint_label else gap
            val value = "${expiringPoint.monthYear} - ${getString(R.string.loyalty_expiringpoint_value, expiringPoint.points.toString())}"
            val margin = if (isFirst) labelTopMargin else pointTopMargin
            details.add(MesraDetailItem(label, value, margin))
        }

        detailsAdapter.submitList(details)
    }

    private fun bindCardStatus(
        cardData: StatusEnum?,
        loyaltyCardStatus: Int,
        cardNumber: String,
    ) = with(binding.searchSection) {
        setStatusText(textCardStatus, cardData, loyaltyCardStatus)
        titleText.text = cardNumber
    }

    /**
     * Reads layoutViewDetails visibility, so it must run after bindMesraDetails has set it. With
     * the details row shown the bottom padding is 0 dp, otherwise 24 dp.
     */
    private fun adjustCardContentPadding() = with(binding.searchSection) {
        val hasSecondary = layoutViewDetails.isVisible
        val verticalPadding = if (hasSecondary) 0.dpToPx() else 24.dpToPx()
        layoutCardContent.setPadding(
            layoutCardContent.paddingLeft,
            layoutCardContent.paddingTop,
            layoutCardContent.paddingRight,
            verticalPadding,
        )
    }

    private fun bindStationBanner(
        showBarcode: Boolean,
        showStationBanner: Boolean,
    ) = with(binding.searchSection) {
        // The station banner needs both the barcode display and its own flag. bindCardDetails
        // additionally skips this call and hides the banner for frozen cards.
        bannerStation.isVisible = showBarcode && showStationBanner
        if (bannerStation.isVisible) {
            bannerStation.showMessageResource(
                notificationType = NotificationStyle.Info,
                message = R.string.station_banner,
            ) {
                // Navigation runs in the fragment lifecycle scope, so it is cancelled if the
                // fragment is destroyed before it finishes.
                lifecycleScope.launch {
                    navigateToStationList(this@MesraSettingsFragment)
                }
            }
        }
    }

    private fun bindFrozenBanner(
        isFrozen: Boolean,
        isTemporarilyFrozen: Boolean,
        showBarcode: Boolean,
        freezeMessage: Int,
    ) = with(binding.searchSection) {
        // Visibility follows the frozen flags, while the content and the unfreeze-chat action are
        // filled only when a message resource exists. Both frozen statuses map to a message, so a
        // visible banner always gets its content.
        secondNotification.isVisible = isFrozen || isTemporarilyFrozen
        if (freezeMessage != 0) {
            secondNotification.showMessageResource(
                notificationType = NotificationStyle.Warning,
                message = freezeMessage,
            ) {
                navigationListener.startLiveChat(ZendeskChatTag.LOYALTY_CARD_REQUEST_UNFREEZE)
            }
        }
    }

    /**
     * Visible only for cards that can switch to physical and when the switch-to-physical flag is
     * on. The check runs in the view lifecycle scope, so it stops with the view.
     */
    private fun updateInfoLinkVisibility(isSwitchableToPhysical: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.searchSection.infoLinkCard.isVisible =
                isSwitchableToPhysical && featureManager.getBoolean(FeatureFlag.APP_LOYALTY_MEMBER_SWITCH_TO_PHYSICAL)
        }
    }

    private fun bindBannerPrompt(
        mesraCardBannerSetting: MesraCardBannerSetting?,
        isSwitchableToPhysical: Boolean,
    ) = with(binding.searchSection) {
        // description is dereferenced with !! only after isValid() passes. The banner is hidden
        // when the text is blank, or when the setting requires a switchable card and this card is
        // not one. For example, requireCheckLinkCard true with a physical card hides it.
        if (mesraCardBannerSetting != null && mesraCardBannerSetting.isValid()) {
            val message = mesraCardBannerSetting.description!!.localizeString.orEmpty()
            bannerMesraCardPrompt.isVisible = message.isNotBlank() &&
                !(mesraCardBannerSetting.getRequireCheckLinkCard() && !isSwitchableToPhysical)
            if (bannerMesraCardPrompt.isVisible) {
                bannerMesraCardPrompt.showMessage(
                    notificationType = NotificationStyle.Warning,
                    message = message,
                ) {
                    navigationListener.startLiveChat(ZendeskChatTag.LOYALTY_CARD_LINKED)
                }
            }
        } else {
            bannerMesraCardPrompt.isVisible = false
        }
    }

    private fun bindMesraDetails(
        status: StatusEnum?,
        showBarcode: Boolean,
        loyaltyCardStatus: Int,
        mesraDetails: MesraDetails,
    ) = with(binding.searchSection) {
        // The details entry row is offered only when the barcode is displayed and the card is not
        // fully FROZEN. A temporarily frozen card with barcode display still gets it.
        setStatusText(textMesraStatus, status, loyaltyCardStatus)
        dividerViewDetails.isVisible =
            showBarcode && status != StatusEnum.FROZEN
        layoutViewDetails.isVisible = dividerViewDetails.isVisible
        layoutViewDetails.setOnClickListener(
            MesraDetailsClickListener(mesraDetails = mesraDetails),
        )
    }

    private fun bindCardDetails(
        card: ReadCardResponse,
        barcodeDisplaySettings: MesraCardBarcodeDisplaySettings?,
        bannerSetting: MesraCardBannerSetting?,
        expiringPointsList: List<LoyaltyExpiringPoints>?,
    ) {
        // Passing null to the toolbar setup here, against the title set in showConnectMesraState,
        // tells the two states apart in the toolbar.
        setupToolbar(null)
        with(binding) {
            buttonAddLoyalty.isVisible = false
            layoutConnectMesra.isVisible = false
            bottomDivider.isVisible = true
            searchSection.root.isVisible = true
        }

        // A reason mapped to 0 becomes null instead of a string, which later drops the
        // freeze-reason row and detail field.
        val freezeReason = card.freezeReason.freezeReasonRes().takeIf { it != 0 }?.let(::getString)
        val statusMessageRes = card.status.statusMessageRes()
        val statusLabelRes = card.status.statusLabelRes()
        val cardNumber = CardUtils.formatMesraNumber(card.cardNumber.orEmpty())

        val isIssued = card.status == StatusEnum.ISSUED
        val isActive = card.status == StatusEnum.ACTIVE
        val isFrozen = card.status == StatusEnum.FROZEN
        val isTemporarilyFrozen = card.status == StatusEnum.TEMPORARILYFROZEN
        // The one issuer constant compared here is fully upper-cased, while all other issuer
        // values only get their first letter capitalised.
        val issuedBy = card.issuedBy?.let {
            if (it == IssuedByEnum.PETRONAS) it.value.uppercase() else it.value.capitalizeFirst()
        }
        // Prefers the permanent freeze date and uses the temporary one only when the first is
        // null.
        val freezeOnDate = card.isFrozenAt?.formatDateOnly()
            ?: card.isTemporarilyFrozenAt?.formatDateOnly()

        val isActivationPending =
            card.failedActivationReason == FailedActivationReasonEnum.VENDORSTATUSISSUED
        val isPhysicalCard = card.isPhysicalCard
        // A null isPhysicalCard counts as "not physical", so an active or issued card with unknown
        // type is still offered the switch, and it is shown as a virtual card.
        val isSwitchableToPhysical = isPhysicalCard != true && (isActive || isIssued)
        val isPhysical = isPhysicalCard ?: false
        val showBarcode = barcodeDisplaySettings?.showBarCode ?: false
        val showStationBanner = barcodeDisplaySettings?.showStationBanner ?: false
        val cardTypeRes = if (isPhysical) R.string.physical_card else R.string.virtual_card

        // These calls run before the card layouts are toggled. Each helper writes its own views,
        // so the relative order only matters where two of them touch the same view.
        updateActivationInfo(isIssued, isPhysical, isActive, isActivationPending)
        bindFrozenBanner(isFrozen, isTemporarilyFrozen, showBarcode, statusMessageRes)

        binding.searchSection.apply {
            // The barcode replaces the card details only when display is on and the card is not
            // FROZEN. For example, ACTIVE with showBarcode true shows the QR, and FROZEN with
            // showBarcode true shows the status and detail rows.
            val isCardHidden = showBarcode && !isFrozen
            layoutCardDisplayDetails.isVisible = !isCardHidden
            layoutCardDisplayBarcode.isVisible = isCardHidden

            if (isCardHidden) {
                showBarcodeImage(card.cardNumber.orEmpty())
            } else {
                bindCardStatus(card.status, statusLabelRes, cardNumber)
                submitDetails(
                    issuedBy = issuedBy,
                    cardType = getString(cardTypeRes),
                    frozenOn = freezeOnDate,
                    freezeReason = freezeReason,
                    expiringPointsList = expiringPointsList,
                )
            }
        }

        if (!isFrozen) {
            bindStationBanner(showBarcode, showStationBanner)
        } else {
            binding.searchSection.bannerStation.isVisible = false
        }

        // Status, label and details are bound even when the barcode layout is showing;
        // MesraDetails carries the formatted number, not the raw one used for the QR.
        bindMesraDetails(
            status = card.status,
            showBarcode = showBarcode,
            loyaltyCardStatus = statusLabelRes,
            mesraDetails = MesraDetails(
                mesraNumber = cardNumber,
                issuedBy = issuedBy,
                type = getString(cardTypeRes),
                frozenOn = freezeOnDate,
                freezeReason = freezeReason,
            ),
        )

        updateInfoLinkVisibility(isSwitchableToPhysical)
        bindBannerPrompt(bannerSetting, isSwitchableToPhysical)
        // Must stay last in this sequence because it depends on the details row visibility set by
        // bindMesraDetails above.
        adjustCardContentPadding()
    }

    private fun updateLinkedCardDetails(
        visible: Boolean,
        isCardTrendMaintenance: Boolean,
    ) = with(binding.searchSection) {
        // Only the linked-details block and chat button are touched here; the rest of the card
        // section keeps its state through maintenance changes.
        layoutMesraLinkedDetails.isVisible = visible
        buttonMesraChat.isVisible = isCardTrendMaintenance.not()
    }

    private fun setMaintenanceBannerVisible(isVisible: Boolean) = with(binding) {
        headerSection.root.isVisible = isVisible
        if (isVisible) {
            headerSection.labelText.text = getString(R.string.loyalty_maintenance_banner)
        }
    }

    private fun setMaintenanceDisabled(isDisabled: Boolean) = with(binding) {
        with(buttonAddVirtualMesraCard) {
            isEnabled = !isDisabled
        }

        with(searchSection) {
            infoActivateCard.isEnabled = !isDisabled
            buttonMesraUnlink.isEnabled = !isDisabled
            infoLinkCard.isEnabled = !isDisabled
        }
        // When disabled, the overlay is shown and set to consume touches, so taps do not reach the
        // card views beneath it. When re-enabled, only its visibility is cleared.
        overlayDisabled.isVisible = isDisabled

        if (isDisabled) {
            binding.overlayDisabled.consumeTouchEvents()
        }

        // The add button is only changed while the connect layout is visible, so maintenance
        // changes never make it appear over a linked card view.
        if (layoutConnectMesra.isVisible) {
            buttonAddLoyalty.isVisible = !isDisabled
        }
        buttonMaintenanceChat.isVisible = isDisabled
    }

    private fun setStatusText(
        textView: TextView,
        cardData: StatusEnum?,
        loyaltyCardStatus: Int,
    ) {
        textView.text = getString(loyaltyCardStatus)
        // Both frozen statuses use the secondary colour and ACTIVE uses primary green. Every other
        // status, including null, gets the dark green icon colour.
        val statusColor = when (cardData) {
            StatusEnum.FROZEN, StatusEnum.TEMPORARILYFROZEN ->
                ContextCompat.getColorStateList(requireContext(), R.color.secondary)
            StatusEnum.ACTIVE ->
                ContextCompat.getColorStateList(requireContext(), R.color.primary_green)
            else ->
                ContextCompat.getColorStateList(requireContext(), R.color.primary_green_icon_dark)
        }
        textView.backgroundTintList = statusColor
    }

    private fun showBarcodeTooltip() {
        // The preference defaults to true, so the tooltip shows on first display. It is stored as
        // false only after it has actually been shown.
        if (preferenceManager.getBoolean("KEY_SHOW_MESRA_BARCODE_TOOLTIP", true).not()) return
        lifecycleScope.launch {
            // The one-second delay lets the barcode settle. The RESUMED check skips the tooltip if
            // the user has left, and the preference stays true so it can show next time.
            delay(1.seconds)
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                val tooltip = Tooltip.createTooltip(
                    context = requireContext(),
                    text = getString(R.string.mesra_barcode_display_tooltip),
                    align = HorizontalAlignment.CENTER,
                    side = TooltipSide.TOP,
                    isDismissible = false,
                    lifecycleOwner = viewLifecycleOwner,
                    width = Int.MIN_VALUE,
                    padding = 12,
                )
                tooltip.show(binding.searchSection.imageBarcode, xOffset = 7.dpToPx(), yOffset = (-4).dpToPx())
                preferenceManager.putBoolean("KEY_SHOW_MESRA_BARCODE_TOOLTIP", false)
            }
        }
    }

    private fun showUnlinkCardSheet() {
        // The confirm action is wired as the negative button with the same request key that
        // onCreate listens on, which triggers refreshCardStatus when the user confirms.
        AlertBottomSheetDialogFragment.newVerticalInstance(
            title = getString(R.string.unlink_confirm_title),
            message = getString(R.string.unlink_info_message),
        )
            .withNegativeButton(
                getString(R.string.unlink_card),
                "request_key_unlink_card",
            )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * The connect layout and divider follow the switch-to-physical flag together. The virtual-card
     * button follows its own flag, checked in the view lifecycle scope.
     */
    private fun showConnectMesraState() = with(binding) {
        setupToolbar(getString(R.string.title_loyalty_settings))
        searchSection.root.isVisible = false

        val switchToPhysicalEnabled = featureManager.getBoolean(FeatureFlag.APP_LOYALTY_MEMBER_SWITCH_TO_PHYSICAL)
        layoutConnectMesra.isVisible = switchToPhysicalEnabled
        viewLifecycleOwner.lifecycleScope.launch {
            buttonAddVirtualMesraCard.isVisible =
                featureManager.getBoolean(FeatureFlag.APP_LOYALTY_MEMBER_SHOW_GET_VIRTUAL_CARD)
        }
        bottomDivider.isVisible = switchToPhysicalEnabled
    }

    /**
     * Debounced by 800 ms by default so a double tap does not open two sheets. The analytics event
     * depends on whether the view model reports this number as linked to the current user.
     */
    private inner class ShowDialogClickListener(
        delay: Long = 800L,
        private val mesra: String,
    ) : DebouncedClickListener(delay) {
        override fun onDebouncedClick(v: View) {
            MesraBarcodeFullScreenBottomSheetDialogFragment.newInstance(mesra).show(childFragmentManager, "Card Dialog")
            analyticManager.trackEvent(
                if (viewModel.isThisMesraLinked()) {
                    EventName.MESRA_FULL_SCREEN_OWNER
                } else {
                    EventName.MESRA_FULL_SCREEN_NOT_OWNER
                },
            )
        }
    }

    /**
     * Opens the details sheet with the snapshot captured at bind time, so it shows the values from
     * the last card emission rather than reading the view model again.
     */
    private inner class MesraDetailsClickListener(
        delay: Long = 800L,
        private val mesraDetails: MesraDetails,
    ) : DebouncedClickListener(delay) {
        override fun onDebouncedClick(v: View) {
            MesraDetailsBottomSheetDialogFragment.newInstance(mesraDetails).show(childFragmentManager, null)
        }
    }
}
