/*
 * Hosts the auto top-up settings screen as a ComposeView and turns its clicks, the view model's
 * event flows and the results of child sheets into view-model calls, bottom sheets or navigation.
 * State comes from the view model's flows and is read again on each click. A change to the rule
 * goes onToggleAutoTopup, then proceedWithToggle, then either the PIN input activity or
 * updateAutoTopup directly. The PIN activity's result comes back through activityLauncher into
 * updateAutoTopup. Child sheets report back through request keys that are registered in
 * onViewCreated and must match the keys each show method gives its buttons.
 */
package com.alsaria.zap.payments.autotopup

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.topup.state.AutoTopupAction
import app.topup.state.ErrorMessageProvider
import autotopup.AutoTopupEligibilityDescriptions
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.ButtonType
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.designsystem.component.StatusType
import com.dorvobex.core.designsystem.component.showMessage
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.CardEvent
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceSettings
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.expirywallet.card.CardExpiredActions
import com.alsaria.zap.expirywallet.card.CardExpiredBottomSheetDialogFragment
import com.alsaria.zap.model.DynamicFeature
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.AutoTopupEligibilityError
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.autotopup.requirement.AutoTopupRequirementBottomSheetFragment
import com.alsaria.zap.payments.autotopup.screen.AutoTopupV2ClickAction
import com.alsaria.zap.payments.autotopup.screen.AutoTopupV2Screen
import com.alsaria.zap.payments.topup.v2.RevalidateCardBottomSheetFragment
import com.alsaria.zap.payments.topup.v2.RevalidateCreditCardFragment
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.ui.activity.SplitInstallBaseActivity
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.toStatusFragment
import com.alsaria.zap.utils.ui.SnackbarType
import app.ui.showSnackbar
import extensions.launchOnLifecycle
import extensions.putParcelableExtra
import extensions.replaceFragment
import app.featureflags.FeatureFlag
import app.ui.sheets.setDialogResultListener as setChildFragmentResultListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.payments.AutoTopUpInput
import my.setel.client.model.verifications.IxrerexVerificationDto
import java.math.BigDecimal

class AutoTopupV2Fragment : AutoTopupV2HiltBase() {

    /**
     * Obtained with viewModels(), so the instance is scoped to this fragment and is shared by the
     * Compose content, the result listeners and observeViewModel.
     */
    override val viewModel: AutoTopupViewModel by viewModels()

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. It receives the result of the PIN input activity launched by
     * openPinInput.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult(),
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // API 33 and above use the typed getParcelableExtra; older versions read an untyped
            // Parcelable and cast it with as?, so a value of another type becomes null.
            val autoTopUpInput = activityResult.data?.let { intent ->
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("extra_auto_topup_input", AutoTopUpInput::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("extra_auto_topup_input") as? AutoTopUpInput
                }
            }
            // getBooleanExtra falls back to false, so this is null only when the result carries no
            // data intent at all.
            val isActivated =
                activityResult.data?.getBooleanExtra("extra_auto_topup_is_activated", false)

            // Nothing is saved unless the activity returned RESULT_OK and the input could be read;
            // a cancelled PIN entry leaves the rule unchanged.
            if (autoTopUpInput != null && isActivated != null) {
                updateAutoTopup(autoTopUpInput, isActivated)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The verification listener is attached on every attach, so a sheet recreated after a
        // configuration change gets it again. It is added once, before super.onCreate restores
        // that sheet.
        childFragmentManager.addFragmentOnAttachListener { _, childFragment ->
            if (childFragment is EmailVerificationBottomSheetDialogFragment) {
                childFragment.setVerificationListener(object :
                    EmailVerificationBottomSheetDialogFragment.VerificationListener {
                    override fun onVerified() {
                        requireActivity().showSnackbar(
                            getString(EmailVerificationItem.Receipt.successMessageRes),
                            SnackbarType.SUCCESS,
                        )
                    }
                })
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the ComposeView detaches, which matches the fragment's view lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collect relevant data for the UI
                val autoTopupState by viewModel.uiState.collectAsStateWithLifecycle()
                // The form value is read as a tuple: first is the checked state of the rule and
                // fourth is the selected PaymentMethod, possibly null.
                val autoTopupValues by viewModel.topupForm.collectAsStateWithLifecycle()
                val isSaveButtonVisible by viewModel.submitEnabled.collectAsStateWithLifecycle()
                val autoTopUpSettings by viewModel.autoTopupSettings.collectAsStateWithLifecycle()
                val uiState by viewModel.autoTopupStatus.collectAsStateWithLifecycle()
                val cards by viewModel.topupCards.collectAsStateWithLifecycle()
                // The card entry that belongs to the currently selected payment method
                val isCardBlocked = cards.firstOrNull {
                    // For example, if the selected method has id 7 and the entry for card 7
                    // reports isUnderMaintenance true, the card counts as blocked; no selection or
                    // no matching entry gives false.
                    it.card.id == autoTopupValues.fourth?.id
                }?.isUnderMaintenance ?: false
                // When the settings are not loaded yet (null) or carry no link, both the help link
                // and the how-it-works link fall back to the same fixed help article.
                val helpUrl = autoTopUpSettings?.helpUrl
                    ?: "https://help.example/article/19239397194893/how-do-i-enable-auto-top-up"
                val howItWorksUrl = autoTopUpSettings?.howItWorksUrl
                    ?: "https://help.example/article/19239397194893/how-do-i-enable-auto-top-up"
                val snackbarHostState = remember { SnackbarHostState() }

                // Only states that implement ErrorMessageProvider and carry a non-null error
                // message are shown; the message is a string resource resolved here.
                LaunchedEffect(viewModel.statusEvents) {
                    viewModel.statusEvents.collect { state ->
                        if (state is ErrorMessageProvider) {
                            state.errorMessage?.let { errorMessage ->
                                snackbarHostState.showMessage(
                                    context.getString(errorMessage),
                                    type = StatusType.Error,
                                )
                            }
                        }
                    }
                }
                LaunchedEffect(viewModel.messages) {
                    // collectLatest cancels handling of the previous message when a new one
                    // arrives. Dismissing the visible snackbar first lets the newest message
                    // replace it instead of waiting in the queue.
                    viewModel.messages.collectLatest { (message, isError) ->
                        snackbarHostState.currentSnackbarData?.dismiss()
                        snackbarHostState.showMessage(
                            message,
                            type = if (isError) StatusType.Error else StatusType.Success,
                        )
                    }
                }
                // The ClickAction lambdas are positional: back, help link, how-it-works link,
                // payment method picker, rule toggle, minimum balance, top-up amount, and the
                // guarded final action.
                AutoTopupV2Screen(
                    autoTopupState,
                    autoTopupValues,
                    viewModel.topupAmounts,
                    AutoTopupV2ClickAction(
                        { handleBackPressed() },
                        { CustomTabsHelper.openUrl(requireActivity(), helpUrl) },
                        {
                            analyticManager.trackEventModel(TopupEvent.AutoTopupHowItWorksView(howItWorksUrl))
                            CustomTabsHelper.openUrl(requireActivity(), howItWorksUrl)
                        },
                        {
                            // The current selection is passed in, and the picked card comes back
                            // through the "request_key_card_selected" listener.
                            AutoTopupPaymentMethodBottomSheetFragment.newInstance(autoTopupValues.fourth)
                                .show(
                                    childFragmentManager,
                                    AutoTopupPaymentMethodBottomSheetFragment::class.java.canonicalName,
                                )
                        },
                        { isChecked: Boolean ->
                            viewModel.updateTopupForm(
                                isChecked,
                                updateType = when (viewModel.updateType.value) {
                                    // While updateType holds no value, a toggle is sent as TOGGLE;
                                    // once any type has been set, later toggles are sent as
                                    // UPDATE. updateAutoTopup later branches on this value.
                                    null -> UpdateType.TOGGLE
                                    else -> UpdateType.UPDATE
                                },
                            )
                        },
                        { minimumBalance: BigDecimal -> viewModel.updateTopupForm(true, minimumBalance) },
                        { topupAmount: BigDecimal -> viewModel.updateTopupForm(true, updatedTopupAmount = topupAmount) },
                        {
                            // The checks run in order and stop at the first match: a blocked card
                            // shows an error message, an expired card opens the expired-card
                            // sheet, and a card that needs validation opens the revalidation
                            // sheet. Only then, and only when isAccountRestricted() returns true,
                            // does the rule change go ahead.
                            if (isCardBlocked) {
                                viewModel.emitMessage(getString(R.string.auto_topup_card_not_supported), true)
                            } else if (autoTopupValues.fourth?.isExpired() == true) {
                                showCardExpiredDialog(autoTopupValues.fourth)
                            } else if (autoTopupValues.fourth?.isValidationRequired == true) {
                                showRevalidateCard(autoTopupValues.fourth)
                            } else if (viewModel.isAccountRestricted()) {
                                // The same path is taken from the "skip_action" result after the
                                // revalidation sheet is dismissed.
                                onToggleAutoTopup()
                            }
                        },
                    ),
                    uiState,
                    isSaveButtonVisible,
                    isCardBlocked,
                    snackbarHostState,
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both system back and the screen's back action go through handleBackPressed, so unsaved
        // changes get the same confirmation either way.
        onBackPressed { handleBackPressed() }

        // Sent by the negative button of the leave confirmation sheet; it leaves the screen
        // without saving.
        setChildFragmentResultListener("request_key_leave") {
            parentFragmentManager.popBackStack()
        }

        // The cooling-period sheet puts this key on its negative button, so that button opens the
        // cooling-period help article.
        setChildFragmentResultListener("request_auto_topup_cooling_period_cta") {
            CustomTabsHelper.openUrl(
                requireActivity(),
                "https://help.example/article/32583735317773/what-is-cooling-period",
            )
        }

        // The two keys here and below belong to the buttons of the sheet built in
        // showVerifyNowDialog: one reloads settings and the other opens the help centre.
        setChildFragmentResultListener("request_key_verify_now_button") {
            viewModel.refreshSettings()
        }

        setChildFragmentResultListener("request_key_visit_help_centre_button") {
            CustomTabsHelper.openUrl(
                requireActivity(),
                "https://help.example/article/19239397194893/how-do-i-enable-auto-top-up",
            )
        }

        setChildFragmentResultListener("request_key_add_or_update_new_card") { bundle ->
            val source = bundle.parcelableCompat<AddCreditCardSource>("card_source")

            // Only UPDATE_CARD forwards the card id and primary flag from the bundle; any other
            // source, including a missing one (null), opens the add-card flow as DASHBOARD.
            when (source) {
                AddCreditCardSource.UPDATE_CARD -> {
                    navigationListener.showAddCreditCard(
                        AddCreditCardSource.UPDATE_CARD,
                        bundle.parcelableCompat<String>("card_id"),
                        bundle.parcelableCompat<Boolean>("card_primary"),
                    )
                }

                else -> navigationListener.showAddCreditCard(AddCreditCardSource.DASHBOARD)
            }
        }

        // A missing or unreadable card arrives as null and is passed on unchanged to
        // updateTopupForm.
        setChildFragmentResultListener("request_key_card_selected") { bundle ->
            val card = bundle.parcelableCompat<PaymentMethod>("selected_payment_card")
            viewModel.updateTopupForm(true, updatedTopupPaymentCard = card)
        }

        // Requests without a readable card are ignored, so the remove dialog is only shown for a
        // concrete card.
        setChildFragmentResultListener("request_key_show_remove_card_dialog") { bundle ->
            val card = bundle.parcelableCompat<PaymentMethod>("payment_card")
                ?: return@setChildFragmentResultListener
            showRemoveCardDialog(card)
        }

        // Reads the card under the same "payment_card" key that showRemoveCardDialog attaches as
        // custom data to the sheet whose negative button sends this key.
        setChildFragmentResultListener("request_key_remove_card") { bundle ->
            val card = bundle.parcelableCompat<PaymentMethod>("payment_card")
                ?: return@setChildFragmentResultListener
            viewModel.removeCard(card.id)
        }

        // The tag matches the one used in showRevalidateCard. The dismiss only happens when the
        // fragment found is an AlertBottomSheetDialogFragment.
        setChildFragmentResultListener("update_action") {
            // Dismiss RevalidateCardBottomSheetFragment if present
            (childFragmentManager.findFragmentByTag("RevalidateCardBottomSheetFragment") as? AlertBottomSheetDialogFragment)?.dismiss()

            // The card is read from the form when the result arrives; with no selected card,
            // nothing opens.
            viewModel.topupForm.value.fourth?.let {
                requireActivity().replaceFragment(
                    RevalidateCreditCardFragment.newInstance(
                        it,
                        source = AddCreditCardSource.AUTOTOPUP,
                    ),
                )
            }
        }

        setChildFragmentResultListener("skip_action") {
            // Dismiss RevalidateCardBottomSheetFragment if present
            (childFragmentManager.findFragmentByTag("RevalidateCardBottomSheetFragment") as? AlertBottomSheetDialogFragment)?.dismiss()

            // As in the final click action, skipping revalidation proceeds with the rule change
            // only when isAccountRestricted() returns true.
            if (viewModel.isAccountRestricted()) {
                onToggleAutoTopup()
            }
        }

        // These three listeners are registered on childFragmentManager with this fragment as
        // lifecycle owner, so results are delivered only while it is at least STARTED.
        childFragmentManager.setFragmentResultListener("request_show_link_trusted_device", this) { _, _ ->
            openLinkTrustedDevice()
        }

        childFragmentManager.setFragmentResultListener("request_show_verify_email", this) { _, _ ->
            showVerifyEmail()
        }

        childFragmentManager.setFragmentResultListener("request_show_verify_account", this) { _, _ ->
            viewModel.refreshSettings()
        }

        // Registered on the parent fragment manager, so it receives results set by sibling screens
        // such as the revalidation flow rather than by child sheets.
        setFragmentResultListener("exit_action") { _, bundle ->
            val card = bundle.parcelableCompat<PaymentMethod>("bundle_key_card")
                ?: return@setFragmentResultListener

            // On success the selected card is replaced by a copy with isValidationRequired false,
            // so the final click action no longer routes it to revalidation.
            if (bundle.getBoolean("bundle_key_is_update_success")) {
                viewModel.updateTopupForm(true, updatedTopupPaymentCard = card.copy(isValidationRequired = false))
                // The confirmation message is emitted 300 ms after the form update, inside a
                // coroutine tied to the lifecycle.
                launchOnLifecycle {
                    delay(300)
                    viewModel.emitMessage(getString(R.string.payment_card_updated))
                }
            }
        }

        observeViewModel()
    }

    private fun showCoolingPeriodAlert(message: String) {
        // An empty message from the view model falls back to the default description string.
        val customDescription = message.ifEmpty { getString(R.string.auto_topup_cooling_period_alert_description) }

        AlertBottomSheetDialogFragment.newAlertInstance(
            customDescription,
            getString(R.string.auto_topup_cooling_period_alert_title),
        ).withIcon(R.drawable.ic_black_card)
            .withHeaderType(HeaderType.CloseButton)
            .withAutoDismiss(false)
            .withNegativeButton(
                text = getString(R.string.generic_cancel),
                requestKey = "request_auto_topup_cooling_period_cta",
            )
            .withPositiveButtonType(ButtonType.Text)
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun showLeaveConfirmation() {
        // All alert sheets here share the tag "AlertBottomSheetDialogFragment", so while any of
        // them (cooling period, verify, remove card, error, leave) is showing, no leave
        // confirmation is added on top.
        if (childFragmentManager.findFragmentByTag("AlertBottomSheetDialogFragment") != null) {
            return
        }

        AlertBottomSheetDialogFragment.newHorizontalInstance(
            getString(R.string.auto_topup_on_widget_leave_confirmation_title),
            getString(R.string.auto_topup_on_widget_leave_confirmation_desc),
        ).withDestructive(true)
            .withNegativeButton(
                text = getString(R.string.leave_confirmation_negative_button),
                requestKey = "request_key_leave",
            )
            .withPositiveButton(getString(R.string.auto_topup_on_widget_leave_confirmation_positive))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * The verification listener is not set here; the attach listener in onCreate adds it to each
     * EmailVerificationBottomSheetDialogFragment as it attaches.
     */
    private fun showVerifyEmail() {
        EmailVerificationBottomSheetDialogFragment.newInstance(EmailVerificationItem.AutoTopup)
            .show(childFragmentManager, EmailVerificationBottomSheetDialogFragment::class.java.canonicalName)
    }

    private fun openPinInput(input: AutoTopUpInput, isActivated: Boolean) {
        // The PIN activity carries the rule input and activation flag. Its result comes back
        // through activityLauncher, which calls updateAutoTopup with the values it returns.
        val intent = PinInputActivity.newIntent(
            requireContext(),
            PinInputArgument.AutoTopup(input, isActivated, true),
        ).apply {
            putParcelableExtra("extra_enter_transition", PinInputActivity.TransitionType.SLIDE_IN_RIGHT)
            putParcelableExtra("extra_back_transition", PinInputActivity.TransitionType.SLIDE_OUT_LEFT)
            putParcelableExtra("extra_proceed_transition", PinInputActivity.TransitionType.SLIDE_OUT_LEFT)
        }
        activityLauncher.launch(intent)
    }

    // #region Ixrerex Verification

    private fun showIxrerexVerification(ixrerexVerification: IxrerexVerificationDto) {
        // If no status fragment can be built from the verification (null), nothing is shown.
        // allowStateLoss lets the replacement happen even if state has already been saved.
        ixrerexVerification.toStatusFragment()?.let { ixrerexFragment ->
            requireActivity().replaceFragment(
                ixrerexFragment,
                allowStateLoss = true,
            )
        }
    }

    // #endregion

    // #region Trusted device flow

    private fun openLinkTrustedDevice() {
        navigationListener.showLinkTrustedDeviceBottomSheet(LinkTrustedDeviceSettings.DefaultSettings)
    }

    // #endregion

    private fun showVerifyNowDialog() {
        // Title and message come from a feature-flag payload localized to appLanguage; each falls
        // back separately to a string resource when the payload or that field is missing.
        val config = featureManager.getValue(
            FeatureFlag.AutoTopupKycContent,
            clazz = AutoTopupEligibilityDescriptions::class.java,
        )
        val title = config?.title?.getLocalizedText(appLanguage)
            ?: getString(R.string.connect_debit_card_update_title)
        val description = config?.message?.getLocalizedText(appLanguage)
            ?: getString(R.string.setel_flag_update_description)

        val bottomSheetFragment = AlertBottomSheetDialogFragment.newInstance(
            title = title,
            message = description,
        )

        bottomSheetFragment.withIcon(R.drawable.ic_credit_card)
            .withHeaderType(HeaderType.CloseButton)
            .withNegativeButton(
                text = getString(R.string.connect_debit_card_update_alert_negative),
                requestKey = "request_key_verify_now_button",
            )
            .withPositiveButton(
                text = getString(R.string.connect_debit_card_update_alert_positive),
                requestKey = "request_key_visit_help_centre_button",
            )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    // #region Auto-topup rule

    private fun onToggleAutoTopup() {
        // With this flag enabled, the toggle waits on the view model's eligibility check instead
        // of going straight to proceedWithToggle; the navigationEvents collector in
        // observeViewModel also calls proceedWithToggle.
        if (featureManager.isEnabled(FeatureFlag.DankeMyltyFlow)) {
            viewModel.checkAutoTopUpEligibility(
                viewModel.topupForm.value.first,
                UpdateType.UPDATE,
            )
            return
        }
        // Uses the checked state held in the form, not the state of a switch at the time of the
        // click.
        proceedWithToggle(viewModel.topupForm.value.first)
    }

    private fun proceedWithToggle(isChecked: Boolean) {
        // Input and activation flag are taken from the current UI state snapshot when this runs.
        val rule = viewModel.uiState.value

        val input = rule.buildAutoTopUpInput(isChecked)
        val isActivated = rule.isAutoTopupActivated

        val additionalSecurityConfig = featureManager.getValue(
            FeatureFlag.APP_RISK_CONTROL_ACCOUNT_AUTO_TOPUP_AUTHENTICATION_ENABLE,
            clazz = AutoTopUpConfig::class.java,
        )

        // When the risk-control config is missing or disabled, the update goes through without PIN
        // entry.
        if (additionalSecurityConfig?.enabled == true) {
            openPinInput(input, isActivated)
        } else {
            updateAutoTopup(input, isActivated)
        }
    }

    private fun showCardExpiredDialog(paymentCard: PaymentMethod?) {
        paymentCard?.let {
            // Any card for which isVisa() is false gets the MASTER_CARD wallet type and its icon.
            val walletType = if (paymentCard.isVisa()) WalletType.VISA_CARD else WalletType.MASTER_CARD
            val paymentIcon = walletType.paymentIcon
            CardExpiredBottomSheetDialogFragment
                .newInstance(paymentIcon, paymentCard.cardLastFour)
                .withAction { action ->
                    when (action) {
                        // Updating opens the add-card flow as UPDATE_CARD with the card's id and
                        // default flag, the same arguments the
                        // "request_key_add_or_update_new_card" listener forwards.
                        CardExpiredActions.UPDATE -> {
                            analyticManager.trackEventModel(CardEvent.CardExpired("Top-up", "Update card detail"))
                            navigationListener.showAddCreditCard(
                                AddCreditCardSource.UPDATE_CARD,
                                paymentCard.id,
                                paymentCard.isDefault,
                            )
                        }

                        // Removing goes through the same confirmation dialog used for the
                        // remove-card request key.
                        CardExpiredActions.REMOVE -> showRemoveCardDialog(paymentCard)
                    }
                }
                .show(childFragmentManager, "CardExpiredDialogFragment")
        }
    }

    private fun showRevalidateCard(paymentCard: PaymentMethod?) {
        paymentCard?.let {
            RevalidateCardBottomSheetFragment
                .newInstance(it, PassThroughSource.AUTO_TOPUP)
                .show(childFragmentManager, "RevalidateCardBottomSheetFragment")
        }
    }

    /**
     * A null card shows nothing and records no analytics event.
     */
    private fun showRemoveCardDialog(card: PaymentMethod?) {
        card?.let {
            analyticManager.trackEventModel(CardEvent.CardExpired("Top-up", "Remove card"))

            // The card travels as custom data under "payment_card", which the
            // "request_key_remove_card" listener reads before calling removeCard.
            AlertBottomSheetDialogFragment.newVerticalInstance(
                getString(R.string.payment_removing_card_title),
                getString(R.string.payment_removing_card_description),
            ).withCustomData(bundleOf("payment_card" to card))
                .withDestructive(true)
                .withNegativeButton(
                    text = getString(R.string.payment_removing_card_negative_button),
                    requestKey = "request_key_remove_card",
                )
                .show(childFragmentManager, "AlertBottomSheetDialogFragment")
        }
    }

    // #endregion

    // #region State
    private fun observeViewModel() {
        // Each flow is collected only while the view lifecycle is at least STARTED (the
        // flowWithLifecycle default) and is cancelled with the view, so sheets are never shown
        // against a destroyed view.
        viewModel.navigationEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { request ->
                proceedWithToggle(request.isChecked)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.errorEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                when (event) {
                    // Each error action maps to exactly one sheet or navigation; Success needs no
                    // UI here.
                    AutoTopupAction.ShowUnavailableAutoTopup -> showErrorSheet()
                    AutoTopupAction.ShowKycVerification -> showVerifyNowDialog()
                    AutoTopupAction.ShowLinkTrustedDeviceBottomSheet -> openLinkTrustedDevice()
                    is AutoTopupAction.ShowCoolingPeriod -> showCoolingPeriodAlert(event.message)
                    is AutoTopupAction.ShowAutoTopupRequirement -> showRequirements(event.requirements)
                    AutoTopupAction.Success -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.ixrerexEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { ixrerexVerification ->
                showIxrerexVerification(ixrerexVerification)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Retry opens the KYC dynamic feature only when the host activity is a
        // SplitInstallBaseActivity; otherwise the event is dropped.
        viewModel.retryEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                (requireActivity() as? SplitInstallBaseActivity)?.openDynamicFeature(
                    DynamicFeature.KYC,
                    bundleOf("extra_slide_from_bottom" to true),
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun updateAutoTopup(input: AutoTopUpInput, isActivated: Boolean) {
        // The activation flag is set on the view model before canAutoTopUp is read from the UI
        // state.
        viewModel.setAutoTopupActivated(isActivated)

        val canAutoTopup = viewModel.uiState.value.canAutoTopUp()

        // Update is chosen unless the form is in TOGGLE mode or the input explicitly deactivates.
        // For example, UPDATE with isActivated true updates, UPDATE with isActivated false
        // toggles, and a null isActivated still counts as update.
        val shouldUpdate = viewModel.updateType.value != UpdateType.TOGGLE && input.isActivated != false

        if (shouldUpdate) {
            viewModel.updateAutoTopup(input, canAutoTopup)
        } else {
            viewModel.toggleAutoTopup(input)
        }
    }

    // #endregion

    private fun handleBackPressed() {
        // An unsaved or invalid rule asks for confirmation; otherwise the screen is popped from
        // the parent back stack at once.
        if (viewModel.autoTopupStatus.value.isUnsavedOrInvalid) {
            showLeaveConfirmation()
            return
        }
        parentFragmentManager.popBackStack()
    }

    private fun showRequirements(requirements: List<AutoTopupEligibilityError.Requirement>) {
        AutoTopupRequirementBottomSheetFragment.newInstance(requirements)
            .show(
                childFragmentManager,
                AutoTopupRequirementBottomSheetFragment::class.java.canonicalName,
            )
    }

    private fun showErrorSheet() {
        // NO_BUTTONS leaves the close header as the only way to dismiss this sheet.
        val bottomSheetFragment = AlertBottomSheetDialogFragment.newInstance(
            ButtonLayout.NO_BUTTONS,
            getString(R.string.topup_fail_title),
            getString(R.string.failed_to_get_auto_topup_details),
        )

        bottomSheetFragment.withIcon(R.drawable.ic_alert_vector)
            .withHeaderType(HeaderType.CloseButton)
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    companion object {

        fun newInstance() = AutoTopupV2Fragment()
    }
}

// Reads a value stored in the bundle, falling back to null when it cannot be read
@Suppress("DEPRECATION")
private inline fun <reified T : Any> Bundle.parcelableCompat(key: String): T? {
    // On API 33 and above the typed getParcelable is used; older versions use the deprecated
    // untyped call. Any exception thrown while reading becomes null.
    val value: Any? = try {
        if (Build.VERSION.SDK_INT >= 33) getParcelable(key, T::class.java) else getParcelable<Parcelable>(key)
    } catch (e: Exception) {
        null
    }
    // The cast is unchecked for a generic T, so a stored value of another type is not rejected at
    // this point.
    return value as T?
}
