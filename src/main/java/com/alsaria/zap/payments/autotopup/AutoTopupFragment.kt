/*
 * Lets the user set up and change automatic top-up: a balance threshold typed into a text field,
 * one of six amount views, and a payment card from a horizontal list, saved or toggled as a rule.
 * AutoTopupViewModel owns the state: the fragment pushes user input into it through setters and
 * redraws the whole form from each uiState emission, while separate flows drive the save button,
 * snackbars, dialogs and the switch between the settings panel and the edit form. Saving and
 * toggling both go through applyRule, which either launches PIN input first, when a feature-flag
 * config enables it, and applies the result in an activity-result callback, or calls the view
 * model directly. Dialogs shown on childFragmentManager report their button presses back through
 * fragment result keys registered in onCreate and onViewCreated.
 */
package com.alsaria.zap.payments.autotopup

import com.alsaria.zap.utils.formatCurrencyDecimal
import app.topup.state.AutoTopupAction
import android.app.Activity.RESULT_OK
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.ButtonType
import com.dorvobex.core.designsystem.component.HeaderType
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
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.autotopup.intro.AutoTopupIntroFragment
import com.alsaria.zap.payments.autotopup.requirement.AutoTopupRequirementBottomSheetFragment
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.ui.activity.SplitInstallBaseActivity
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.toStatusFragment
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentAutoTopupBinding
import dev.chrisbanes.insetter.applyInsetter
import autotopup.AutoTopupEligibilityDescriptions
import extensions.hideKeyboard
import extensions.putParcelableExtra
import extensions.replaceFragment
import com.alsaria.zap.utils.setOnDebouncedClickListener
import ui.setToolbarTitle
import theme.resolveColor
import app.ui.showSnackbar
import app.featureflags.FeatureFlag
import app.topup.state.AutoTopupState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.payments.AutoTopUpInput
import my.setel.client.model.verifications.IxrerexVerificationDto
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import payment2.TopupAmount
import payment2.TopupMethod
import java.math.BigDecimal

class AutoTopupFragment : BaseScreenFragment(R.layout.fragment_auto_topup) {

    /**
     * Id of a card reported by onCardUpdated. While set, every uiState emission selects that card
     * once it shows up in paymentMethods. It is cleared only when the user taps an item in the
     * payment method list.
     */
    private var newCardId: String? = null
    /**
     * Assigned in setupPaymentMethods, which onViewCreated calls before it starts collecting
     * uiState, so the collector can always use it.
     */
    private lateinit var paymentMethodAdapter: PaymentMethodAdapter

    private val binding: FragmentAutoTopupBinding by viewBinding(FragmentAutoTopupBinding::bind)

    public override val viewModel: AutoTopupViewModel by viewModels()

    /**
     * When true, newInstance set it and onViewCreated swaps the navigation icon of both toolbars
     * for the close icon.
     */
    private var slideFromBottom: Boolean by argument()

    /**
     * Starts true and turns false on the first threshold edit that is not cleared as zero. The
     * helper-text colour check reads it, so an untouched form with a zero threshold shows the
     * helper colour rather than the error colour.
     */
    private var helperEnabled = true
    /**
     * Aligns the payment card list to its start edge; attached to the RecyclerView in
     * setupPaymentMethods.
     */
    private val snapHelper = GravitySnapHelper(Gravity.START)

    /**
     * Both launchers start the same PIN screen. Which one is launched decides whether an OK result
     * goes to applyUpdate or applyToggle. They are registered as property initialisers because
     * AndroidX requires registerForActivityResult to be called before the fragment reaches
     * CREATED.
     */
    private val updateLauncher = registerForActivityResult(StartActivityForResult(), ::onUpdateResult)
    private val toggleLauncher = registerForActivityResult(StartActivityForResult(), ::onToggleResult)

    /**
     * Watches the threshold field. Only onTextChanged acts; the other two callbacks are required
     * by the interface.
     */
    private val payMethodCardTextWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val value = s.toString()

            // Any all-zero entry such as "0" or "000" parses to 0 and counts as zero here.
            val isZeroAmount = value.isNotEmpty() && value.toInt() == 0

            // A zero entry clears the field. Clearing re-enters this watcher with an empty string,
            // which passes the check and sets the threshold to 0. For example, typing "0" leaves
            // an empty field and a threshold of 0.
            if ((value.length == 1 && value == "0") || isZeroAmount) {
                binding.searchInput.setText("")
                return
            }
            // Marks the threshold as edited, so an invalid value is shown in the error colour from
            // now on.
            helperEnabled = false
            // An empty field maps to a threshold of 0; "150" maps to 150.
            viewModel.setMinimumBalance(BigDecimal(if (value.isNotEmpty()) value.toInt() else 0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Email verification sheets can also be restored by the system, so the listener is
        // attached whenever one attaches. That way a verified email refreshes the settings even
        // after recreation. It is added once, before super.onCreate restores such a sheet.
        childFragmentManager.addFragmentOnAttachListener { _, childFragment ->
            if (childFragment is EmailVerificationBottomSheetDialogFragment) {
                childFragment.setVerificationListener {
                    viewModel.refreshSettings()
                }
            }
        }
        super.onCreate(savedInstanceState)
        // The alerts that send these are shown on this screen's child manager.
        childFragmentManager.setFragmentResultListener("request_auto_topup_cooling_period_cta", this) { _, bundle ->
            bundle.openPaymentHelp()
        }

        // Sent by the remove-card alert from showRemoveCardDialog; the bundle carries the card as
        // custom data.
        childFragmentManager.setFragmentResultListener("request_key_remove_card", this) { _, bundle ->
            onRemoveCardResult(bundle)
        }

        // Sent by the KYC dialog's verify button; reloading the settings picks up any change in
        // verification state.
        childFragmentManager.setFragmentResultListener("request_key_verify_now_button", this) { _, bundle ->
            onVerifyNowResult(bundle)
        }

        // Sent by the KYC dialog's other button.
        childFragmentManager.setFragmentResultListener("request_key_visit_help_centre_button", this) { _, bundle ->
            bundle.openEnableHelp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the root by the status and navigation bar insets so content is not drawn under the
        // system bars.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true, bottom = true)
            }
        }

        // When an existing rule is being edited (settings panel hidden), back returns to the
        // settings panel and stays on this screen. In every other case remove() runs before the
        // press is dispatched again, so the press is passed on to the next handler instead of
        // re-entering this block.
        onBackPressed {
            if (!viewModel.uiState.value.isFirstTimeSettingAutoTopup) {
                if (!binding.layoutAutoTopupSettings.root.isVisible) {
                    showSettings()
                } else {
                    remove()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            } else {
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // Requests from child fragments on this screen, each mapped to the handler that shows the
        // matching dialog or refreshes settings. Passing this as lifecycle owner ties each
        // listener to the fragment's lifecycle.
        childFragmentManager.setFragmentResultListener(
            "request_show_kyc_verification",
            this,
            ::handleShowKyc
        )

        childFragmentManager.setFragmentResultListener(
            "request_show_auto_topup_requirement",
            this,
            ::handleShowRequirement
        )

        childFragmentManager.setFragmentResultListener(
            "request_show_auto_topup_unavailable",
            this,
            ::handleShowUnavailable
        )

        childFragmentManager.setFragmentResultListener(
            "request_show_auto_topup_cooling_period",
            this,
            ::handleShowCoolingPeriod
        )

        childFragmentManager.setFragmentResultListener(
            "request_show_link_trusted_device",
            this,
            ::handleShowLinkTrustedDevice
        )

        childFragmentManager.setFragmentResultListener(
            "request_show_verify_email",
            this,
            ::handleShowVerifyEmail
        )

        childFragmentManager.setFragmentResultListener(
            "request_show_verify_account",
            this,
            ::handleShowVerifyAccount
        )

        // Registered on the activity's manager rather than the child manager. The card result is
        // only stored in newCardId and takes effect on the next uiState emission.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_update_card_success",
            this,
            ::onCardUpdated
        )

        setupToolbar(getString(R.string.auto_topup_title))

        if (slideFromBottom) {
            binding.toolbar.navigationIcon =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_close_view_cart
                )
            binding.layoutAutoTopupSettings.toolbarSettings.navigationIcon =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_close_view_cart
                )
        }

        binding.layoutAutoTopupSettings.toolbarSettings.setToolbarTitle(R.string.auto_topup_settings_title)

        // Goes through the dispatcher, so the settings toolbar follows the same back rules as the
        // system back button.
        binding.layoutAutoTopupSettings.toolbarSettings.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The form toolbar returns an existing rule to its settings panel. A first-time setup has
        // no settings to return to, so it goes back instead.
        binding.toolbar.setNavigationOnClickListener {
            if (!viewModel.uiState.value.isFirstTimeSettingAutoTopup) {
                showSettings()
            } else {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // The watcher, the amount views and the adapter are all set up here, before uiState
        // collection starts, because the collector reads paymentMethodAdapter and the amount
        // views.
        binding.searchInput.addTextChangedListener(payMethodCardTextWatcher)
        bindAmountButtons()
        setupPaymentMethods()

        // The restriction notice is visible only for a restricted account. A tap (debounced to 800
        // ms) loads the verification state, which arrives through ixrerexEvents.
        binding.notificationCardterus.isVisible = viewModel.isAccountRestricted()
        binding.notificationCardterus.setOnDebouncedClickListener(800L) {
            viewModel.loadIxrerexVerificationState()
        }

        // Every collector below runs only while the view is at least STARTED and is cancelled with
        // the view's lifecycle scope.
        viewModel.submitEnabled
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isEnabled ->
                binding.buttonSave.isEnabled = isEnabled
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.amountUpdated
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isChecked ->
                binding.layoutAutoTopupSettings.switchControl.isChecked = isChecked
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // After a save, the settings panel is shown again. The message depends on the activation
        // flag that applyUpdate or applyToggle stored just before the request.
        viewModel.savedEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { shouldFinish ->
                showSettings()

                @StringRes val message = if (viewModel.isAutoTopupActivated()) {
                    R.string.auto_topup_toggle_updated
                } else {
                    R.string.auto_topup_toggle_saved
                }
                // Resets the flag so the next save starts from false unless applyUpdate or
                // applyToggle sets it again.
                viewModel.setAutoTopupActivated(false)

                showSuccessSnackbar(message)
                if (shouldFinish) requireActivity().onBackPressedDispatcher.onBackPressed()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A successful passcode check gives a success-styled "saved" snackbar. Otherwise a basic
        // snackbar with the other message is shown.
        viewModel.cardUpdated
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isPasscodeSuccess ->
                val type = if (isPasscodeSuccess) SnackbarType.SUCCESS else SnackbarType.BASIC
                @StringRes val message = if (isPasscodeSuccess) {
                    R.string.auto_topup_toggle_saved
                } else {
                    R.string.auto_topup_toggle_saved_unbreakable
                }
                requireActivity().showSnackbar(getString(message), type = type)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only Disabled values pass the filter, so each of them shows the deactivation snackbar.
        viewModel.autoTopupStatus.filter { it == AutoTopupState.Disabled }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showSuccessSnackbar(R.string.deactivation_success)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Local to this onViewCreated call, so it starts false again for every new view.
        var hasShownInitialScreen = false
        // Same order as ruleViews in bindAmountButtons. TopupAmount.index is a position in this
        // list, and topupCustom is last at index 5.
        val ruleHolders = listOf(
            binding.topupView1,
            binding.topupView2,
            binding.topupView3,
            binding.topupView4,
            binding.topupView5,
            binding.topupCustom,
        )
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                if (!state.isAutoTopupLoaded) {
                    binding.searchInput.isEnabled = false
                    ruleHolders.forEach { rule ->
                        rule.isEnabled = false
                    }
                    return@onEach
                }

                // Restore the previously chosen amount, falling back to the custom amount view
                if (state.selectedAmount.openAmount) {
                    val selectedView = ruleHolders.firstOrNull {
                        it.amount?.compareTo(state.selectedAmount.amount) == 0
                    } ?: binding.topupCustom
                    if (selectedView == binding.topupCustom) {
                        binding.topupCustom.amount = state.selectedAmount.amount
                    }
                    viewModel.setTopupAmount(
                        TopupAmount(
                            index = ruleHolders.indexOf(selectedView),
                            isCustom = selectedView.isCustom(),
                            amount = selectedView.amount ?: BigDecimal.ZERO,
                        )
                    )
                    return@onEach
                }

                // A custom amount outside the auto top-up limits is cleared from the custom view,
                // and the selection is reset to an empty TopupAmount.
                if (state.selectedAmount.isCustom && !state.isAmountWithinAutoTopupLimits()) {
                    binding.topupCustom.apply {
                        isSelected = false
                        amount = null
                        updateViews()
                    }
                    viewModel.setTopupAmount(TopupAmount())
                    return@onEach
                }

                // Only an existing rule has a settings panel to draw. renderRule throws
                // IllegalStateException if the rule has no selected card.
                if (!state.isFirstTimeSettingAutoTopup) {
                    renderRule(state)
                }
                // The initial screen is chosen once per view. hasShownInitialScreen stops later
                // emissions from repeating it, and a saved instance state skips it when the view comes
                // back from saved state.
                if (state.isAutoTopupLoaded && !hasShownInitialScreen && savedInstanceState == null) {
                    hasShownInitialScreen = true
                    // Passing true skips restoreTopupForm on this first display. Later calls to
                    // showSettings restore the form.
                    if (!state.isFirstTimeSettingAutoTopup) {
                        showSettings(hasShownInitialScreen)
                    } else if (state.isFirstTimeSettingAutoTopup) {
                        showIntro(state.isMaintenance)
                    }
                }

                // The helper text shows the minimum and maximum thresholds. It is drawn in the
                // error colour only when the threshold is invalid and the user has edited it or it
                // is non-zero. For example, an untouched zero threshold keeps the helper colour,
                // while a typed "5" below the minimum turns it red.
                binding.textInputLayoutAmount.apply {
                    helperText = getString(
                        R.string.auto_topup_threshold_helper,
                        state.minThresholdLimit.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals),
                        state.maxThresholdLimit.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals),
                    )
                    val colorRes = if (!state.isInputThresholdValid() &&
                        (!helperEnabled || state.inputThreshold != BigDecimal.ZERO)
                    ) {
                        R.color.text_error
                    } else {
                        R.color.text_helper
                    }
                    setHelperTextColor(ColorStateList.valueOf(ResourcesCompat.getColor(resources, colorRes, null)))
                }

                // The text is rewritten only when it differs from the state. The watcher is
                // detached during the rewrite so the programmatic change does not call
                // setMinimumBalance again or clear helperEnabled. Using setText("") and then
                // append puts the cursor at the end.
                binding.searchInput.apply {
                    isEnabled = true
                    if (text.toString() != state.inputThreshold.toPlainString()) {
                        removeTextChangedListener(payMethodCardTextWatcher)
                        setText("")
                        append(state.inputThreshold.toPlainString())
                        addTextChangedListener(payMethodCardTextWatcher)
                    }
                }

                // Keeps a single selection: the previously selected view is deselected before the
                // view at the state's index is selected. The index must be within 0..5.
                state.selectedAmount.index?.let { position ->
                    ruleHolders.firstOrNull { it.isSelected }?.apply {
                        isSelected = false
                        updateViews()
                    }
                    ruleHolders[position].apply {
                        isSelected = true
                        updateViews()
                    }
                }

                // With an invalid threshold, every amount view is disabled. Otherwise a view that
                // holds an amount is enabled only inside the inclusive auto top-up limits. For
                // example, with limits 20..500, a view holding 10 is disabled and one holding 500
                // is enabled. A view without an amount stays enabled.
                for (rule in ruleHolders) {
                    rule.isEnabled = if (state.isInputThresholdValid()) {
                        if (rule.hasAmount()) {
                            val amount = rule.amount ?: BigDecimal.ZERO
                            amount in state.minAutoTopupLimit..state.maxAutoTopupLimit
                        } else {
                            true
                        }
                    } else {
                        false
                    }
                }

                if (state.selectedAmount.isCustom) {
                    binding.topupCustom.amount = state.selectedAmount.amount
                    binding.topupCustom.updateViews()
                }

                // The listener is replaced on every emission and captures that emission's selected
                // amount. A tap marks the custom view as the selection, keeping the current
                // amount.
                binding.topupCustom.setOnDebouncedClickListener(800L) {
                    viewModel.setTopupAmount(state.selectedAmount.amount.toCustomTopupAmount())
                }

                // The adapter is refreshed on every emission. A pending newCardId takes priority
                // and is pushed to the view model, even as a null card if it is not in the list
                // yet. Otherwise the view model's selected card is used. newCardId is not cleared
                // here, so later emissions keep selecting that card.
                paymentMethodAdapter.updateItems(state.paymentMethods)
                if (state.paymentMethods.isNotEmpty()) {
                    val method = if (newCardId != null) {
                        val newCard = state.paymentMethods.firstOrNull { newCardId == it.id }
                        viewModel.setTopupMethod(TopupMethod(newCard))
                        newCard
                    } else {
                        state.selectedMethod.card
                    }
                    if (method != null) {
                        // A selected card that is no longer in the list, for example after
                        // removal, falls back to the default card.
                        if (state.paymentMethods.firstOrNull { method.id == it.id } == null) {
                            selectDefaultPaymentMethod(state.paymentMethods)
                        } else {
                            paymentMethodAdapter.setSelectedItem(method)
                            binding.recyclerView.scrollToPosition(paymentMethodAdapter.indexOfItem(method))
                        }
                    } else if (state.isAutoTopupLoaded) {
                        selectDefaultPaymentMethod(state.paymentMethods)
                    }
                }

                // Rebound on every emission, so Save always submits the latest state as an UPDATE.
                binding.buttonSave.setOnDebouncedClickListener {
                    applyRule(state, true, UpdateType.UPDATE)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Retry opens the KYC dynamic feature sliding from the bottom. It does nothing if the host
        // activity is not a SplitInstallBaseActivity.
        viewModel.retryEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                (requireActivity() as? SplitInstallBaseActivity)?.launchDynamicFeature(
                    dynamicFeature = DynamicFeature.KYC,
                    bundle = bundleOf("extra_slide_from_bottom" to true)
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The settings panel and the save bar are never visible together. The keyboard is hidden
        // when the panel appears over the form.
        viewModel.settingsVisible
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isActivated ->
                if (isActivated) {
                    binding.layoutAutoTopupSettings.root.hideKeyboard()
                }
                binding.layoutAutoTopupSettings.root.isVisible = isActivated
                binding.layoutSave.isVisible = !isActivated
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.ixrerexEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { ixrerexVerification ->
                showIxrerexVerification(ixrerexVerification)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Rule requests from the view model go through applyRule, so they get the same PIN gating
        // as the Save button and the switch.
        viewModel.navigationEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { request ->
                applyRule(request.rule, request.isChecked, request.updateType)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Opens the edit form by hiding the settings panel.
        viewModel.dismissEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { deactivateAutoTopup() }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each eligibility outcome is mapped to its dialog; Success needs no UI here.
        viewModel.errorEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { action ->
                when (action) {
                    AutoTopupAction.ShowUnavailableAutoTopup -> {
                        showUnavailableDialog()
                    }

                    AutoTopupAction.ShowKycVerification -> {
                        showKycDialog()
                    }

                    AutoTopupAction.ShowLinkTrustedDeviceBottomSheet -> {
                        showLinkTrustedDevice()
                    }

                    is AutoTopupAction.ShowCoolingPeriod -> {
                        showCoolingPeriodDialog(action.message)
                    }

                    is AutoTopupAction.ShowAutoTopupRequirement -> {
                        showRequirements(action.requirements)
                    }

                    AutoTopupAction.Success -> Unit
                }

            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The first parameter is the request key, required by the listener signature but unused. The
     * typed getter is used from API 33 on and the deprecated one before that. A missing list shows
     * an empty requirement sheet.
     */
    private fun handleShowRequirement(it: String, bundle: Bundle) {
        val requirements = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList(
                "request_key_auto_topup_eligibility_details",
                AutoTopupEligibilityError.Requirement::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList<AutoTopupEligibilityError.Requirement>(
                "request_key_auto_topup_eligibility_details"
            )
        }
        showRequirements(requirements ?: emptyList())
    }

    private fun handleShowKyc(it: String, bundle: Bundle) {
        showKycDialog()
    }

    private fun handleShowUnavailable(it: String, bundle: Bundle) {
        showUnavailableDialog()
    }

    /**
     * A missing message gives a dialog with an empty title.
     */
    private fun handleShowCoolingPeriod(it: String, bundle: Bundle) {
        val message = bundle.getString("request_key_auto_topup_cooling_period").orEmpty()
        showCoolingPeriodDialog(message)
    }

    private fun handleShowLinkTrustedDevice(it: String, bundle: Bundle) {
        showLinkTrustedDevice()
    }

    private fun handleShowVerifyEmail(it: String, bundle: Bundle) {
        showEmailVerificationSheet()
    }

    private fun handleShowVerifyAccount(it: String, bundle: Bundle) {
        viewModel.refreshSettings()
    }

    /**
     * Only an update of an existing card with a non-empty id is recorded. Added cards and results
     * without an id leave newCardId unchanged.
     */
    private fun onCardUpdated(it: String, bundle: Bundle) {
        val isAddCard = bundle.getBoolean("is_add_card")
        val cardId = bundle.getString("new_card_id") ?: ""
        if (!isAddCard && cardId.isNotEmpty()) {
            newCardId = cardId
        }
    }

    private fun onVerifyNowResult(it: Bundle) {
        viewModel.refreshSettings()
    }

    /**
     * zip pairs configured amounts with views up to the shorter list. With five amounts,
     * topupCustom gets no preset amount or click listener here; amounts beyond six are ignored.
     */
    private fun bindAmountButtons() {
        val ruleViews = listOf(
            binding.topupView1,
            binding.topupView2,
            binding.topupView3,
            binding.topupView4,
            binding.topupView5,
            binding.topupCustom,
        )

        val selected = (viewModel.topupAmounts zip ruleViews)

        for ((rule, view) in selected) {
            view.amount = BigDecimal(rule)
            view.updateViews()
            // A tap keeps a single selection and reports the view's position, custom flag and
            // preset amount to the view model.
            view.setOnClickListener {
                ruleViews.firstOrNull { it.isSelected }?.apply {
                    isSelected = false
                    updateViews()
                }

                view.isSelected = true
                view.updateViews()

                viewModel.setTopupAmount(
                    TopupAmount(
                        index = ruleViews.indexOf(view),
                        isCustom = view.isCustom(),
                        amount = BigDecimal.valueOf(rule.toLong()),
                    )
                )
            }
        }
    }

    private fun setupPaymentMethods() {
        // Any tap clears newCardId so the user's choice beats a pending updated card. The add-card
        // item opens the add flow unless the card limit is reached. An expired card opens a sheet
        // offering removal or update. Any other card becomes the top-up method.
        paymentMethodAdapter = PaymentMethodAdapter { method ->
            newCardId = null
            if (method.isNew()) {
                if (viewModel.isCardLimitReached()) {
                    requireActivity().showSnackbar(getString(R.string.auto_topup_card_limit_reached))
                } else {
                    navigationListener.showAddCreditCard(AddCreditCardSource.DASHBOARD)
                }
            } else if (method.isExpired()) {
                // Non-Visa cards get the MASTER_CARD wallet icon.
                val paymentIcon = (if (method.isVisa()) WalletType.VISA_CARD else WalletType.MASTER_CARD).paymentIcon
                CardExpiredBottomSheetDialogFragment.newInstance(
                    paymentIcon,
                    method.cardLastFour
                ).withAction {
                    when (it) {
                        CardExpiredActions.REMOVE -> showRemoveCardDialog(method)
                        CardExpiredActions.UPDATE -> openUpdateCard(method)
                    }
                }.show(childFragmentManager, "CardExpiredDialogFragment")
            } else {
                viewModel.setTopupMethod(TopupMethod(method))
            }
        }

        binding.recyclerView.apply {
            adapter = paymentMethodAdapter

            val divider = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
                // Throws if the divider drawable cannot be loaded.
                setDrawable(ContextCompat.getDrawable(context, R.drawable.card_vertical_divider)!!)
            }
            addItemDecoration(divider)
            snapHelper.attachToRecyclerView(binding.recyclerView)
            snapHelper.setSnapToPadding(true)
        }
    }

    /**
     * Does nothing when no card is marked default. The scroll position is the card's index in the
     * given list.
     */
    private fun selectDefaultPaymentMethod(paymentMethods: List<PaymentMethod>) {
        val method = paymentMethods.firstOrNull { it.isDefault } ?: return
        viewModel.setTopupMethod(TopupMethod(method))
        binding.recyclerView.scrollToPosition(paymentMethods.indexOf(method))
    }

    private fun showRequirements(requirements: List<AutoTopupEligibilityError.Requirement>) {
        AutoTopupRequirementBottomSheetFragment.newInstance(requirements)
            .show(
                childFragmentManager,
                AutoTopupRequirementBottomSheetFragment::class.java.canonicalName
            )
    }

    /**
     * The card travels in the alert's custom data. The positive button's key is handled by the
     * listener registered in onCreate, which passes the bundle to onRemoveCardResult.
     */
    private fun showRemoveCardDialog(card: PaymentMethod) {
        analyticManager.trackEventModel(CardEvent.CardExpired("Top-up", "Remove card"))
        val title = getString(R.string.dialog_delete_card_title)
        val message = getString(
            R.string.payments_method_delete
        )
        AlertBottomSheetDialogFragment.newVerticalInstance(
            title = title,
            message = message,
        ).withCustomData(bundleOf("payment_card" to card))
            .withDestructive(true)
            .withPositiveButton(
                getString(R.string.payments_method_remove),
                "request_key_remove_card"
            ).show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Any exception while reading the card, or a missing card, ends the method without removing
     * anything.
     */
    private fun onRemoveCardResult(data: Bundle) {
        val card: PaymentMethod = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable("payment_card", PaymentMethod::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelable<PaymentMethod>("payment_card")
            }
        } catch (e: Exception) {
            null
        } ?: return

        viewModel.removeCard(card.id)
    }

    /**
     * The card id and default flag are passed to the update flow. Its result comes back through
     * the update-card key registered on the activity's manager.
     */
    private fun openUpdateCard(card: PaymentMethod) {
        analyticManager.trackEventModel(CardEvent.CardExpired("Top-up", "Update card detail"))
        navigationListener.showAddCreditCard(
            AddCreditCardSource.UPDATE_CARD,
            card.id,
            card.isDefault,
        )
    }

    /**
     * Acts only on RESULT_OK with an AutoTopUpInput extra. isActivated is null only when the
     * result carries no intent, because a missing boolean extra reads as false.
     */
    private fun onUpdateResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val autoTopUpInput = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra(
                    "extra_auto_topup_input",
                    AutoTopUpInput::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                val extra = result.data?.getParcelableExtra<Parcelable>("extra_auto_topup_input")
                extra as? AutoTopUpInput
            }
            val isActivated = result.data?.getBooleanExtra("extra_auto_topup_is_activated", false)
            if (autoTopUpInput != null && isActivated != null) applyUpdate(autoTopUpInput, isActivated)
        }
    }

    /**
     * Same parsing as onUpdateResult, but the result is applied as a toggle.
     */
    private fun onToggleResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val autoTopUpInput = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra(
                    "extra_auto_topup_input",
                    AutoTopUpInput::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                val extra = result.data?.getParcelableExtra<Parcelable>("extra_auto_topup_input")
                extra as? AutoTopUpInput
            }
            val isActivated = result.data?.getBooleanExtra("extra_auto_topup_is_activated", false)
            if (autoTopUpInput != null && isActivated != null) applyToggle(autoTopUpInput, isActivated)
        }
    }

    /**
     * Sends the rule input and activation flag to the PIN screen with slide transitions. The
     * launcher chosen by updateType decides which result handler applies the outcome.
     */
    private fun launchPinInput(
        updateType: UpdateType,
        autoTopUpInput: AutoTopUpInput,
        isAutoTopupActivated: Boolean,
    ) {
        val intent = PinInputActivity.newIntent(
            requireContext(),
            PinInputArgument.AutoTopup(
                autoTopupInput = autoTopUpInput,
                isAutoTopupActivated = isAutoTopupActivated,
                isUpdate = updateType == UpdateType.UPDATE
            ),
        ).apply {
            putParcelableExtra(
                "extra_enter_transition",
                PinInputActivity.TransitionType.SLIDE_IN_RIGHT
            )
            val type = PinInputActivity.TransitionType.SLIDE_OUT_LEFT
            putParcelableExtra("extra_back_transition", type)
            putParcelableExtra("extra_proceed_transition", type)
        }
        when (updateType) {
            UpdateType.UPDATE -> updateLauncher.launch(intent)
            UpdateType.TOGGLE -> toggleLauncher.launch(intent)
        }
    }

    /**
     * Builds the request with the new checked state, while isActivated is the rule's current flag.
     * When the PIN config is missing or disabled, the change is applied directly without PIN
     * input.
     */
    internal fun applyRule(rule: AutoTopupRule, isChecked: Boolean, updateType: UpdateType) {
        val input = rule.buildAutoTopUpInput(isChecked)
        val isActivated = rule.isAutoTopupActivated
        val pinConfig = featureManager.getValue(
            FeatureFlag.APP_RISK_CONTROL_ACCOUNT_AUTO_TOPUP_AUTHENTICATION_ENABLE,
            clazz = AutoTopUpConfig::class.java
        )
        if (pinConfig?.enabled ?: false) {
            launchPinInput(updateType, input, isActivated)
            return
        }
        when (updateType) {
            UpdateType.UPDATE -> applyUpdate(input, isActivated)
            UpdateType.TOGGLE -> applyToggle(input, isActivated)
        }
    }

    /**
     * The flag is stored before the request so the savedEvents collector can pick the right
     * snackbar text.
     */
    private fun applyToggle(autoTopUpInput: AutoTopUpInput, isAutoTopupActivated: Boolean) {
        viewModel.setAutoTopupActivated(isAutoTopupActivated)
        viewModel.toggleAutoTopup(autoTopUpInput)
    }

    private fun applyUpdate(autoTopUpInput: AutoTopUpInput, isAutoTopupActivated: Boolean) {
        viewModel.setAutoTopupActivated(isAutoTopupActivated)
        viewModel.updateAutoTopup(autoTopUpInput)
    }

    /**
     * The Bundle receiver is unused. It opens the payment help page in a custom tab.
     */
    private fun Bundle.openPaymentHelp() {
        CustomTabsHelper.openUrl(requireActivity(), "https://help.wallet.example/features/24447227733517/payment")
    }

    private fun Bundle.openEnableHelp() {
        CustomTabsHelper.openUrl(
            requireActivity(),
            "https://help.wallet.example/article/19239397194893/how-do-i-enable-auto-top-up"
        )
    }

    /**
     * Draws the settings panel from the rule: threshold, amount, card and switch. When the rule is
     * inactive, the text and icon are greyed out, the colour attribute changes and the icon alpha
     * drops to 0.4. Throws IllegalStateException if no card is selected.
     */
    private fun renderRule(rule: AutoTopupRule) {
        binding.layoutAutoTopupSettings.apply {
            notificationCardterusSettings.isVisible = viewModel.isAccountRestricted()
            notificationCardterusSettings.setOnDebouncedClickListener(800L) {
                viewModel.loadIxrerexVerificationState()
            }

            summaryText.text = rule.inputThreshold.formatCurrencyDecimal(
                PrefixFormat.WithoutSpace,
                CurrencyPrecision.IntegerOrTwoDecimals,
            )
            subtitleText.text = rule.autoTopUpAmount.formatCurrencyDecimal(
                PrefixFormat.WithoutSpace,
                CurrencyPrecision.IntegerOrTwoDecimals,
            )
            switchControl.isChecked = rule.isAutoTopupActivated
            // A tap on the row toggles to the opposite of the switch's current state through
            // applyRule.
            layoutSwitchAutoTopup.setOnDebouncedClickListener(800L) {
                applyRule(rule, !switchControl.isChecked, UpdateType.TOGGLE)
            }

            val color = summaryText.resolveColor(
                if (rule.isAutoTopupActivated) R.attr.colorOnSurfaceHigh
                else R.attr.colorOnSurfaceDisabled
            )
            summaryText.setTextColor(color)
            subtitleText.setTextColor(color)
            titleText.setTextColor(color)
            // Tints the title's start drawable with the same colour as the text.
            titleText.compoundDrawablesRelative[0].setTint(color)
            icon.alpha = when (rule.isAutoTopupActivated) {
                true -> 1f
                false -> 0.4f
            }

            val card = rule.selectedMethod
                .card
                ?: error("card not found")

            titleText.text = card.cardLastFour
            icon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    when (card.isVisa()) {
                        true -> R.drawable.visa_logo
                        false -> R.drawable.mastercard_logo
                    },
                    null
                )
            )
            actionButton.setOnDebouncedClickListener { onRuleChangeClicked(it) }
        }
    }

    /**
     * With the eligibility flag on, the view model checks eligibility first and its outcome
     * arrives through the event flows. Without the flag, the edit form opens right away.
     */
    private fun onRuleChangeClicked(view: View) {
        if (featureManager.isEnabled(FeatureFlag.AutoTopupEligibilityCheck)) {
            viewModel.checkAutoTopUpEligibility()
        } else {
            deactivateAutoTopup()
        }
    }

    /**
     * Unless showOnce is true, the form is first reset from the saved rule, so edits abandoned by
     * going back are discarded.
     */
    private fun showSettings(showOnce: Boolean = false) {
        if (!showOnce) {
            viewModel.restoreTopupForm()
        }
        viewModel.setSettingsVisible(true)
        analyticManager.trackEventModel(TopupEvent.AutoTopupSettingsView)
    }

    /**
     * Hiding the settings panel shows the edit form and logs the form view event.
     */
    private fun deactivateAutoTopup() {
        viewModel.setSettingsVisible(false)
        analyticManager.trackEventModel(TopupEvent.AutoTopupSetView)
    }

    // The delegated property's private setter has the same JVM name.
    @JvmName("writeSlideFromBottom")
    private fun setSlideFromBottom(value: Boolean) {
        slideFromBottom = value
    }

    /**
     * Adds the intro on top of rootLayout in the child manager and puts it on the back stack, so
     * back removes it.
     */
    private fun showIntro(isMaintenance: Boolean) {
        with(childFragmentManager.beginTransaction()) {
            add(R.id.rootLayout, AutoTopupIntroFragment.newInstance(isMaintenance))
            addToBackStack(AutoTopupIntroFragment::class.java.canonicalName)
            commit()
        }
    }

    private fun showEmailVerificationSheet() {
        EmailVerificationBottomSheetDialogFragment.newInstance(
            item = EmailVerificationItem.AutoTopup
        ).show(
            childFragmentManager,
            EmailVerificationBottomSheetDialogFragment::class.java.canonicalName
        )
    }

    private fun showLinkTrustedDevice() {
        navigationListener.showLinkTrustedDeviceBottomSheet(LinkTrustedDeviceSettings.DefaultSettings)
    }

    /**
     * The title and message come from the feature-flag content, localised to appLanguage. Each
     * falls back to its string resource on its own. The two buttons' keys are handled by the
     * listeners registered in onCreate.
     */
    private fun showKycDialog() {
        val description = featureManager.getValue(
            FeatureFlag.AutoTopupKycContent,
            clazz = AutoTopupEligibilityDescriptions::class.java
        )

        val title = description?.title?.getLocalizedText(appLanguage) ?: getString(R.string.auto_topup_kyc_title)
        val message = description?.message?.getLocalizedText(appLanguage) ?: getString(R.string.auto_topup_kyc_message)

        AlertBottomSheetDialogFragment.newInstance(
            title = title,
            message = message
        ).withIcon(R.drawable.ic_kyc_in_progress_warning)
            .withHeaderType(HeaderType.CloseButton)
            .withPositiveButton(
                getString(R.string.auto_topup_kyc_verify_now_cta),
                requestKey = "request_key_verify_now_button",
            )
            .withNegativeButton(
                getString(R.string.auto_topup_kyc_visit_help_centre_cta),
                requestKey = "request_key_visit_help_centre_button",
            ).show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * An information-only sheet without buttons.
     */
    private fun showUnavailableDialog() {
        AlertBottomSheetDialogFragment.newInstance(
            dialogLayout = ButtonLayout.NO_BUTTONS,
            title = getString(R.string.auto_topup_maintenance_header),
            message = getString(R.string.auto_topup_maintenance_message),
        ).withIcon(R.drawable.ic_excited_checklist)
            .withHeaderType(HeaderType.None)
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * The given message becomes the title. The sheet cannot be cancelled, so it closes through its
     * button, whose key opens the payment help page.
     */
    private fun showCoolingPeriodDialog(message: String) {
        AlertBottomSheetDialogFragment.newAlertInstance(
            title = message,
            message = getString(R.string.auto_topup_trigger_valid_till_header)
        ).withIcon(R.drawable.clock)
            .withHeaderType(HeaderType.None)
            .withCancelable(false)
            .withPositiveButton(
                text = getString(R.string.auto_topup_trigger_valid_till_make_top_up),
                requestKey = "request_auto_topup_cooling_period_cta",
            ).withPositiveButtonType(ButtonType.Text)
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Does nothing when the verification has no status screen. Otherwise the status screen
     * replaces the activity's content and is added to the back stack.
     */
    private fun showIxrerexVerification(ixrerexVerification: IxrerexVerificationDto) {
        val fragment = ixrerexVerification.toStatusFragment() ?: return
        requireActivity().replaceFragment(fragment, addToBackStack = true)
    }

    /**
     * Marks the amount as custom at index topupAmountCount.
     */
    internal fun BigDecimal.toCustomTopupAmount(): TopupAmount {
        return TopupAmount(viewModel.topupAmountCount, true, this)
    }

    companion object {

        /**
         * Stores slideFromBottom before the fragment is attached.
         */
        fun newInstance(slideFromBottom: Boolean = false) = AutoTopupFragment().apply {
            setSlideFromBottom(slideFromBottom)
        }
    }
}
