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
import autotopupstate.AutoTopupErrorState
import autotopupstate.AutoTopupEvent
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.ButtonType
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.designsystem.component.SnackbarStatus
import com.dorvobex.core.designsystem.component.showTypedSnackbar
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
import com.alsaria.zap.payments.autotopup.screen.autoTopupV2Screen
import com.alsaria.zap.payments.topup.v2.RevalidateCardBottomSheetFragment
import com.alsaria.zap.payments.topup.v2.RevalidateCreditCardFragment
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.ui.activity.SplitInstallBaseActivity
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.locale.localize
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.toStatusFragment
import com.alsaria.zap.utils.ui.SnackbarType
import app.ui.createSnackbar
import extensions.launchOnLifecycle
import extensions.putParcelableExtra
import extensions.replaceFragment
import featureconfig.CardUpdateAlertConfig
import app.featureflags.FeatureFlag
import fragmentresults.setChildFragmentResultListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.payments.AutoTopUpInput
import my.setel.client.model.verifications.IxrerexVerificationDto
import java.math.BigDecimal

class AutoTopupV2Fragment : AutoTopupV2HiltBase() {

    override val viewModel: AutoTopupViewModel by viewModels()

    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult(),
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // The PIN screen returns the rule it confirmed; on API 33 and above the typed getter
            // is used, below it the untyped one with a safe cast.
            val autoTopUpInput = activityResult.data?.let { intent ->
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("extra_auto_topup_input", AutoTopUpInput::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("extra_auto_topup_input") as? AutoTopUpInput
                }
            }
            // Null only when the result carries no data; a missing key in a present intent yields
            // false.
            val isActivated =
                activityResult.data?.getBooleanExtra("extra_auto_topup_is_activated", false)

            // Both extras must be present; a result without data, or without the input, leaves the
            // rule unchanged even though the result was RESULT_OK.
            if (autoTopUpInput != null && isActivated != null) {
                updateAutoTopup(autoTopUpInput, isActivated)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposing with the view tree lifecycle keeps the composition tied to the fragment's
            // view, not the fragment, so it is torn down on view destruction while the fragment
            // sits in the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collect relevant data for the UI
                val autoTopupState by viewModel.autoTopupState.collectAsStateWithLifecycle()
                val autoTopupValues by viewModel.autoTopupValues.collectAsStateWithLifecycle()
                val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
                val autoTopUpSettings by viewModel.autoTopupSettings.collectAsStateWithLifecycle()
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                val cards by viewModel.cardItems.collectAsStateWithLifecycle()
                // The card entry that belongs to the currently selected payment method
                val isCardBlocked = cards.firstOrNull {
                    it.paymentMethod.id == autoTopupValues.fourth?.id
                }?.isBlocked ?: false
                // Settings may still be loading or absent, so both links fall back to a fixed help
                // article.
                val helpUrl = autoTopUpSettings?.helpUrl
                    ?: "https://help.example/article/19239397194893/how-do-i-enable-auto-top-up"
                val howItWorksUrl = autoTopUpSettings?.howItWorksUrl
                    ?: "https://help.example/article/19239397194893/how-do-i-enable-auto-top-up"
                val snackbarHostState = remember { SnackbarHostState() }

                // Keyed on the flow instance, so collection restarts only if the view model
                // exposes a new flow.
                LaunchedEffect(viewModel.stateEvents) {
                    viewModel.stateEvents.collect { state ->
                        if (state is AutoTopupErrorState) {
                            // Error states without a message resource are shown nowhere.
                            state.errorMessage?.let { errorMessage ->
                                snackbarHostState.showTypedSnackbar(
                                    context.getString(errorMessage),
                                    type = SnackbarStatus.Error,
                                )
                            }
                        }
                    }
                }
                LaunchedEffect(viewModel.messages) {
                    // collectLatest cancels a snackbar still waiting on display when a newer
                    // message arrives, and the current one is dismissed first so the newest
                    // message is seen at once.
                    viewModel.messages.collectLatest { (message, isError) ->
                        snackbarHostState.currentSnackbarData?.dismiss()
                        snackbarHostState.showTypedSnackbar(
                            message,
                            type = if (isError) SnackbarStatus.Error else SnackbarStatus.Success,
                        )
                    }
                }
                autoTopupV2Screen(
                    autoTopupState,
                    autoTopupValues,
                    viewModel.topupAmounts,
                    AutoTopupV2ClickAction(
                        { handleBackPressed() },
                        { CustomTabsHelper.openUrl(requireActivity(), helpUrl) },
                        {
                            analyticsManager.trackEventModel(TopupEvent.HowItWorksClicked(howItWorksUrl))
                            CustomTabsHelper.openUrl(requireActivity(), howItWorksUrl)
                        },
                        {
                            AutoTopupPaymentMethodBottomSheetFragment.newInstance(autoTopupValues.fourth)
                                .show(
                                    childFragmentManager,
                                    AutoTopupPaymentMethodBottomSheetFragment::class.java.canonicalName,
                                )
                        },
                        { isChecked: Boolean ->
                            viewModel.updateRule(
                                isChecked,
                                updateType = when (viewModel.updateType.value) {
                                    // A null update type means no rule change is pending, so the
                                    // switch is a plain toggle; any pending change turns it into
                                    // an update.
                                    null -> UpdateType.TOGGLE
                                    else -> UpdateType.UPDATE
                                },
                            )
                        },
                        { minimumBalance: BigDecimal -> viewModel.updateRule(true, minimumBalance) },
                        { topupAmount: BigDecimal -> viewModel.updateRule(true, topupAmount = topupAmount) },
                        {
                            // Checks run in priority order: blocked card, then expired, then needs
                            // revalidation; only a card passing all three reaches the toggle, and
                            // then only when isAccountRestricted returns true.
                            if (isCardBlocked) {
                                viewModel.showMessage(getString(R.string.auto_topup_card_not_supported), true)
                            } else if (autoTopupValues.fourth?.isExpired == true) {
                                showCardExpiredDialog(autoTopupValues.fourth)
                            } else if (autoTopupValues.fourth?.needsRevalidation == true) {
                                showRevalidateCard(autoTopupValues.fourth)
                            } else if (viewModel.isAccountRestricted()) {
                                onToggleAutoTopup()
                            }
                        },
                    ),
                    uiState,
                    isLoading,
                    isCardBlocked,
                    snackbarHostState,
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onBackPressed { handleBackPressed() }

        // The leave dialog's negative button confirms leaving, discarding unsaved changes.
        setChildFragmentResultListener("request_key_leave") {
            parentFragmentManager.popBackStack()
        }

        setChildFragmentResultListener("request_auto_topup_cooling_period_cta") {
            CustomTabsHelper.openUrl(
                requireActivity(),
                "https://help.example/article/32583735317773/what-is-cooling-period",
            )
        }

        // After the user chooses to verify, settings are refetched so the screen reflects the new
        // card status.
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

            when (source) {
                AddCreditCardSource.UPDATE_CARD -> {
                    navigationListener.addCreditCard(
                        AddCreditCardSource.UPDATE_CARD,
                        bundle.parcelableCompat<String>("card_id"),
                        bundle.parcelableCompat<Boolean>("card_primary"),
                    )
                }

                else -> navigationListener.addCreditCard(AddCreditCardSource.DASHBOARD)
            }
        }

        setChildFragmentResultListener("request_key_card_selected") { bundle ->
            val card = bundle.parcelableCompat<PaymentMethod>("selected_payment_card")
            // A null card from an unreadable bundle is still passed through to updateRule.
            viewModel.updateRule(true, paymentMethod = card)
        }

        setChildFragmentResultListener("request_key_show_remove_card_dialog") { bundle ->
            val card = bundle.parcelableCompat<PaymentMethod>("payment_card")
                ?: return@setChildFragmentResultListener
            showRemoveCardDialog(card)
        }

        setChildFragmentResultListener("request_key_remove_card") { bundle ->
            val card = bundle.parcelableCompat<PaymentMethod>("payment_card")
                ?: return@setChildFragmentResultListener
            viewModel.removeCard(card.id)
        }

        setChildFragmentResultListener("update_action") {
            // Dismiss RevalidateCardBottomSheetFragment if present
            (childFragmentManager.findFragmentByTag("RevalidateCardBottomSheetFragment") as? AlertBottomSheetDialogFragment)?.dismiss()

            // Without a selected payment method there is nothing to revalidate and the sheet
            // simply closes.
            viewModel.autoTopupValues.value.fourth?.let {
                requireActivity().replaceFragment(
                    RevalidateCreditCardFragment.newInstance(
                        it,
                        addCreditCardSource = AddCreditCardSource.AUTOTOPUP,
                    ),
                )
            }
        }

        setChildFragmentResultListener("skip_action") {
            // Dismiss RevalidateCardBottomSheetFragment if present
            (childFragmentManager.findFragmentByTag("RevalidateCardBottomSheetFragment") as? AlertBottomSheetDialogFragment)?.dismiss()

            // Skipping revalidation continues the toggle under the same condition as the save
            // button.
            if (viewModel.isAccountRestricted()) {
                onToggleAutoTopup()
            }
        }

        childFragmentManager.setFragmentResultListener("request_show_link_trusted_device", this) { _, _ ->
            openLinkTrustedDevice()
        }

        childFragmentManager.setFragmentResultListener("request_show_verify_email", this) { _, _ ->
            showVerifyEmail()
        }

        childFragmentManager.setFragmentResultListener("request_show_verify_account", this) { _, _ ->
            viewModel.refreshSettings()
        }

        // The verification listener is attached on every attach, so a sheet recreated after a
        // configuration change gets it again.
        childFragmentManager.addFragmentOnAttachListener { _, childFragment ->
            if (childFragment is EmailVerificationBottomSheetDialogFragment) {
                childFragment.setVerificationListener(object :
                    EmailVerificationBottomSheetDialogFragment.VerificationListener {
                    override fun onVerified() {
                        requireActivity().createSnackbar(
                            getString(EmailVerificationItem.Receipt.requestMessage),
                            SnackbarType.SUCCESS,
                        )
                    }
                })
            }
        }

        // Registered on the parent-level result API, since RevalidateCreditCardFragment is opened
        // through the activity rather than as a child.
        setFragmentResultListener("exit_action") { _, bundle ->
            val card = bundle.parcelableCompat<PaymentMethod>("bundle_key_card")
                ?: return@setFragmentResultListener

            if (bundle.getBoolean("bundle_key_is_update_success")) {
                // The card is stored as no longer needing revalidation, so the save button will
                // not route back into the revalidation sheet.
                viewModel.updateRule(true, paymentMethod = card.copy(needsRevalidation = false))
                launchOnLifecycle {
                    // The short wait lets the returning screen settle before the success message
                    // is emitted.
                    delay(300)
                    viewModel.showMessage(getString(R.string.payment_card_updated))
                }
            }
        }

        observeViewModel()
    }

    private fun showCoolingPeriodAlert(message: String) {
        // An empty server message falls back to the default description.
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
        // All alerts here share one tag; if any of them is showing, the leave confirmation is not
        // stacked on top.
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
            .withPositiveButtonText(getString(R.string.auto_topup_on_widget_leave_confirmation_positive))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun showVerifyEmail() {
        EmailVerificationBottomSheetDialogFragment.newInstance(EmailVerificationItem.AutoTopup)
            .show(childFragmentManager, EmailVerificationBottomSheetDialogFragment::class.java.canonicalName)
    }

    private fun openPinInput(input: AutoTopUpInput, isActivated: Boolean) {
        val intent = PinInputActivity.newIntent(
            requireContext(),
            PinInputArgument.AutoTopup(input, isActivated, true),
        ).apply {
            // Enter slides in from the right, back and proceed both slide out to the left.
            putParcelableExtra("extra_enter_transition", PinInputActivity.TransitionType.SLIDE_IN_RIGHT)
            putParcelableExtra("extra_back_transition", PinInputActivity.TransitionType.SLIDE_OUT_LEFT)
            putParcelableExtra("extra_proceed_transition", PinInputActivity.TransitionType.SLIDE_OUT_LEFT)
        }
        activityLauncher.launch(intent)
    }

    // #region Ixrerex Verification

    private fun showIxrerexVerification(ixrerexVerification: IxrerexVerificationDto) {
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
        navigationListener.navigator.linkTrustedDevice(LinkTrustedDeviceSettings.DefaultSettings)
    }

    // #endregion

    private fun showVerifyNowDialog() {
        val config = featureManager.getValue(
            FeatureFlag.TopupFlagUpdate,
            expectedClass = CardUpdateAlertConfig::class.java,
        )
        val title = config?.title?.let { localize(it, appLanguage) }
            ?: getString(R.string.connect_debit_card_update_title)
        val description = config?.description?.let { localize(it, appLanguage) }
            ?: getString(R.string.setel_flag_update_description)

        val bottomSheetFragment = AlertBottomSheetDialogFragment.newInstance(
            title = title,
            description = description,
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
        // Clears any earlier trigger before a new toggle attempt starts.
        viewModel.resetFlowTrigger()
        // With this flag on, the toggle is routed through the view model, which later emits on
        // toggleRequests and reaches proceedWithToggle from observeViewModel.
        if (featureManager.isEnabled(FeatureFlag.DankeMyltyFlow)) {
            viewModel.setToggleChecked(
                viewModel.autoTopupValues.value.first,
                UpdateType.UPDATE,
            )
            return
        }
        // first holds the current checked state of the switch.
        proceedWithToggle(viewModel.autoTopupValues.value.first)
    }

    private fun proceedWithToggle(isChecked: Boolean) {
        // The input is built from the latest rule state at the time of the call, not from the
        // composed snapshot.
        val rule = viewModel.autoTopupState.value

        val input = rule.buildAutoTopUpInput(isChecked)
        val isActivated = rule.isAutoTopupActivated

        val additionalSecurityConfig = featureManager.getValue(
            FeatureFlag.AdditionalSecurityFeature,
            expectedClass = AutoTopupSecurityConfig::class.java,
        )

        // PIN entry is required only when the config says so; a missing config skips it, and the
        // result comes back through activityLauncher.
        if (additionalSecurityConfig?.isPinRequired == true) {
            openPinInput(input, isActivated)
        } else {
            updateAutoTopup(input, isActivated)
        }
    }

    private fun showCardExpiredDialog(paymentCard: PaymentMethod?) {
        paymentCard?.let {
            // Any card that is not Visa is shown with the Mastercard icon.
            val walletType = if (paymentCard.isVisa()) WalletType.VISA_CARD else WalletType.MASTER_CARD
            val paymentIcon = walletType.paymentIcon
            CardExpiredBottomSheetDialogFragment
                .newInstance(paymentIcon, paymentCard.cardLastFour)
                .withAction { action ->
                    when (action) {
                        CardExpiredActions.UPDATE -> {
                            analyticsManager.trackEventModel(CardEvent.CardExpiredEvent("Top-up", "Update card detail"))
                            navigationListener.addCreditCard(
                                AddCreditCardSource.UPDATE_CARD,
                                paymentCard.id,
                                paymentCard.isDefault,
                            )
                        }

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

    private fun showRemoveCardDialog(card: PaymentMethod?) {
        card?.let {
            analyticsManager.trackEventModel(CardEvent.CardExpiredEvent("Top-up", "Remove card"))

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
        // flowWithLifecycle stops collection below STARTED, so events are not handled while the
        // view is in the background.
        viewModel.toggleRequests.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { request ->
                proceedWithToggle(request.isChecked)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                when (event) {
                    AutoTopupEvent.FetchFailed -> showErrorSheet()
                    AutoTopupEvent.ShowCardUpdateAlert -> showVerifyNowDialog()
                    AutoTopupEvent.LinkTrustedDevice -> openLinkTrustedDevice()
                    is AutoTopupEvent.CoolingPeriod -> showCoolingPeriodAlert(event.message)
                    is AutoTopupEvent.RequirementsNotMet -> showRequirements(event.requirements)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.ixrerexVerificationEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { ixrerexVerification ->
                showIxrerexVerification(ixrerexVerification)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.errorEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Every error event shows the same generic message; its payload is ignored.
                showToast(R.string.generic_error_message)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.kycEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                (requireActivity() as? SplitInstallBaseActivity)?.openDynamicFeature(
                    DynamicFeature.KYC,
                    bundleOf("extra_slide_from_bottom" to true),
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun updateAutoTopup(input: AutoTopUpInput, isActivated: Boolean) {
        // The activation flag is recorded before deciding the call, so the view model sees it
        // either way.
        viewModel.setAutoTopupActivated(isActivated)

        val canAutoTopup = viewModel.autoTopupState.value.canAutoTopUp

        // A pure toggle, or an input explicitly deactivating the rule, goes through
        // toggleAutoTopup; otherwise the full rule is updated.
        val shouldUpdate = viewModel.updateType.value != UpdateType.TOGGLE && input.isActivated != false

        if (shouldUpdate) {
            viewModel.updateAutoTopup(input, canAutoTopup)
        } else {
            viewModel.toggleAutoTopup(input)
        }
    }

    // #endregion

    private fun handleBackPressed() {
        // With unsaved changes, back opens a confirmation instead of leaving; leaving then happens
        // through the request_key_leave result.
        if (viewModel.uiState.value.hasUnsavedChanges) {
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
        // This sheet has no buttons and is closed only from its header.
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
    val value: Any? = try {
        // From API 33 the typed overload is used; older releases fall back to the untyped,
        // deprecated getter and rely on the cast below.
        if (Build.VERSION.SDK_INT >= 33) getParcelable(key, T::class.java) else getParcelable<Parcelable>(key)
    } catch (e: Exception) {
        // Any read failure, such as a class that cannot be unmarshalled, is turned into null so
        // the listeners can treat it as an absent value.
        null
    }
    // A value of another type is not rejected here: after erasure the cast is unchecked, so a
    // mismatch surfaces as a ClassCastException at the caller's use site, not as null.
    return value as T?
}
